/*
 * Holds an inflated layout with a LinearLayout root and eleven required children: four TextViews,
 * one EditText, one ImageView, two ButtonViews, two nested LinearLayouts and a RelativeLayout.
 * Both inflate overloads create the root and pass it to bind, which can also take a root inflated
 * elsewhere. bind checks the children by id in alphabetical field order and stops at the first one
 * absent. It then throws with that id's resource name, so a layout missing several views reports
 * only the earliest. Every field is final and fixed once bind succeeds.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class CustomProfilePhoneEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonPhoneEdit;

  @NonNull
  public final ButtonView cancelButtonPhone;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final TextView phoneCodeText;

  @NonNull
  public final LinearLayout phoneEditLayout;

  @NonNull
  public final EditText phoneInputText;

  @NonNull
  public final ButtonView saveButtonPhone;

  @NonNull
  public final TextView titleEditViewPhone;

  @NonNull
  public final TextView titleTextViewPhone;

  @NonNull
  public final TextView valuePhone;

  /**
   * Private, so instances come only from bind after each argument has been found non-null; the
   * constructor itself checks nothing.
   */
  private CustomProfilePhoneEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonPhoneEdit, @NonNull ButtonView cancelButtonPhone,
      @NonNull ImageView imageEdit, @NonNull RelativeLayout layoutPhone,
      @NonNull TextView phoneCodeText, @NonNull LinearLayout phoneEditLayout,
      @NonNull EditText phoneInputText, @NonNull ButtonView saveButtonPhone,
      @NonNull TextView titleEditViewPhone, @NonNull TextView titleTextViewPhone,
      @NonNull TextView valuePhone) {
    this.rootView = rootView;
    this.buttonPhoneEdit = buttonPhoneEdit;
    this.cancelButtonPhone = cancelButtonPhone;
    this.imageEdit = imageEdit;
    this.layoutPhone = layoutPhone;
    this.phoneCodeText = phoneCodeText;
    this.phoneEditLayout = phoneEditLayout;
    this.phoneInputText = phoneInputText;
    this.saveButtonPhone = saveButtonPhone;
    this.titleEditViewPhone = titleEditViewPhone;
    this.titleTextViewPhone = titleTextViewPhone;
    this.valuePhone = valuePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static CustomProfilePhoneEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProfilePhoneEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. Attaching is done by hand
    // because inflating with attach set to true would return the parent instead of the root that
    // bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_profile_phone_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProfilePhoneEditTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If buttonPhoneEdit is absent, id still holds R.id.buttonPhoneEdit when the block is left,
      // and that name goes into the exception.
      id = R.id.buttonPhoneEdit;
      LinearLayout buttonPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneEdit == null) {
        break missingId;
      }

      id = R.id.cancelButtonPhone;
      ButtonView cancelButtonPhone = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonPhone == null) {
        break missingId;
      }

      id = R.id.imageEdit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.phoneCodeText;
      TextView phoneCodeText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeText == null) {
        break missingId;
      }

      id = R.id.phoneEditLayout;
      LinearLayout phoneEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditLayout == null) {
        break missingId;
      }

      id = R.id.phoneInputText;
      EditText phoneInputText = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputText == null) {
        break missingId;
      }

      id = R.id.saveButtonPhone;
      ButtonView saveButtonPhone = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonPhone == null) {
        break missingId;
      }

      id = R.id.titleEditViewPhone;
      TextView titleEditViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (titleEditViewPhone == null) {
        break missingId;
      }

      id = R.id.titleTextViewPhone;
      TextView titleTextViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewPhone == null) {
        break missingId;
      }

      id = R.id.valuePhone;
      TextView valuePhone = ViewBindings.findChildViewById(rootView, id);
      if (valuePhone == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type (four TextViews,
      // two ButtonViews, two LinearLayouts), so swapping two of them would still compile but would
      // put the wrong view in a field. The root must be a LinearLayout or the cast throws.
      return new CustomProfilePhoneEditTextBinding((LinearLayout) rootView, buttonPhoneEdit,
          cancelButtonPhone, imageEdit, layoutPhone, phoneCodeText, phoneEditLayout, phoneInputText,
          saveButtonPhone, titleEditViewPhone, titleTextViewPhone, valuePhone);
    }
    // Reached only through a break, so id names the child that was not found. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
