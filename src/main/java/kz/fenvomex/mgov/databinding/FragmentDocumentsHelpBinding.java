/*
 * Gives typed access to the three required views of the fragment_documents_help layout. Unlike the
 * other layouts here, its root is a FrameLayout, so getRoot and the cast in bind use that type.
 * inflate hands the new root to bind. bind resolves digiLockerWebView, errorViewDigi and
 * horizontalProgress in turn and throws at the first missing one, so any binding it returns is
 * complete.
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
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder;

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class FragmentDocumentsHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView digiLockerWebView;

  @NonNull
  public final UsualPlaceHolder errorViewDigi;

  @NonNull
  public final ProgressBar horizontalProgress;

  private FragmentDocumentsHelpBinding(@NonNull FrameLayout rootView,
      @NonNull WebView digiLockerWebView, @NonNull UsualPlaceHolder errorViewDigi,
      @NonNull ProgressBar horizontalProgress) {
    this.rootView = rootView;
    this.digiLockerWebView = digiLockerWebView;
    this.errorViewDigi = errorViewDigi;
    this.horizontalProgress = horizontalProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here instead of by the inflater, so the returned root stays the FrameLayout;
   * a true flag with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentDocumentsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_documents_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because the cast after the lookups throws ClassCastException
   * for any other root type.
   */
  @NonNull
  public static FragmentDocumentsHelpBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // If errorViewDigi and horizontalProgress are both absent, the message names errorViewDigi,
    // because that lookup comes first.
    missingId: {
      id = R.id.digiLockerWebView;
      WebView digiLockerWebView = ViewBindings.findChildViewById(rootView, id);
      if (digiLockerWebView == null) {
        break missingId;
      }

      id = R.id.errorViewDigi;
      UsualPlaceHolder errorViewDigi = ViewBindings.findChildViewById(rootView, id);
      if (errorViewDigi == null) {
        break missingId;
      }

      id = R.id.horizontalProgress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      return new FragmentDocumentsHelpBinding((FrameLayout) rootView, digiLockerWebView,
          errorViewDigi, horizontalProgress);
    }
    // This runs only after a break and turns the failed id into its full resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
