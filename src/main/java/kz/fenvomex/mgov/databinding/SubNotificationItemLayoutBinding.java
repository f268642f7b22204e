/*
 * Wraps the inflated sub_notification_item_layout. inflate inflates the item and passes its root
 * to bind, which requires every child id to be present and builds the binding around a
 * LinearLayout root. A missing child stops bind with a NullPointerException that names the first
 * absent id in lookup order.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

/**
 * Holds the views of sub_notification_item_layout (one notification type with its e-mail, push and
 * SMS switches) under a LinearLayout root.
 */
public final class SubNotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is CheckBox, so this view and the two toggles below can each be checked on their own;
   * nothing here links them.
   */
  @NonNull
  public final CheckBox emailRadio;

  @NonNull
  public final CheckBox pushRadio;

  @NonNull
  public final CheckBox smsRadio;

  @NonNull
  public final TextView tvSubNotificationDescription;

  @NonNull
  public final TextView tvSubNotificationTitle;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private SubNotificationItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox emailRadio, @NonNull CheckBox pushRadio, @NonNull CheckBox smsRadio,
      @NonNull TextView tvSubNotificationDescription, @NonNull TextView tvSubNotificationTitle) {
    this.rootView = rootView;
    this.emailRadio = emailRadio;
    this.pushRadio = pushRadio;
    this.smsRadio = smsRadio;
    this.tvSubNotificationDescription = tvSubNotificationDescription;
    this.tvSubNotificationTitle = tvSubNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the item is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand below when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_notification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubNotificationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error lines after it; id then
    // holds the failing lookup.
    missingId: {
      id = R.id.email_radio;
      CheckBox emailRadio = ViewBindings.findChildViewById(rootView, id);
      if (emailRadio == null) {
        break missingId;
      }

      id = R.id.push_radio;
      CheckBox pushRadio = ViewBindings.findChildViewById(rootView, id);
      if (pushRadio == null) {
        break missingId;
      }

      id = R.id.sms_radio;
      CheckBox smsRadio = ViewBindings.findChildViewById(rootView, id);
      if (smsRadio == null) {
        break missingId;
      }

      id = R.id.tv_sub_notification_description;
      TextView tvSubNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tv_sub_notification_title;
      TextView tvSubNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNotificationTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new SubNotificationItemLayoutBinding((LinearLayout) rootView, emailRadio, pushRadio,
          smsRadio, tvSubNotificationDescription, tvSubNotificationTitle);
    }
    // Resolves the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
