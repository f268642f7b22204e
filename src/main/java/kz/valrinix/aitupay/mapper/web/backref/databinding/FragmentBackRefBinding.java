package kz.valrinix.aitupay.mapper.web.backref.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.web.backref.R;

/**
 * A view binding of the {@code fragment_back_ref} layout.
 */
public final class FragmentBackRefBinding implements ViewBinding {
  /**
   * Root view of the inflated layout.
   */
  private final ConstraintLayout rootView;

  /**
   * View in the inflated {@code fragment_back_ref.xml} file.
   */
  public final WebView webView;

  private FragmentBackRefBinding(final ConstraintLayout rootView,
      final WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the given layout resource file.
   */
  public static FragmentBackRefBinding inflate(final LayoutInflater inflater) {
    return FragmentBackRefBinding.inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the given layout resource file.
   *
   * @param attachToParent If true, attach the inflated hierarchy to the parent view group. If
   * false, the hierarchy will be inflated but not attached.
   */
  public static FragmentBackRefBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the layout root rather
    // than the parent. The parent is still passed so the root gets its layout params.
    final View root = inflater.inflate(R.layout.fragment_back_ref, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned binding rooted at the inflated view. The parent must
      // be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view to a new {@code FragmentBackRefBinding}.
   */
  public static FragmentBackRefBinding bind(final View root) {
    final int id;

    id = R.id.webView;
    final WebView webView = ViewBindings.findChildViewById(root, id);
    if (webView == null) {
      // The error names the view by its resource name, not its numeric ID.
      final String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast requires the layout root to be a ConstraintLayout, or it throws
    // ClassCastException.
    return new FragmentBackRefBinding((ConstraintLayout) root, webView);
  }
}
