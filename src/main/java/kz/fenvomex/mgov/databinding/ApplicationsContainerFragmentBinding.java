/*
 * Binds a layout with a LinearLayout root holding a collapsing toolbar, a SwipeRefreshLayout, a
 * WebView, a horizontal ProgressBar and a no-internet placeholder with its icon and texts. Both
 * inflate overloads lead into bind, which resolves all eleven child views by ID before building
 * the binding, so callers can use any field without a null check. If a layout lacks one of these
 * IDs, bind throws NullPointerException naming the first missing ID. If the root is not a
 * LinearLayout, bind throws ClassCastException. The object holds only final references and does no
 * further work after construction.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kz.fenvomex.mgov.R;

public final class ApplicationsContainerFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout. The public fields below are all descendants found
   * in bind and never the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonMenuItem;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final ImageView icNoInternet;

  @NonNull
  public final ConstraintLayout noInternetConnectionPlaceholder;

  @NonNull
  public final TextView noInternetMessage;

  @NonNull
  public final TextView refreshWebView;

  @NonNull
  public final WebView situationsWebView;

  @NonNull
  public final SwipeRefreshLayout srlWebview;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleNoInternet;

  private ApplicationsContainerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonMenuItem, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ProgressBar horizontalProgress, @NonNull ImageView icNoInternet,
      @NonNull ConstraintLayout noInternetConnectionPlaceholder,
      @NonNull TextView noInternetMessage, @NonNull TextView refreshWebView,
      @NonNull WebView situationsWebView, @NonNull SwipeRefreshLayout srlWebview,
      @NonNull TextView textView2, @NonNull TextView titleNoInternet) {
    this.rootView = rootView;
    this.buttonMenuItem = buttonMenuItem;
    this.collapsingToolbar = collapsingToolbar;
    this.horizontalProgress = horizontalProgress;
    this.icNoInternet = icNoInternet;
    this.noInternetConnectionPlaceholder = noInternetConnectionPlaceholder;
    this.noInternetMessage = noInternetMessage;
    this.refreshWebView = refreshWebView;
    this.situationsWebView = situationsWebView;
    this.srlWebview = srlWebview;
    this.textView2 = textView2;
    this.titleNoInternet = titleNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationsContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root comes back detached and
    // without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationsContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root, which bind needs, rather than the
    // parent. The parent argument still supplies layout params.
    View root = inflater.inflate(R.layout.applications_container_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationsContainerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the ID that was being searched. Lookups run in field order, so the first absent view is the
    // one reported.
    missingId: {
      id = R.id.buttonMenuItem;
      ImageButton buttonMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuItem == null) {
        break missingId;
      }

      // Field names are camelCase forms of the layout IDs, so collapsing_toolbar becomes
      // collapsingToolbar; the layout must contain the ID names, not the field names.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.horizontalProgress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.ic_no_internet;
      ImageView icNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (icNoInternet == null) {
        break missingId;
      }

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

      id = R.id.refresh_webView;
      TextView refreshWebView = ViewBindings.findChildViewById(rootView, id);
      if (refreshWebView == null) {
        break missingId;
      }

      id = R.id.situationsWebView;
      WebView situationsWebView = ViewBindings.findChildViewById(rootView, id);
      if (situationsWebView == null) {
        break missingId;
      }

      id = R.id.srlWebview;
      SwipeRefreshLayout srlWebview = ViewBindings.findChildViewById(rootView, id);
      if (srlWebview == null) {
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

      // Reached only when all eleven lookups returned non-null; the cast to LinearLayout is the
      // last check.
      return new ApplicationsContainerFragmentBinding((LinearLayout) rootView, buttonMenuItem,
          collapsingToolbar, horizontalProgress, icNoInternet, noInternetConnectionPlaceholder,
          noInternetMessage, refreshWebView, situationsWebView, srlWebview, textView2,
          titleNoInternet);
    }
    // For example, a layout without srlWebview reaches this line with id equal to R.id.srlWebview
    // after eight successful lookups, and that ID's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
