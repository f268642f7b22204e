/*
 * Wraps an inflated item_sign_request card, a CardView root, and keeps references to its eight
 * named children: a sign Button, a date and three other TextViews, a status ImageView, a
 * LinearLayout and a plain View. bind is the only way to build it and runs after either inflate
 * overload. It searches the children in field order and throws on the first missing one, so every
 * field is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemSignRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final TextView dateNotif;

  @NonNull
  public final ImageView ivNotificationStatus;

  @NonNull
  public final LinearLayout ltStatus;

  @NonNull
  public final TextView tvDocumentNumber;

  @NonNull
  public final TextView tvDocumentTitle;

  @NonNull
  public final TextView tvSignStatus;

  /**
   * Typed as a plain View, so only View methods such as background or visibility are available
   * without a cast.
   */
  @NonNull
  public final View viewStatusImage;

  /**
   * Private; bind supplies all eight children after checking each one.
   */
  private ItemSignRequestBinding(@NonNull CardView rootView, @NonNull Button btnSign,
      @NonNull TextView dateNotif, @NonNull ImageView ivNotificationStatus,
      @NonNull LinearLayout ltStatus, @NonNull TextView tvDocumentNumber,
      @NonNull TextView tvDocumentTitle, @NonNull TextView tvSignStatus,
      @NonNull View viewStatusImage) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.dateNotif = dateNotif;
    this.ivNotificationStatus = ivNotificationStatus;
    this.ltStatus = ltStatus;
    this.tvDocumentNumber = tvDocumentNumber;
    this.tvDocumentTitle = tvDocumentTitle;
    this.tvSignStatus = tvSignStatus;
    this.viewStatusImage = viewStatusImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a detached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent set LayoutParams without adding the card;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_sign_request, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For example, if ltStatus is absent, the first three
    // succeeded, id is R.id.ltStatus and the last four are skipped.
    missingId: {
      id = R.id.btnSign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.dateNotif;
      TextView dateNotif = ViewBindings.findChildViewById(rootView, id);
      if (dateNotif == null) {
        break missingId;
      }

      id = R.id.ivNotificationStatus;
      ImageView ivNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationStatus == null) {
        break missingId;
      }

      id = R.id.ltStatus;
      LinearLayout ltStatus = ViewBindings.findChildViewById(rootView, id);
      if (ltStatus == null) {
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

      id = R.id.tvSignStatus;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.viewStatusImage;
      View viewStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusImage == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException here.
      return new ItemSignRequestBinding((CardView) rootView, btnSign, dateNotif, ivNotificationStatus,
          ltStatus, tvDocumentNumber, tvDocumentTitle, tvSignStatus, viewStatusImage);
    }
    // The message carries the full resource name of the id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
