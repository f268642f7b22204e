/*
 * Holds typed references to the two required children of the fragment_cms_sign_webview layout: a
 * WebView and a ProgressBar under a LinearLayout root. Both inflate overloads delegate to bind,
 * which looks up both children by id and throws a NullPointerException naming the first one that
 * is missing.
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

public final class FragmentCmsSignWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView cmsSignWebView;

  @NonNull
  public final ProgressBar horizontalProgressCms;

  private FragmentCmsSignWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView cmsSignWebView, @NonNull ProgressBar horizontalProgressCms) {
    this.rootView = rootView;
    this.cmsSignWebView = cmsSignWebView;
    this.horizontalProgressCms = horizontalProgressCms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCmsSignWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without being attached and is added to parent only on request;
   * attachToParent true with a null parent makes addView throw.
   */
  @NonNull
  public static FragmentCmsSignWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cms_sign_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCmsSignWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run WebView first. If the layout lacked both views, only cmsSignWebView would be
    // named, because id still holds that value when the block is left.
    missingId: {
      id = R.id.cmsSignWebView;
      WebView cmsSignWebView = ViewBindings.findChildViewById(rootView, id);
      if (cmsSignWebView == null) {
        break missingId;
      }

      id = R.id.horizontalProgressCms;
      ProgressBar horizontalProgressCms = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressCms == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new FragmentCmsSignWebviewBinding((LinearLayout) rootView, cmsSignWebView,
          horizontalProgressCms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
