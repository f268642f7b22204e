/*
 * Binds the fragment_el_integration layout: its root LinearLayout, a WebView and a ProgressBar,
 * held in final fields. inflate produces the root and passes it to bind, which requires both
 * children. Checking elWebView first and then horizontalProgressEl, it throws a
 * NullPointerException carrying the resource name of the first one absent.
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

public final class FragmentElIntegrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView elWebView;

  @NonNull
  public final ProgressBar horizontalProgressEl;

  private FragmentElIntegrationBinding(@NonNull LinearLayout rootView, @NonNull WebView elWebView,
      @NonNull ProgressBar horizontalProgressEl) {
    this.rootView = rootView;
    this.elWebView = elWebView;
    this.horizontalProgressEl = horizontalProgressEl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root keeps only the
    // layout's own parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_el_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElIntegrationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.elWebView;
      // The returned view is assigned as a WebView, so a different view class under elWebView
      // throws ClassCastException rather than being reported as missing.
      WebView elWebView = ViewBindings.findChildViewById(rootView, id);
      if (elWebView == null) {
        break missingId;
      }

      id = R.id.horizontalProgressEl;
      ProgressBar horizontalProgressEl = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressEl == null) {
        break missingId;
      }

      return new FragmentElIntegrationBinding((LinearLayout) rootView, elWebView,
          horizontalProgressEl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
