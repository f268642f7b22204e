/*
 * Holds typed references to the ten views of a notification row whose root is a LinearLayout.
 * Among them are a plain View and an AppCompatImageView icon. Construction goes from inflate to
 * bind to the private constructor. bind resolves the children in a fixed order and stops at the
 * first missing one. The binding keeps no state beyond these final view references.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class RowItemNewNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenLink;

  @NonNull
  public final TextView dateNotif;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The view at this id must be an AppCompatImageView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView iconNotification;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final TextView tvActionLink;

  @NonNull
  public final TextView tvNotificationText;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvSignStatus;

  /**
   * Private; every argument is a lookup result that bind has already checked against null.
   */
  private RowItemNewNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOpenLink, @NonNull TextView dateNotif, @NonNull View divider,
      @NonNull AppCompatImageView iconNotification, @NonNull ImageView notificationImageView,
      @NonNull TextView tvActionLink, @NonNull TextView tvNotificationText,
      @NonNull TextView tvNotificationTitle, @NonNull TextView tvSenderName,
      @NonNull TextView tvSignStatus) {
    this.rootView = rootView;
    this.btnOpenLink = btnOpenLink;
    this.dateNotif = dateNotif;
    this.divider = divider;
    this.iconNotification = iconNotification;
    this.notificationImageView = notificationImageView;
    this.tvActionLink = tvActionLink;
    this.tvNotificationText = tvNotificationText;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvSenderName = tvSenderName;
    this.tvSignStatus = tvSignStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemNewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemNewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attachment happens in the next step. A null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.row_item_new_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemNewNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The labelled block turns each null lookup into a jump to the error path after it. This keeps
    // one shared throw site instead of ten.
    missingId: {
      id = R.id.btnOpenLink;
      Button btnOpenLink = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLink == null) {
        break missingId;
      }

      id = R.id.dateNotif;
      TextView dateNotif = ViewBindings.findChildViewById(rootView, id);
      if (dateNotif == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so any widget type at this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_notification;
      AppCompatImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.notification_image_view;
      ImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.tvActionLink;
      TextView tvActionLink = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLink == null) {
        break missingId;
      }

      id = R.id.tvNotificationText;
      TextView tvNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationText == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvSignStatus;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast requires a LinearLayout and
      // throws ClassCastException otherwise.
      return new RowItemNewNotificationBinding((LinearLayout) rootView, btnOpenLink, dateNotif,
          divider, iconNotification, notificationImageView, tvActionLink, tvNotificationText,
          tvNotificationTitle, tvSenderName, tvSignStatus);
    }
    // id still holds the lookup that failed. For example, with only tvSignStatus absent, nine
    // lookups pass and the tenth breaks. The message then names tvSignStatus's resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
