/*
 * Binds the fragment_webview_for_trusted_domains layout, rooted at a LinearLayout, to typed fields
 * for an error placeholder, a horizontal progress bar, a toolbar and a WebView. Both inflate
 * overloads end in bind, which checks the four IDs in order. It builds the binding only when all
 * four are present, and otherwise throws, naming the first missing ID.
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

public final class FragmentWebviewForTrustedDomainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's UsualPlaceHolder. bind fails with ClassCastException if the view at
   * errorView is some other class.
   */
  @NonNull
  public final UsualPlaceHolder errorView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final WebView webviewTrustedDomain;

  private FragmentWebviewForTrustedDomainsBinding(@NonNull LinearLayout rootView,
      @NonNull UsualPlaceHolder errorView, @NonNull ProgressBar horizontalProgress,
      @NonNull MGovToolbar mGovToolbar, @NonNull WebView webviewTrustedDomain) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.horizontalProgress = horizontalProgress;
    this.mGovToolbar = mGovToolbar;
    this.webviewTrustedDomain = webviewTrustedDomain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewForTrustedDomainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewForTrustedDomainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webview_for_trusted_domains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewForTrustedDomainsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order fixes which ID is reported. With both mGovToolbar and
    // webview_trusted_domain absent, the block breaks at mGovToolbar and that name appears in the
    // message.
    missingId: {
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

      // The resource ID is webview_trusted_domain while the field is webviewTrustedDomain.
      // Renaming the ID in the layout changes the name of this constant as well.
      id = R.id.webview_trusted_domain;
      WebView webviewTrustedDomain = ViewBindings.findChildViewById(rootView, id);
      if (webviewTrustedDomain == null) {
        break missingId;
      }

      return new FragmentWebviewForTrustedDomainsBinding((LinearLayout) rootView, errorView,
          horizontalProgress, mGovToolbar, webviewTrustedDomain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
