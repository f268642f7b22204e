/*
 * Binds the fragment_all_applications layout: a LinearLayout root holding a swipe-to-refresh
 * container with a WebView, a button, and a group of views for a no-connection placeholder.
 * inflate builds the tree and hands it to bind, which resolves nine child views by id and also
 * exposes the root itself as the field main. The binding only holds references; it decides nothing
 * about which views are visible or when the page reloads. A missing child makes bind throw with
 * the absent id's resource name.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentAllApplicationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout applicationRefreshLayout;

  @NonNull
  public final WebView applicationWebView;

  @NonNull
  public final ImageView icNoInternet;

  /**
   * Not looked up by id: bind stores the root itself here, so main can never name a separate inner
   * view.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * The no-connection views (icNoInternet, noInternetMessage, refreshWebView, titleNoInternet)
   * each get their own field next to this container, so callers can update them without searching
   * inside it.
   */
  @NonNull
  public final ConstraintLayout noInternetConnectionPlaceholder;

  @NonNull
  public final TextView noInternetMessage;

  @NonNull
  public final ImageButton qrScannerBtn;

  @NonNull
  public final TextView refreshWebView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleNoInternet;

  /**
   * Receives rootView and main as separate arguments even though bind passes the same view for
   * both.
   */
  private FragmentAllApplicationsBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout applicationRefreshLayout, @NonNull WebView applicationWebView,
      @NonNull ImageView icNoInternet, @NonNull LinearLayout main,
      @NonNull ConstraintLayout noInternetConnectionPlaceholder,
      @NonNull TextView noInternetMessage, @NonNull ImageButton qrScannerBtn,
      @NonNull TextView refreshWebView, @NonNull TextView textView2,
      @NonNull TextView titleNoInternet) {
    this.rootView = rootView;
    this.applicationRefreshLayout = applicationRefreshLayout;
    this.applicationWebView = applicationWebView;
    this.icNoInternet = icNoInternet;
    this.main = main;
    this.noInternetConnectionPlaceholder = noInternetConnectionPlaceholder;
    this.noInternetMessage = noInternetMessage;
    this.qrScannerBtn = qrScannerBtn;
    this.refreshWebView = refreshWebView;
    this.textView2 = textView2;
    this.titleNoInternet = titleNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached and without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root, not the parent. Passing true
    // for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_all_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllApplicationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are resolved in declaration order, and id keeps the last one tried. Example: if
    // every lookup succeeds up to refresh_webView and textView2 is missing, id holds
    // R.id.textView2 and title_no_internet is never searched.
    missingId: {
      id = R.id.applicationRefreshLayout;
      SwipeRefreshLayout applicationRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicationRefreshLayout == null) {
        break missingId;
      }

      id = R.id.applicationWebView;
      WebView applicationWebView = ViewBindings.findChildViewById(rootView, id);
      if (applicationWebView == null) {
        break missingId;
      }

      id = R.id.ic_no_internet;
      ImageView icNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (icNoInternet == null) {
        break missingId;
      }

      // This cast runs in the middle of the chain, after three lookups, so a root of another type
      // throws ClassCastException here rather than at the final constructor call.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.no_internet_connection_placeholder;
      ConstraintLayout noInternetConnectionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionPlaceholder == null) {
        break missingId;
      }

      id = R.id.no_internet_message;
      TextView noInternetMessage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetMessage == null) {
        break missingId;
      }

      id = R.id.qrScannerBtn;
      ImageButton qrScannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerBtn == null) {
        break missingId;
      }

      id = R.id.refresh_webView;
      TextView refreshWebView = ViewBindings.findChildViewById(rootView, id);
      if (refreshWebView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_no_internet;
      TextView titleNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (titleNoInternet == null) {
        break missingId;
      }

      // The same root is cast again and passed next to main, so both fields refer to one view.
      return new FragmentAllApplicationsBinding((LinearLayout) rootView, applicationRefreshLayout,
          applicationWebView, icNoInternet, main, noInternetConnectionPlaceholder, noInternetMessage,
          qrScannerBtn, refreshWebView, textView2, titleNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A returned binding therefore never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
