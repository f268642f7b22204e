/*
 * Inflates or adopts the fragment_base_el_webview layout and keeps typed references to its
 * WebView, UsualPlaceHolder error view, horizontal ProgressBar and MGovToolbar under a
 * LinearLayout root. It has the same fields and lookup order as the binding for
 * fragment_base_webview but reads a separate layout resource, so each of the two layouts must
 * define all four ids. bind checks the four ids in order and throws a NullPointerException naming
 * the first one it cannot find; otherwise every field is non-null.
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

public final class FragmentBaseElWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView baseWebView;

  @NonNull
  public final UsualPlaceHolder errorView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentBaseElWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView baseWebView,
      @NonNull UsualPlaceHolder errorView, @NonNull ProgressBar horizontalProgress,
      @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.baseWebView = baseWebView;
    this.errorView = errorView;
    this.horizontalProgress = horizontalProgress;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseElWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseElWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root, which bind needs.
    // Attaching happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_el_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseElWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If errorView is absent, id is R.id.errorView at the break, horizontalProgress and
    // mGovToolbar are never looked up, and the message names errorView.
    missingId: {
      id = R.id.baseWebView;
      WebView baseWebView = ViewBindings.findChildViewById(rootView, id);
      if (baseWebView == null) {
        break missingId;
      }

      id = R.id.errorView;
      UsualPlaceHolder errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      // Reached only when all four lookups returned views; the cast throws if the root element is
      // not a LinearLayout.
      return new FragmentBaseElWebviewBinding((LinearLayout) rootView, baseWebView, errorView,
          horizontalProgress, mGovToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
