/*
 * Holds typed references to the fragment_digi_locker layout: a WebView, a UsualPlaceHolder error
 * view, a horizontal ProgressBar and an MGovToolbar under a FrameLayout root. Callers get a
 * binding from either inflate overload, which inflates the layout unattached, or from bind on an
 * already inflated view. bind looks up the four children in order and throws a
 * NullPointerException naming the first missing id, so every field of a returned binding is set.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder;

public final class FragmentDigiLockerBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot() returns a FrameLayout and bind casts the root to
   * that type, unlike the LinearLayout roots of the neighbouring bindings.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView digiLockerWebView;

  @NonNull
  public final UsualPlaceHolder errorViewDigi;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentDigiLockerBinding(@NonNull FrameLayout rootView,
      @NonNull WebView digiLockerWebView, @NonNull UsualPlaceHolder errorViewDigi,
      @NonNull ProgressBar horizontalProgress, @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.digiLockerWebView = digiLockerWebView;
    this.errorViewDigi = errorViewDigi;
    this.horizontalProgress = horizontalProgress;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigiLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation; the view is added to it only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static FragmentDigiLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_digi_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigiLockerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the child being resolved, in the order WebView, placeholder, progress bar,
    // toolbar. For example, a layout without errorViewDigi exits at the second check with id equal
    // to R.id.errorViewDigi, and the last two views are not looked up.
    missingId: {
      id = R.id.digiLockerWebView;
      WebView digiLockerWebView = ViewBindings.findChildViewById(rootView, id);
      if (digiLockerWebView == null) {
        break missingId;
      }

      id = R.id.errorViewDigi;
      // The found view must be a UsualPlaceHolder; a view of another class under this id fails the
      // assignment with a ClassCastException rather than the missing-view message.
      UsualPlaceHolder errorViewDigi = ViewBindings.findChildViewById(rootView, id);
      if (errorViewDigi == null) {
        break missingId;
      }

      id = R.id.horizontalProgress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all four children are found.
      return new FragmentDigiLockerBinding((FrameLayout) rootView, digiLockerWebView,
          errorViewDigi, horizontalProgress, mGovToolbar);
    }
    // The id left by the break is turned into its resource name, so the message names the view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
