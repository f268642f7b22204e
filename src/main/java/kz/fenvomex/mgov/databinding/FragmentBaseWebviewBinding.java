/*
 * Inflates or adopts the fragment_base_webview layout and keeps typed references to its WebView,
 * UsualPlaceHolder error view, horizontal ProgressBar and MGovToolbar under a LinearLayout root.
 * Both inflate overloads delegate to bind, which resolves the four ids in order and builds the
 * object only when all are found, so its public fields are never null. The first absent id ends
 * the lookups and is reported by resource name in a NullPointerException.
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

public final class FragmentBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the lookup result to WebView on assignment, so a baseWebView id on a view of
   * another class fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final WebView baseWebView;

  @NonNull
  public final UsualPlaceHolder errorView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentBaseWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView baseWebView,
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
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters declared on the root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_webview, parent, false);
    if (attachToParent) {
      // Runs only after inflation returned the layout's own root; a true flag with a null parent
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      return new FragmentBaseWebviewBinding((LinearLayout) rootView, baseWebView, errorView,
          horizontalProgress, mGovToolbar);
    }
    // getResourceName expands the id left by the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
