/*
 * Binds the fragment_buyer_fourth_step layout to typed fields, so callers reach its views without
 * their own findViewById calls. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up every required child id in a fixed order and builds the binding through the
 * private constructor only when all of them are found. The first id that cannot be found stops the
 * lookups and is reported by resource name in a NullPointerException, so an instance never exists
 * with a null field. getRoot hands back the RelativeLayout root for a fragment to return as its
 * view.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;

public final class FragmentBuyerFourthStepBinding implements ViewBinding {
  /**
   * Top of the inflated layout; bind casts the view it is given to RelativeLayout, so the layout's
   * root element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final LabelCustomView autoCategory;

  @NonNull
  public final LabelCustomView autoColorName;

  @NonNull
  public final LabelCustomView autoInfo;

  /**
   * Looked up under the id auto_info_title, so the field name and the layout id differ in
   * spelling; renaming either side means the lookup in bind has to change with it.
   */
  @NonNull
  public final TextView autoInfoTitle;

  @NonNull
  public final LabelCustomView autoModel;

  @NonNull
  public final LabelCustomView autoRegNum;

  @NonNull
  public final LabelCustomView autoTonnageMax;

  @NonNull
  public final LabelCustomView autoWeight;

  @NonNull
  public final LabelCustomView autoYear;

  /**
   * Bound from the id back_icon as an AppCompatImageView; a layout element of another class at
   * that id fails the typed assignment in bind.
   */
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LabelCustomView bodyNum;

  @NonNull
  public final LabelCustomView carCost;

  @NonNull
  public final LabelCustomView chassisNum;

  @NonNull
  public final LabelCustomView deliveryAddressCheck;

  /**
   * Held as a plain View, so bind requires nothing of the divider and divider1 elements beyond
   * being views.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final LabelCustomView docNum;

  /**
   * Typed here as LabelCustomView, while the second-step binding binds an id of the same name as a
   * RadioGroup; each binding only sees its own layout, so the two do not clash.
   */
  @NonNull
  public final LabelCustomView grnzType;

  @NonNull
  public final LabelCustomView motorNum;

  @NonNull
  public final LabelCustomView motorPower;

  @NonNull
  public final LabelCustomView motorVolume;

  /**
   * A plain Button bound from next_bnt; the second-step binding uses AppCompatButton for its
   * element with that id.
   */
  @NonNull
  public final Button nextBnt;

  @NonNull
  public final LabelCustomView number;

  @NonNull
  public final CheckBox numberCategoryCheck;

  @NonNull
  public final LabelCustomView orgCode;

  @NonNull
  public final LabelCustomView osobOtmetki;

  @NonNull
  public final LabelCustomView owner;

  @NonNull
  public final LabelCustomView phoneNumber;

  @NonNull
  public final LabelCustomView sellerName;

  /**
   * Bound from service_title; title, declared further down, is a separate id, and both are
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView serviceTitle;

  @NonNull
  public final LabelCustomView srtSDate;

  @NonNull
  public final LabelCustomView srtsSerNum;

  @NonNull
  public final AppCompatTextView title;

  /**
   * view1 through view5 are LinearLayout containers and the last ids bind checks, so a layout
   * missing only one of them fails after every other lookup has succeeded.
   */
  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final LinearLayout view5;

  /**
   * Private, so bind is the only path to an instance; parameters arrive in the same order as the
   * fields and the lookups.
   */
  private FragmentBuyerFourthStepBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreement, @NonNull LabelCustomView autoCategory,
      @NonNull LabelCustomView autoColorName, @NonNull LabelCustomView autoInfo,
      @NonNull TextView autoInfoTitle, @NonNull LabelCustomView autoModel,
      @NonNull LabelCustomView autoRegNum, @NonNull LabelCustomView autoTonnageMax,
      @NonNull LabelCustomView autoWeight, @NonNull LabelCustomView autoYear,
      @NonNull AppCompatImageView backIcon, @NonNull LabelCustomView bodyNum,
      @NonNull LabelCustomView carCost, @NonNull LabelCustomView chassisNum,
      @NonNull LabelCustomView deliveryAddressCheck, @NonNull View divider,
      @NonNull View divider1, @NonNull LabelCustomView docNum, @NonNull LabelCustomView grnzType,
      @NonNull LabelCustomView motorNum, @NonNull LabelCustomView motorPower,
      @NonNull LabelCustomView motorVolume, @NonNull Button nextBnt, @NonNull LabelCustomView number,
      @NonNull CheckBox numberCategoryCheck, @NonNull LabelCustomView orgCode,
      @NonNull LabelCustomView osobOtmetki, @NonNull LabelCustomView owner,
      @NonNull LabelCustomView phoneNumber, @NonNull LabelCustomView sellerName,
      @NonNull AppCompatTextView serviceTitle, @NonNull LabelCustomView srtSDate,
      @NonNull LabelCustomView srtsSerNum, @NonNull AppCompatTextView title,
      @NonNull LinearLayout view1, @NonNull LinearLayout view2, @NonNull LinearLayout view3,
      @NonNull LinearLayout view4, @NonNull LinearLayout view5) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.autoCategory = autoCategory;
    this.autoColorName = autoColorName;
    this.autoInfo = autoInfo;
    this.autoInfoTitle = autoInfoTitle;
    this.autoModel = autoModel;
    this.autoRegNum = autoRegNum;
    this.autoTonnageMax = autoTonnageMax;
    this.autoWeight = autoWeight;
    this.autoYear = autoYear;
    this.backIcon = backIcon;
    this.bodyNum = bodyNum;
    this.carCost = carCost;
    this.chassisNum = chassisNum;
    this.deliveryAddressCheck = deliveryAddressCheck;
    this.divider = divider;
    this.divider1 = divider1;
    this.docNum = docNum;
    this.grnzType = grnzType;
    this.motorNum = motorNum;
    this.motorPower = motorPower;
    this.motorVolume = motorVolume;
    this.nextBnt = nextBnt;
    this.number = number;
    this.numberCategoryCheck = numberCategoryCheck;
    this.orgCode = orgCode;
    this.osobOtmetki = osobOtmetki;
    this.owner = owner;
    this.phoneNumber = phoneNumber;
    this.sellerName = sellerName;
    this.serviceTitle = serviceTitle;
    this.srtSDate = srtSDate;
    this.srtsSerNum = srtsSerNum;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout reference that bind received, with no new lookup.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no LayoutParams
   * built from a parent.
   */
  @NonNull
  public static FragmentBuyerFourthStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyerFourthStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so LayoutInflater can build
    // matching LayoutParams for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_buyer_fourth_step, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; attaching happens before bind, so a missing view throws after the root is already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the RelativeLayout root of fragment_buyer_fourth_step; it checks each
   * required child in field order and either returns a complete binding or throws, never null.
   */
  @NonNull
  public static FragmentBuyerFourthStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return with break, leaving id set to
    // the id that failed; only the code after the block handles failure.
    missingId: {
      // id is assigned before each lookup, not after, so at any break it names the view just
      // tried.
      id = R.id.agreement;
      CheckBox agreement = ViewBindings.findChildViewById(rootView, id);
      // The break skips every later lookup, and nothing found so far is kept.
      if (agreement == null) {
        break missingId;
      }

      id = R.id.autoCategory;
      LabelCustomView autoCategory = ViewBindings.findChildViewById(rootView, id);
      if (autoCategory == null) {
        break missingId;
      }

      id = R.id.autoColorName;
      LabelCustomView autoColorName = ViewBindings.findChildViewById(rootView, id);
      if (autoColorName == null) {
        break missingId;
      }

      id = R.id.autoInfo;
      LabelCustomView autoInfo = ViewBindings.findChildViewById(rootView, id);
      if (autoInfo == null) {
        break missingId;
      }

      id = R.id.auto_info_title;
      TextView autoInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoInfoTitle == null) {
        break missingId;
      }

      id = R.id.autoModel;
      LabelCustomView autoModel = ViewBindings.findChildViewById(rootView, id);
      if (autoModel == null) {
        break missingId;
      }

      // For example, if both autoRegNum and view5 are missing, the break here fires first and
      // view5 is never checked, so only autoRegNum is reported.
      id = R.id.autoRegNum;
      LabelCustomView autoRegNum = ViewBindings.findChildViewById(rootView, id);
      if (autoRegNum == null) {
        break missingId;
      }

      id = R.id.autoTonnageMax;
      LabelCustomView autoTonnageMax = ViewBindings.findChildViewById(rootView, id);
      if (autoTonnageMax == null) {
        break missingId;
      }

      id = R.id.autoWeight;
      LabelCustomView autoWeight = ViewBindings.findChildViewById(rootView, id);
      if (autoWeight == null) {
        break missingId;
      }

      id = R.id.autoYear;
      LabelCustomView autoYear = ViewBindings.findChildViewById(rootView, id);
      if (autoYear == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bodyNum;
      LabelCustomView bodyNum = ViewBindings.findChildViewById(rootView, id);
      if (bodyNum == null) {
        break missingId;
      }

      id = R.id.carCost;
      LabelCustomView carCost = ViewBindings.findChildViewById(rootView, id);
      if (carCost == null) {
        break missingId;
      }

      id = R.id.chassisNum;
      LabelCustomView chassisNum = ViewBindings.findChildViewById(rootView, id);
      if (chassisNum == null) {
        break missingId;
      }

      id = R.id.deliveryAddressCheck;
      LabelCustomView deliveryAddressCheck = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressCheck == null) {
        break missingId;
      }

      // Bound as View, so any element type at this id passes; only its absence fails.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.docNum;
      LabelCustomView docNum = ViewBindings.findChildViewById(rootView, id);
      if (docNum == null) {
        break missingId;
      }

      id = R.id.grnzType;
      LabelCustomView grnzType = ViewBindings.findChildViewById(rootView, id);
      if (grnzType == null) {
        break missingId;
      }

      id = R.id.motorNum;
      LabelCustomView motorNum = ViewBindings.findChildViewById(rootView, id);
      if (motorNum == null) {
        break missingId;
      }

      id = R.id.motorPower;
      LabelCustomView motorPower = ViewBindings.findChildViewById(rootView, id);
      if (motorPower == null) {
        break missingId;
      }

      id = R.id.motorVolume;
      LabelCustomView motorVolume = ViewBindings.findChildViewById(rootView, id);
      if (motorVolume == null) {
        break missingId;
      }

      id = R.id.next_bnt;
      Button nextBnt = ViewBindings.findChildViewById(rootView, id);
      if (nextBnt == null) {
        break missingId;
      }

      id = R.id.number;
      LabelCustomView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberCategoryCheck;
      CheckBox numberCategoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (numberCategoryCheck == null) {
        break missingId;
      }

      id = R.id.orgCode;
      LabelCustomView orgCode = ViewBindings.findChildViewById(rootView, id);
      if (orgCode == null) {
        break missingId;
      }

      id = R.id.osobOtmetki;
      LabelCustomView osobOtmetki = ViewBindings.findChildViewById(rootView, id);
      if (osobOtmetki == null) {
        break missingId;
      }

      id = R.id.owner;
      LabelCustomView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      LabelCustomView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sellerName;
      LabelCustomView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.service_title;
      AppCompatTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.srtSDate;
      LabelCustomView srtSDate = ViewBindings.findChildViewById(rootView, id);
      if (srtSDate == null) {
        break missingId;
      }

      id = R.id.srtsSerNum;
      LabelCustomView srtsSerNum = ViewBindings.findChildViewById(rootView, id);
      if (srtsSerNum == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Last check; once it passes, every local is non-null and the constructor can run.
      id = R.id.view5;
      LinearLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed, so a root of the wrong
      // class with every child present throws ClassCastException rather than the missing-view
      // message.
      return new FragmentBuyerFourthStepBinding((RelativeLayout) rootView, agreement,
          autoCategory, autoColorName, autoInfo, autoInfoTitle, autoModel, autoRegNum,
          autoTonnageMax, autoWeight, autoYear, backIcon, bodyNum, carCost, chassisNum,
          deliveryAddressCheck, divider, divider1, docNum, grnzType, motorNum, motorPower,
          motorVolume, nextBnt, number, numberCategoryCheck, orgCode, osobOtmetki, owner,
          phoneNumber, sellerName, serviceTitle, srtSDate, srtsSerNum, title, view1, view2, view3,
          view4, view5);
    }
    // getResourceName turns the numeric id into a package:type/name string, for example
    // kz.fenvomex.mgov:id/agreement when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the block otherwise ends in a return; the message is
    // the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
