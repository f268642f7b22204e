package kz.valrinix.aitupay.mapper.web.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.common.uikit.widget.ErrorRefreshView;
import kz.valrinix.aitupay.common.uikit.widget.LoadingView;
import kz.valrinix.aitupay.mapper.web.core.R;

/**
 * A view binding of the {@code fragment_web} layout.
 */
public final class FragmentWebBinding implements ViewBinding {
  /**
   * Root view of the inflated layout.
   */
  private final FrameLayout rootView;

  /**
   * View in the inflated {@code fragment_web.xml} file.
   */
  public final ErrorRefreshView errorView;

  /**
   * View in the inflated {@code fragment_web.xml} file.
   */
  public final LoadingView loadingView;

  /**
   * View in the inflated {@code fragment_web.xml} file.
   */
  public final WebView webView;

  private FragmentWebBinding(final FrameLayout rootView,
      final ErrorRefreshView errorView, final LoadingView loadingView,
      final WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the given layout resource file.
   */
  public static FragmentWebBinding inflate(final LayoutInflater inflater) {
    return FragmentWebBinding.inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the given layout resource file.
   *
   * @param attachToParent If true, attach the inflated hierarchy to the parent view group. If
   * false, the hierarchy will be inflated but not attached.
   */
  public static FragmentWebBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so that root is the inflated FrameLayout. The parent only supplies layout
    // params.
    final View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view to a new {@code FragmentWebBinding}.
   */
  public static FragmentWebBinding bind(final View root) {
    int id;

    // Lookups run in the order errorView, loadingView, webView. id keeps the last ID tried, so the
    // message names the first view not found.
    id = R.id.errorView;
    final ErrorRefreshView errorView = ViewBindings.findChildViewById(root, id);
    if (errorView != null) {
      id = R.id.loadingView;
      final LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView != null) {
        id = R.id.webView;
        final WebView webView = ViewBindings.findChildViewById(root, id);
        if (webView != null) {
          // Binding succeeds only when all three views exist and the root is a FrameLayout.
          return new FragmentWebBinding((FrameLayout) root, errorView, loadingView, webView);
        }
      }
    }
    // This is reached only after a null lookup, and id is the view that failed.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
