/*
 * Binds a screen made of a toolbar and a WebView under a ConstraintLayout root. Inflate builds the
 * tree and always calls bind. Bind requires both children, looked up in order, and throws for the
 * first one it cannot find, so a holder always has both fields set.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentEcommPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentEcommPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MGovToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters. Attaching is done separately and fails on a null
    // parent if requested.
    View root = inflater.inflate(R.layout.fragment_ecomm_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the toolbar is missing, the WebView is never searched, and the message names the
      // toolbar.
      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The lookup uses the underscored resource ID web_view, so the layout must keep that exact
      // ID for the field webView to bind.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentEcommPageBinding((ConstraintLayout) rootView, toolbar, webView);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
