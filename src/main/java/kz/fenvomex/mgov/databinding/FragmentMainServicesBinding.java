/*
 * Binds the fragment_main_services layout, whose root is a CoordinatorLayout, to typed references
 * for an app bar, toolbar, avatar image and name text, two card views, a menu image button and a
 * share widget. It also binds a NestedWebView, a SwipeRefreshLayout and a horizontal ProgressBar,
 * plus views named for a no-internet placeholder with its icon, title, message and refresh text,
 * and a LinearLayout named technical_pauses_list. Both inflate overloads finish in bind. bind
 * searches the views one at a time in a fixed order and throws on the first one absent. A binding
 * that is returned therefore has non-null values in all eighteen public fields.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.NestedWebView;
import kz.fenvomex.mgov.features.main.widget.MainShareButtonWidget;

public final class FragmentMainServicesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This field is not looked up by id. bind assigns the root view itself here, so bottom and
   * getRoot() return the same CoordinatorLayout object.
   */
  @NonNull
  public final CoordinatorLayout bottom;

  @NonNull
  public final MaterialCardView btnDigitalDocs;

  @NonNull
  public final MaterialCardView btnQR;

  @NonNull
  public final ImageButton buttonMenuItem;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final ImageView icNoInternet;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final Toolbar mainServiceToolbar;

  @NonNull
  public final NestedWebView mainServiceWebView;

  @NonNull
  public final ConstraintLayout noInternetConnectionPlaceholder;

  @NonNull
  public final TextView noInternetMessage;

  @NonNull
  public final TextView refreshWebView;

  @NonNull
  public final MainShareButtonWidget shareButton;

  @NonNull
  public final SwipeRefreshLayout srlWebview;

  @NonNull
  public final LinearLayout technicalPausesList;

  @NonNull
  public final TextView titleNoInternet;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Arguments are matched by position, and four parameters are TextViews, two are
   * MaterialCardViews and two are CoordinatorLayouts. Swapping two arguments of the same type in
   * the call from bind would still compile but would store the wrong view in a field.
   */
  private FragmentMainServicesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout bottom,
      @NonNull MaterialCardView btnDigitalDocs, @NonNull MaterialCardView btnQR,
      @NonNull ImageButton buttonMenuItem, @NonNull ProgressBar horizontalProgress,
      @NonNull ImageView icNoInternet, @NonNull CircleImageView ivAvatar,
      @NonNull Toolbar mainServiceToolbar, @NonNull NestedWebView mainServiceWebView,
      @NonNull ConstraintLayout noInternetConnectionPlaceholder,
      @NonNull TextView noInternetMessage, @NonNull TextView refreshWebView,
      @NonNull MainShareButtonWidget shareButton, @NonNull SwipeRefreshLayout srlWebview,
      @NonNull LinearLayout technicalPausesList, @NonNull TextView titleNoInternet,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottom = bottom;
    this.btnDigitalDocs = btnDigitalDocs;
    this.btnQR = btnQR;
    this.buttonMenuItem = buttonMenuItem;
    this.horizontalProgress = horizontalProgress;
    this.icNoInternet = icNoInternet;
    this.ivAvatar = ivAvatar;
    this.mainServiceToolbar = mainServiceToolbar;
    this.mainServiceWebView = mainServiceWebView;
    this.noInternetConnectionPlaceholder = noInternetConnectionPlaceholder;
    this.noInternetMessage = noInternetMessage;
    this.refreshWebView = refreshWebView;
    this.shareButton = shareButton;
    this.srlWebview = srlWebview;
    this.technicalPausesList = technicalPausesList;
    this.titleNoInternet = titleNoInternet;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment. The resulting root has no layout params from a container,
   * and the caller is responsible for placing getRoot() in the hierarchy.
   */
  @NonNull
  public static FragmentMainServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params without
    // adding the view. addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainServicesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared throw, and id keeps the last id
    // tried. For example, if ivAvatar is missing, id equals R.id.ivAvatar at the break. Lookups
    // after it, starting with mainServiceToolbar, never run.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This assignment is a cast of the root, not a lookup, so it can never lead to the error
      // path. A root that is not a CoordinatorLayout throws ClassCastException here, after appBar
      // has already been found.
      CoordinatorLayout bottom = (CoordinatorLayout) rootView;

      id = R.id.btnDigitalDocs;
      MaterialCardView btnDigitalDocs = ViewBindings.findChildViewById(rootView, id);
      if (btnDigitalDocs == null) {
        break missingId;
      }

      id = R.id.btnQR;
      MaterialCardView btnQR = ViewBindings.findChildViewById(rootView, id);
      if (btnQR == null) {
        break missingId;
      }

      id = R.id.buttonMenuItem;
      ImageButton buttonMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuItem == null) {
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

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mainServiceToolbar;
      Toolbar mainServiceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainServiceToolbar == null) {
        break missingId;
      }

      id = R.id.mainServiceWebView;
      NestedWebView mainServiceWebView = ViewBindings.findChildViewById(rootView, id);
      if (mainServiceWebView == null) {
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

      id = R.id.share_button;
      MainShareButtonWidget shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.srlWebview;
      SwipeRefreshLayout srlWebview = ViewBindings.findChildViewById(rootView, id);
      if (srlWebview == null) {
        break missingId;
      }

      id = R.id.technical_pauses_list;
      LinearLayout technicalPausesList = ViewBindings.findChildViewById(rootView, id);
      if (technicalPausesList == null) {
        break missingId;
      }

      id = R.id.title_no_internet;
      TextView titleNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (titleNoInternet == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as bottom, matching the cast made
      // earlier.
      return new FragmentMainServicesBinding((CoordinatorLayout) rootView, appBar, bottom,
          btnDigitalDocs, btnQR, buttonMenuItem, horizontalProgress, icNoInternet, ivAvatar,
          mainServiceToolbar, mainServiceWebView, noInternetConnectionPlaceholder, noInternetMessage,
          refreshWebView, shareButton, srlWebview, technicalPausesList, titleNoInternet, tvName);
    }
    // Runs only after a break. getResourceName turns the saved int id into a name of the form
    // package:id/entry. When btnQR is absent, for instance, the NullPointerException text ends
    // with that form of the name for btnQR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
