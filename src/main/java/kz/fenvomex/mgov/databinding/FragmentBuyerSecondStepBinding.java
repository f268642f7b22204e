/*
 * Binds the fragment_buyer_second_step layout to typed fields, along the same inflate, bind and
 * getRoot path as the fourth-step binding. bind looks up each required child in field order, stops
 * at the first missing id and throws a NullPointerException naming it; otherwise it builds the
 * binding through the private constructor. The fields mix plain widgets with the MGovEditText,
 * PhoneEditText and LinkButton classes, and each found view is assigned straight to its field's
 * type.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.LinkButton;
import kz.fenvomex.mgov.common.widgets.MGovEditText;
import kz.fenvomex.mgov.common.widgets.PhoneEditText;

public final class FragmentBuyerSecondStepBinding implements ViewBinding {
  /**
   * Root for getRoot; bind casts the incoming view to RelativeLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MGovEditText block;

  @NonNull
  public final LinkButton deliveryAddress;

  /**
   * Bound from delivery_address_title; fields for underscored ids use the camel-case form, as with
   * delivery_info_layout and number_category_title.
   */
  @NonNull
  public final TextView deliveryAddressTitle;

  @NonNull
  public final LinearLayout deliveryInfoLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final MGovEditText flatNumber;

  /**
   * A RadioGroup here, unlike the LabelCustomView of the same id name in the fourth-step binding;
   * each binding resolves the id only within its own layout.
   */
  @NonNull
  public final RadioGroup grnzType;

  @NonNull
  public final MGovEditText houseNumber;

  @NonNull
  public final CheckBox needDelivery;

  /**
   * Bound from next_bnt as AppCompatButton; an element of another button class there fails the
   * typed assignment in bind.
   */
  @NonNull
  public final AppCompatButton nextBnt;

  @NonNull
  public final CheckBox numberCategory;

  @NonNull
  public final TextView numberCategoryTitle;

  @NonNull
  public final LinkButton orgCode;

  @NonNull
  public final PhoneEditText phone;

  @NonNull
  public final LinkButton regAddress;

  @NonNull
  public final AppCompatTextView serviceTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, after all eighteen child views were found non-null.
   */
  private FragmentBuyerSecondStepBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull MGovEditText block,
      @NonNull LinkButton deliveryAddress, @NonNull TextView deliveryAddressTitle,
      @NonNull LinearLayout deliveryInfoLayout, @NonNull View divider,
      @NonNull MGovEditText flatNumber, @NonNull RadioGroup grnzType,
      @NonNull MGovEditText houseNumber, @NonNull CheckBox needDelivery,
      @NonNull AppCompatButton nextBnt, @NonNull CheckBox numberCategory,
      @NonNull TextView numberCategoryTitle, @NonNull LinkButton orgCode,
      @NonNull PhoneEditText phone, @NonNull LinkButton regAddress,
      @NonNull AppCompatTextView serviceTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.block = block;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressTitle = deliveryAddressTitle;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.divider = divider;
    this.flatNumber = flatNumber;
    this.grnzType = grnzType;
    this.houseNumber = houseNumber;
    this.needDelivery = needDelivery;
    this.nextBnt = nextBnt;
    this.numberCategory = numberCategory;
    this.numberCategoryTitle = numberCategoryTitle;
    this.orgCode = orgCode;
    this.phone = phone;
    this.regAddress = regAddress;
    this.serviceTitle = serviceTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyerSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no LayoutParams built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyerSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only for LayoutParams, and attaching,
    // when requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_buyer_second_step, parent, false);
    // parent must be non-null when attachToParent is true; the root joins parent before bind runs,
    // so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field set or throws; it never returns null.
   */
  @NonNull
  public static FragmentBuyerSecondStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break out of this label is the only failure path, and id then holds the lookup that just
    // failed.
    missingId: {
      // First id checked, so a layout lacking back_icon is reported as such even if other ids are
      // also absent.
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.block;
      MGovEditText block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      LinkButton deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_address_title;
      TextView deliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.delivery_info_layout;
      LinearLayout deliveryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flatNumber;
      MGovEditText flatNumber = ViewBindings.findChildViewById(rootView, id);
      if (flatNumber == null) {
        break missingId;
      }

      id = R.id.grnzType;
      RadioGroup grnzType = ViewBindings.findChildViewById(rootView, id);
      if (grnzType == null) {
        break missingId;
      }

      id = R.id.houseNumber;
      MGovEditText houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      // For example, with needDelivery and title both missing, the break here fires first and only
      // needDelivery is named in the exception.
      id = R.id.needDelivery;
      CheckBox needDelivery = ViewBindings.findChildViewById(rootView, id);
      if (needDelivery == null) {
        break missingId;
      }

      id = R.id.next_bnt;
      AppCompatButton nextBnt = ViewBindings.findChildViewById(rootView, id);
      if (nextBnt == null) {
        break missingId;
      }

      id = R.id.numberCategory;
      CheckBox numberCategory = ViewBindings.findChildViewById(rootView, id);
      if (numberCategory == null) {
        break missingId;
      }

      id = R.id.number_category_title;
      TextView numberCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberCategoryTitle == null) {
        break missingId;
      }

      id = R.id.orgCode;
      LinkButton orgCode = ViewBindings.findChildViewById(rootView, id);
      if (orgCode == null) {
        break missingId;
      }

      id = R.id.phone;
      PhoneEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.regAddress;
      LinkButton regAddress = ViewBindings.findChildViewById(rootView, id);
      if (regAddress == null) {
        break missingId;
      }

      id = R.id.service_title;
      AppCompatTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // Last lookup; passing it means every local is non-null.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of the wrong class with every
      // child present throws ClassCastException instead of the missing-view message.
      return new FragmentBuyerSecondStepBinding((RelativeLayout) rootView, backIcon, block,
          deliveryAddress, deliveryAddressTitle, deliveryInfoLayout, divider, flatNumber, grnzType,
          houseNumber, needDelivery, nextBnt, numberCategory, numberCategoryTitle, orgCode, phone,
          regAddress, serviceTitle, title);
    }
    // Reports the failing id by resource name inside a NullPointerException, for example
    // kz.fenvomex.mgov:id/back_icon when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, since the block otherwise returns; the message is the fixed prefix
    // joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
