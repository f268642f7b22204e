/*
 * Collects the four views of the enbek_services_fragment layout (a web view, an error placeholder,
 * a progress bar and a toolbar) under a LinearLayout root. The inflate path delegates to bind,
 * which resolves each ID in that order. It either returns a fully populated binding or throws
 * NullPointerException naming the first ID it could not find. The fields are public and final, so
 * callers read the views directly but cannot replace them.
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
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder;

public final class EnbekServicesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView enbekServicesWebView;

  /**
   * Typed as the app's UsualPlaceHolder widget. A view of another class under R.id.errorView fails
   * with ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final UsualPlaceHolder errorView;

  @NonNull
  public final ProgressBar horizontalProgressEn;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private EnbekServicesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WebView enbekServicesWebView, @NonNull UsualPlaceHolder errorView,
      @NonNull ProgressBar horizontalProgressEn, @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.enbekServicesWebView = enbekServicesWebView;
    this.errorView = errorView;
    this.horizontalProgressEn = horizontalProgressEn;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnbekServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnbekServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; addView below does the adding.
    View root = inflater.inflate(R.layout.enbek_services_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnbekServicesFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.enbekServicesWebView;
      WebView enbekServicesWebView = ViewBindings.findChildViewById(rootView, id);
      if (enbekServicesWebView == null) {
        break missingId;
      }

      id = R.id.errorView;
      UsualPlaceHolder errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.horizontalProgressEn;
      ProgressBar horizontalProgressEn = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressEn == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both the progress bar and the toolbar reports
      // horizontalProgressEn.
      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      return new EnbekServicesFragmentBinding((LinearLayout) rootView, enbekServicesWebView,
          errorView, horizontalProgressEn, mGovToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
