/*
 * Binds the fragment_oauth layout, rooted in a LinearLayout, to three final view fields: a
 * placeholder for errors, a progress bar and a WebView. inflate builds the tree, attaches it only
 * on request, and hands it to bind. bind looks up the three ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder;

public final class FragmentOauthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UsualPlaceHolder errorView;

  @NonNull
  public final ProgressBar horizontalProgressCalc;

  @NonNull
  public final WebView oauthWebView;

  private FragmentOauthBinding(@NonNull LinearLayout rootView, @NonNull UsualPlaceHolder errorView,
      @NonNull ProgressBar horizontalProgressCalc, @NonNull WebView oauthWebView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.horizontalProgressCalc = horizontalProgressCalc;
    this.oauthWebView = oauthWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOauthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, which leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root instead of parent, so bind searches and casts
    // the right view.
    View root = inflater.inflate(R.layout.fragment_oauth, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOauthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.errorView;
      UsualPlaceHolder errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.horizontalProgressCalc;
      ProgressBar horizontalProgressCalc = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressCalc == null) {
        break missingId;
      }

      id = R.id.oauthWebView;
      WebView oauthWebView = ViewBindings.findChildViewById(rootView, id);
      if (oauthWebView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes the cast throw ClassCastException.
      return new FragmentOauthBinding((LinearLayout) rootView, errorView, horizontalProgressCalc,
          oauthWebView);
    }
    // For a layout lacking only oauthWebView, the first two lookups pass and id here holds the
    // oauthWebView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
