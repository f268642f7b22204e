/*
 * Binds a category notification card, whose root is a CardView, to its five child views. inflate
 * always delegates to bind, which resolves each child by id in declaration order. bind then
 * returns a fully populated binding or throws an exception naming the first missing id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class RowItemNewNotificationCategoriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateNotif;

  /**
   * Typed as a plain ImageView, so any ImageView subclass at this id is accepted.
   */
  @NonNull
  public final ImageView iconNotification;

  /**
   * Declared as a TextView whatever its name suggests. The layout must place a TextView or a
   * subclass at this id, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivNotificationStatus;

  @NonNull
  public final TextView tvCategoriesTitle;

  @NonNull
  public final TextView tvNotificationSubtitle;

  private RowItemNewNotificationCategoriesBinding(@NonNull CardView rootView,
      @NonNull TextView dateNotif, @NonNull ImageView iconNotification,
      @NonNull TextView ivNotificationStatus, @NonNull TextView tvCategoriesTitle,
      @NonNull TextView tvNotificationSubtitle) {
    this.rootView = rootView;
    this.dateNotif = dateNotif;
    this.iconNotification = iconNotification;
    this.ivNotificationStatus = ivNotificationStatus;
    this.tvCategoriesTitle = tvCategoriesTitle;
    this.tvNotificationSubtitle = tvNotificationSubtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemNewNotificationCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemNewNotificationCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent contributes only layout parameters. Attaching by hand below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_new_notification_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemNewNotificationCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.dateNotif;
      TextView dateNotif = ViewBindings.findChildViewById(rootView, id);
      if (dateNotif == null) {
        break missingId;
      }

      id = R.id.icon_notification;
      ImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.ivNotificationStatus;
      // The target type is inferred from the variable. A view of another type at this id throws
      // ClassCastException here instead of reaching the null check.
      TextView ivNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationStatus == null) {
        break missingId;
      }

      id = R.id.tvCategoriesTitle;
      TextView tvCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.tvNotificationSubtitle;
      TextView tvNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSubtitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all five children are found. A wrong root type therefore
      // surfaces as ClassCastException, not as the missing-id error.
      return new RowItemNewNotificationCategoriesBinding((CardView) rootView, dateNotif,
          iconNotification, ivNotificationStatus, tvCategoriesTitle, tvNotificationSubtitle);
    }
    // For example, a layout lacking only tvCategoriesTitle passes three lookups and breaks on the
    // fourth. The message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
