/*
 * Binds the fragment_my_notifications_list layout, whose ConstraintLayout root holds nineteen
 * required views. These include an app bar, three CardViews, three ImageViews, six TextViews, a
 * RecyclerView and an ErrorView. inflate builds the view tree and passes it to bind. bind resolves
 * every id in a fixed order and either returns a binding with all fields set or throws, naming the
 * first id it could not find. The fields are final and assigned once, so each keeps pointing at
 * the same view for the binding's whole lifetime.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ErrorView;

public final class FragmentMyNotificationsListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton buttonMenuItem;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final ConstraintLayout ctToolbar;

  @NonNull
  public final CardView cvHistory;

  @NonNull
  public final CardView cvNotifications;

  @NonNull
  public final CardView cvServiceSign;

  /**
   * The field name is camelCase while the layout id is error_notification, so renaming one does
   * not rename the other; bind must use the layout's id exactly.
   */
  @NonNull
  public final ErrorView errorNotification;

  @NonNull
  public final ImageView ivAlertsIcon;

  @NonNull
  public final ImageView ivHistoryServiceIcon;

  @NonNull
  public final ImageView ivSignServiceIcon;

  @NonNull
  public final LinearLayout ltToolbarTitle;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAlertsCount;

  @NonNull
  public final TextView tvAlertsTitle;

  @NonNull
  public final TextView tvHistoryServiceTitle;

  @NonNull
  public final TextView tvSignServiceCount;

  @NonNull
  public final TextView tvSignServiceTitle;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Many parameters share
   * a type (six TextViews, three CardViews, three ImageViews), so swapping two arguments in bind
   * would still compile but point fields at the wrong views.
   */
  private FragmentMyNotificationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton buttonMenuItem,
      @NonNull ConstraintLayout containerContent, @NonNull ConstraintLayout ctToolbar,
      @NonNull CardView cvHistory, @NonNull CardView cvNotifications,
      @NonNull CardView cvServiceSign, @NonNull ErrorView errorNotification,
      @NonNull ImageView ivAlertsIcon, @NonNull ImageView ivHistoryServiceIcon,
      @NonNull ImageView ivSignServiceIcon, @NonNull LinearLayout ltToolbarTitle,
      @NonNull RecyclerView rvNotifications, @NonNull TextView textView2,
      @NonNull TextView tvAlertsCount, @NonNull TextView tvAlertsTitle,
      @NonNull TextView tvHistoryServiceTitle, @NonNull TextView tvSignServiceCount,
      @NonNull TextView tvSignServiceTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonMenuItem = buttonMenuItem;
    this.containerContent = containerContent;
    this.ctToolbar = ctToolbar;
    this.cvHistory = cvHistory;
    this.cvNotifications = cvNotifications;
    this.cvServiceSign = cvServiceSign;
    this.errorNotification = errorNotification;
    this.ivAlertsIcon = ivAlertsIcon;
    this.ivHistoryServiceIcon = ivHistoryServiceIcon;
    this.ivSignServiceIcon = ivSignServiceIcon;
    this.ltToolbarTitle = ltToolbarTitle;
    this.rvNotifications = rvNotifications;
    this.textView2 = textView2;
    this.tvAlertsCount = tvAlertsCount;
    this.tvAlertsTitle = tvAlertsTitle;
    this.tvHistoryServiceTitle = tvHistoryServiceTitle;
    this.tvSignServiceCount = tvSignServiceCount;
    this.tvSignServiceTitle = tvSignServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching is done by addView below. That
    // call requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNotificationsListBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and its id is reported.
    int id;
    missingId: {
      // Each lookup searches the root's descendants and takes the first match in child order, so
      // an id repeated under the root binds only its first occurrence.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonMenuItem;
      ImageButton buttonMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuItem == null) {
        break missingId;
      }

      id = R.id.containerContent;
      // The declared type is checked only by the assignment, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException here instead of being reported as missing.
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.ctToolbar;
      ConstraintLayout ctToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ctToolbar == null) {
        break missingId;
      }

      id = R.id.cvHistory;
      CardView cvHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvHistory == null) {
        break missingId;
      }

      id = R.id.cvNotifications;
      CardView cvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cvNotifications == null) {
        break missingId;
      }

      id = R.id.cvServiceSign;
      CardView cvServiceSign = ViewBindings.findChildViewById(rootView, id);
      if (cvServiceSign == null) {
        break missingId;
      }

      id = R.id.error_notification;
      // ErrorView comes from the app's own widgets package; the view with this id must be that
      // class or a subclass, or the assignment throws.
      ErrorView errorNotification = ViewBindings.findChildViewById(rootView, id);
      if (errorNotification == null) {
        break missingId;
      }

      id = R.id.ivAlertsIcon;
      ImageView ivAlertsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertsIcon == null) {
        break missingId;
      }

      id = R.id.ivHistoryServiceIcon;
      ImageView ivHistoryServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryServiceIcon == null) {
        break missingId;
      }

      id = R.id.ivSignServiceIcon;
      ImageView ivSignServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSignServiceIcon == null) {
        break missingId;
      }

      id = R.id.ltToolbarTitle;
      LinearLayout ltToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ltToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.textView2;
      // The lookup order decides which id is reported when several are absent. If textView2 and
      // tvAlertsCount were both missing, only textView2 would appear in the message.
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvAlertsCount;
      TextView tvAlertsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertsCount == null) {
        break missingId;
      }

      id = R.id.tvAlertsTitle;
      TextView tvAlertsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertsTitle == null) {
        break missingId;
      }

      id = R.id.tvHistoryServiceTitle;
      TextView tvHistoryServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvSignServiceCount;
      TextView tvSignServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignServiceCount == null) {
        break missingId;
      }

      id = R.id.tvSignServiceTitle;
      TextView tvSignServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignServiceTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMyNotificationsListBinding((ConstraintLayout) rootView, appBarLayout,
          buttonMenuItem, containerContent, ctToolbar, cvHistory, cvNotifications, cvServiceSign,
          errorNotification, ivAlertsIcon, ivHistoryServiceIcon, ivSignServiceIcon, ltToolbarTitle,
          rvNotifications, textView2, tvAlertsCount, tvAlertsTitle, tvHistoryServiceTitle,
          tvSignServiceCount, tvSignServiceTitle);
    }
    // id still holds the last value assigned before the break, which is the failing lookup.
    // getResourceName turns it into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
