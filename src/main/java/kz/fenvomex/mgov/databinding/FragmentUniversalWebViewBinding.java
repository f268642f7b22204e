/*
 * Turns the fragment_universal_web_view layout into typed references to its LinearLayout root and
 * the single WebView it must contain; bind does one lookup and throws if that view is absent.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.weldatra.widget.webview.core.ui.components.WebView;

public final class FragmentUniversalWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts the root into this field rather than looking it up.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WebView webView;

  private FragmentUniversalWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniversalWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniversalWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_universal_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUniversalWebViewBinding bind(@NonNull View rootView) {
    // Assigned only just before the lookup; the only break follows that assignment, so Java sees
    // it as definitely assigned on the error path.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentUniversalWebViewBinding((LinearLayout) rootView, container, webView);
    }
    // The only name this can report is the webView id, e.g. "kz.fenvomex.mgov:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
