/*
 * Binds a LinearLayout-rooted epay screen to typed fields: a WebView, a horizontal progress bar
 * and the app's MGovToolbar. The inflate overloads build the view tree and delegate to bind. bind
 * resolves each child by id in order and either returns a holder with final references or throws
 * naming the missing view.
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

public final class FragmentPaymentEpayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain Android WebView, bound from the id R.id.epayWebView.
   */
  @NonNull
  public final WebView epayWebView;

  @NonNull
  public final ProgressBar horizontalProgressEpay;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentPaymentEpayBinding(@NonNull LinearLayout rootView, @NonNull WebView epayWebView,
      @NonNull ProgressBar horizontalProgressEpay, @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.epayWebView = epayWebView;
    this.horizontalProgressEpay = horizontalProgressEpay;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentEpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentEpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView below only when attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_payment_epay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentEpayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Order is epayWebView, horizontalProgressEpay, mGovToolbar. If both the web view and the
    // toolbar are missing, only epayWebView is reported, because it is checked first.
    missingId: {
      id = R.id.epayWebView;
      WebView epayWebView = ViewBindings.findChildViewById(rootView, id);
      if (epayWebView == null) {
        break missingId;
      }

      id = R.id.horizontalProgressEpay;
      ProgressBar horizontalProgressEpay = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressEpay == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      // Runs only after all three views were found. The cast requires the root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new FragmentPaymentEpayBinding((LinearLayout) rootView, epayWebView,
          horizontalProgressEpay, mGovToolbar);
    }
    // id is the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
