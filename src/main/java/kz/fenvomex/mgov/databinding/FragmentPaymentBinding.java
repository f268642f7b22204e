/*
 * Binds a LinearLayout-rooted payment screen to typed fields: a horizontal progress bar, the app's
 * MGovToolbar and a WebView. inflate builds the view tree and then calls bind. bind resolves the
 * three children in order and throws on the first one that is missing.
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

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgressPay;

  @NonNull
  public final MGovToolbar mGovToolbar;

  /**
   * Bound from the id R.id.web_view, not webView, so code or layout changes must use the
   * underscored id.
   */
  @NonNull
  public final WebView webView;

  private FragmentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar horizontalProgressPay, @NonNull MGovToolbar mGovToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.horizontalProgressPay = horizontalProgressPay;
    this.mGovToolbar = mGovToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater; the addView call below attaches it, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Looks up horizontalProgressPay, then mGovToolbar, then web_view. The first null stops the
    // search with id still pointing at that view.
    missingId: {
      id = R.id.horizontalProgressPay;
      ProgressBar horizontalProgressPay = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressPay == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top view is a LinearLayout.
      return new FragmentPaymentBinding((LinearLayout) rootView, horizontalProgressPay,
          mGovToolbar, webView);
    }
    // Converts the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
