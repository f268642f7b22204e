/*
 * Binds the fragment_information_web_services layout, whose LinearLayout root holds a WebView
 * inside a swipe-to-refresh layout, a collapsing toolbar, a horizontal progress bar, an error view
 * and a no-connection placeholder with its own icon and texts. bind performs twelve id lookups in
 * a fixed order and builds the binding only when every view is found; the first missing id is
 * reported through an exception. The root is exposed twice, through getRoot and through the
 * container field, which hold the same object.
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
import kz.fenvomex.mgov.common.widgets.ErrorView;

public final class FragmentInformationWebServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonMenuItem;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Always the same LinearLayout that getRoot returns, because bind assigns the cast root here
   * instead of looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ErrorView errorNotification;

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
  public final WebView serviceWebView;

  @NonNull
  public final SwipeRefreshLayout srlWebview;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleNoInternet;

  /**
   * Private; bind is the only caller, after every lookup has returned non-null.
   */
  private FragmentInformationWebServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonMenuItem, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout container, @NonNull ErrorView errorNotification,
      @NonNull ProgressBar horizontalProgress, @NonNull ImageView icNoInternet,
      @NonNull ConstraintLayout noInternetConnectionPlaceholder,
      @NonNull TextView noInternetMessage, @NonNull TextView refreshWebView,
      @NonNull WebView serviceWebView, @NonNull SwipeRefreshLayout srlWebview,
      @NonNull TextView textView2, @NonNull TextView titleNoInternet) {
    this.rootView = rootView;
    this.buttonMenuItem = buttonMenuItem;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.errorNotification = errorNotification;
    this.horizontalProgress = horizontalProgress;
    this.icNoInternet = icNoInternet;
    this.noInternetConnectionPlaceholder = noInternetConnectionPlaceholder;
    this.noInternetMessage = noInternetMessage;
    this.refreshWebView = refreshWebView;
    this.serviceWebView = serviceWebView;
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
  public static FragmentInformationWebServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root has no
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationWebServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here on purpose: with true, inflate would return the parent, and
    // bind would then look for these ids under the wrong view. Attaching happens by hand on the
    // next line.
    View root = inflater.inflate(R.layout.fragment_information_web_services, parent, false);
    // A true attachToParent with a null parent throws at addView, so callers asking for attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationWebServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks to the throw after it, with id left holding the id
    // that failed. The views are checked in declaration order, so an earlier missing view hides
    // any later ones from the message.
    missingId: {
      id = R.id.buttonMenuItem;
      ImageButton buttonMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuItem == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Not looked up, since container is the root itself, so it can never be the missing id. The
      // cast runs after the first two lookups; a root of another class throws ClassCastException
      // here unless one of those two was already missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.error_notification;
      ErrorView errorNotification = ViewBindings.findChildViewById(rootView, id);
      if (errorNotification == null) {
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

      id = R.id.serviceWebView;
      // As with every lookup here, the result type comes from the variable, so a view with this id
      // that is not a WebView throws ClassCastException instead of breaking out.
      WebView serviceWebView = ViewBindings.findChildViewById(rootView, id);
      if (serviceWebView == null) {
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

      // Reached only when all twelve lookups succeeded; the root and container arguments are the
      // same object.
      return new FragmentInformationWebServicesBinding((LinearLayout) rootView, buttonMenuItem,
          collapsingToolbar, container, errorNotification, horizontalProgress, icNoInternet,
          noInternetConnectionPlaceholder, noInternetMessage, refreshWebView, serviceWebView,
          srlWebview, textView2, titleNoInternet);
    }
    // The message names the first missing view, for example "kz.fenvomex.mgov:id/serviceWebView".
    // The type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
