/*
 * Binds the custom_interner_error_view layout: a ConstraintLayout root with an icon, a message, a
 * title and a refresh TextView. Besides rootView, the root is also exposed publicly as
 * noInternetConnectionPlaceholder, so callers can show or hide the whole placeholder through that
 * field, though getRoot returns the same object. bind checks four children in order and assigns
 * the placeholder without any lookup.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomInternerErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icNoInternet;

  /**
   * Same object as rootView; set in bind by casting the root, not by searching for a child.
   */
  @NonNull
  public final ConstraintLayout noInternetConnectionPlaceholder;

  @NonNull
  public final TextView noInternetMessage;

  @NonNull
  public final TextView refreshWebView;

  @NonNull
  public final TextView titleNoInternet;

  private CustomInternerErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icNoInternet,
      @NonNull ConstraintLayout noInternetConnectionPlaceholder,
      @NonNull TextView noInternetMessage, @NonNull TextView refreshWebView,
      @NonNull TextView titleNoInternet) {
    this.rootView = rootView;
    this.icNoInternet = icNoInternet;
    this.noInternetConnectionPlaceholder = noInternetConnectionPlaceholder;
    this.noInternetMessage = noInternetMessage;
    this.refreshWebView = refreshWebView;
    this.titleNoInternet = titleNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInternerErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInternerErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value handed to bind; a given parent only provides
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_interner_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInternerErrorViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ic_no_internet;
      ImageView icNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (icNoInternet == null) {
        break missingId;
      }

      // Taken straight from the root, so this step cannot fail and does not change id; a missing
      // later view is still reported under its own id.
      ConstraintLayout noInternetConnectionPlaceholder = (ConstraintLayout) rootView;

      id = R.id.no_internet_message;
      TextView noInternetMessage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetMessage == null) {
        break missingId;
      }

      // Example: with the icon and message present but refresh_webView absent, id is
      // R.id.refresh_webView at the break, title_no_internet is never searched, and the message
      // names refresh_webView.
      id = R.id.refresh_webView;
      TextView refreshWebView = ViewBindings.findChildViewById(rootView, id);
      if (refreshWebView == null) {
        break missingId;
      }

      id = R.id.title_no_internet;
      TextView titleNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (titleNoInternet == null) {
        break missingId;
      }

      // The root is cast a second time here; both fields end up referencing the same
      // ConstraintLayout.
      return new CustomInternerErrorViewBinding((ConstraintLayout) rootView, icNoInternet,
          noInternetConnectionPlaceholder, noInternetMessage, refreshWebView, titleNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
