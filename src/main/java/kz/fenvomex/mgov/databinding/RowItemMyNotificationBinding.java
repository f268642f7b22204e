/*
 * Holds typed references to the seven child views of a notification row whose root is a CardView.
 * Both inflate overloads lead to bind, which finds each child by id. bind stops at the first
 * absent child and otherwise builds the binding with one constructor call. Every field is final
 * and set only there, so a returned binding never holds a null view.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kz.fenvomex.mgov.R;

public final class RowItemMyNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final TextView dateNotif;

  @NonNull
  public final CircleImageView iconNotification;

  @NonNull
  public final ImageView ivNotificationStatus;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView tvDocumentNumber;

  @NonNull
  public final TextView tvDocumentTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private RowItemMyNotificationBinding(@NonNull CardView rootView, @NonNull Button btnSign,
      @NonNull TextView dateNotif, @NonNull CircleImageView iconNotification,
      @NonNull ImageView ivNotificationStatus, @NonNull TextView senderName,
      @NonNull TextView tvDocumentNumber, @NonNull TextView tvDocumentTitle) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.dateNotif = dateNotif;
    this.iconNotification = iconNotification;
    this.ivNotificationStatus = ivNotificationStatus;
    this.senderName = senderName;
    this.tvDocumentNumber = tvDocumentNumber;
    this.tvDocumentTitle = tvDocumentTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemMyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemMyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can compute layout parameters. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_my_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemMyNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btnSign;
      // findChildViewById returns null instead of throwing when the id is absent, which lets each
      // check break out of the labelled block.
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.dateNotif;
      TextView dateNotif = ViewBindings.findChildViewById(rootView, id);
      if (dateNotif == null) {
        break missingId;
      }

      id = R.id.icon_notification;
      CircleImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.ivNotificationStatus;
      ImageView ivNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationStatus == null) {
        break missingId;
      }

      id = R.id.senderName;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.tvDocumentNumber;
      TextView tvDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentNumber == null) {
        break missingId;
      }

      id = R.id.tvDocumentTitle;
      TextView tvDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentTitle == null) {
        break missingId;
      }

      // The cast requires the row root to be a CardView. Any other type throws ClassCastException,
      // and only after all seven lookups succeed.
      return new RowItemMyNotificationBinding((CardView) rootView, btnSign, dateNotif,
          iconNotification, ivNotificationStatus, senderName, tvDocumentNumber, tvDocumentTitle);
    }
    // Reached only by a break, so id holds the lookup that failed. For example, if dateNotif is
    // absent, the message ends with that id's resource name and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
