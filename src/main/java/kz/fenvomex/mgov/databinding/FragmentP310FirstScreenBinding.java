/*
 * Binds the views of the fragment_p310_first_screen layout to typed fields, so callers reach each
 * child without repeated lookups. inflate creates the layout's view tree, optionally adds it to a
 * parent, and then hands the root to bind. bind looks up each required child by ID in a fixed
 * order and passes them all to the private constructor, which only stores them. Every field is
 * final and set once, and getRoot returns the same LinearLayout that bind received. If any
 * required child is absent, bind throws instead of returning a partly filled object.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.CheckView;
import kz.fenvomex.mgov.common.widgets.EdsOnlyView;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;
import kz.fenvomex.mgov.common.widgets.MGovEditText;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.PhoneEditText;

/**
 * Holds one reference per required child view plus the root. The constructor is private and its
 * only call is in bind, after every lookup has been checked for null, so every field is non-null
 * whenever an instance exists.
 */
public final class FragmentP310FirstScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout, so callers get the concrete root class without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addresTitle;

  @NonNull
  public final TextView applicantText;

  @NonNull
  public final ConstraintLayout btnAddDocument;

  @NonNull
  public final GeneralSelectorButton btnChooseAddress;

  /**
   * Button-like children use different classes here (ButtonView, AppCompatButton,
   * GeneralSelectorButton). Changing a widget class in the layout means changing the field type
   * too, or the typed lookup in bind fails.
   */
  @NonNull
  public final ButtonView btnEvaluate310;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final GeneralSelectorButton btnSearchChildIin;

  @NonNull
  public final GeneralSelectorButton btnSearchIin;

  @NonNull
  public final GeneralSelectorButton btnTypeProperty;

  @NonNull
  public final CheckView checkViewMyself;

  @NonNull
  public final TextView choosedFileName;

  @NonNull
  public final TextView choosedFileTitle;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final LinearLayout containerParent;

  @NonNull
  public final LinearLayout containerTrusted;

  @NonNull
  public final MGovEditText content;

  @NonNull
  public final GeneralSelectorButton dateDogovor;

  /**
   * The six divider fields are typed as plain View, so bind only checks that a view with each ID
   * exists and accepts any class for it.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final EdsOnlyView edsOnlyP310;

  @NonNull
  public final MGovEditText fioNotarius;

  @NonNull
  public final TextView freeTxt;

  @NonNull
  public final TextView iinChildText;

  @NonNull
  public final TextView iinTrusted;

  @NonNull
  public final MGovEditText numberDogovor;

  @NonNull
  public final RadioButton owner;

  @NonNull
  public final RadioButton parent;

  @NonNull
  public final PhoneEditText phoneInputp310;

  @NonNull
  public final TextView priceText;

  /**
   * The radio groups and the radio buttons are bound as separate fields. Nothing in this class
   * ties a button to its group, so which buttons share a group is decided by the layout alone.
   */
  @NonNull
  public final RadioGroup radioGroupOwner;

  @NonNull
  public final RadioGroup radioGroupP310;

  @NonNull
  public final ConstraintLayout servicePriceTimeView;

  @NonNull
  public final TextView textChooseBtn;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTextUnder;

  @NonNull
  public final TextView title;

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final RadioButton trusted;

  @NonNull
  public final TextView tvChildListTitle;

  @NonNull
  public final RadioButton type1;

  @NonNull
  public final RadioButton type2;

  @NonNull
  public final RadioButton type3;

  @NonNull
  public final TextView typeOfProperty;

  @NonNull
  public final TextView typeStatement;

  @NonNull
  public final TextView whoYouText;

  /**
   * Parameter order must match the argument order in bind exactly. Many neighbours share a type,
   * such as choosedFileName and choosedFileTitle, which are both TextView, so swapping two of them
   * still compiles but wires each field to the other view.
   */
  private FragmentP310FirstScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addresTitle, @NonNull TextView applicantText,
      @NonNull ConstraintLayout btnAddDocument, @NonNull GeneralSelectorButton btnChooseAddress,
      @NonNull ButtonView btnEvaluate310, @NonNull AppCompatButton btnNext,
      @NonNull GeneralSelectorButton btnSearchChildIin,
      @NonNull GeneralSelectorButton btnSearchIin,
      @NonNull GeneralSelectorButton btnTypeProperty, @NonNull CheckView checkViewMyself,
      @NonNull TextView choosedFileName, @NonNull TextView choosedFileTitle,
      @NonNull TextView contactPhone, @NonNull LinearLayout containerParent,
      @NonNull LinearLayout containerTrusted, @NonNull MGovEditText content,
      @NonNull GeneralSelectorButton dateDogovor, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull EdsOnlyView edsOnlyP310,
      @NonNull MGovEditText fioNotarius, @NonNull TextView freeTxt,
      @NonNull TextView iinChildText, @NonNull TextView iinTrusted,
      @NonNull MGovEditText numberDogovor, @NonNull RadioButton owner, @NonNull RadioButton parent,
      @NonNull PhoneEditText phoneInputp310, @NonNull TextView priceText,
      @NonNull RadioGroup radioGroupOwner, @NonNull RadioGroup radioGroupP310,
      @NonNull ConstraintLayout servicePriceTimeView, @NonNull TextView textChooseBtn,
      @NonNull TextView textTitle, @NonNull TextView timeText, @NonNull TextView timeTextUnder,
      @NonNull TextView title, @NonNull MGovToolbar toolbar, @NonNull RadioButton trusted,
      @NonNull TextView tvChildListTitle, @NonNull RadioButton type1, @NonNull RadioButton type2,
      @NonNull RadioButton type3, @NonNull TextView typeOfProperty,
      @NonNull TextView typeStatement, @NonNull TextView whoYouText) {
    // Plain assignments with no checks. The @NonNull annotations are not enforced at runtime, so
    // the non-null guarantee rests entirely on bind's checks before the call.
    this.rootView = rootView;
    this.addresTitle = addresTitle;
    this.applicantText = applicantText;
    this.btnAddDocument = btnAddDocument;
    this.btnChooseAddress = btnChooseAddress;
    this.btnEvaluate310 = btnEvaluate310;
    this.btnNext = btnNext;
    this.btnSearchChildIin = btnSearchChildIin;
    this.btnSearchIin = btnSearchIin;
    this.btnTypeProperty = btnTypeProperty;
    this.checkViewMyself = checkViewMyself;
    this.choosedFileName = choosedFileName;
    this.choosedFileTitle = choosedFileTitle;
    this.contactPhone = contactPhone;
    this.containerParent = containerParent;
    this.containerTrusted = containerTrusted;
    this.content = content;
    this.dateDogovor = dateDogovor;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.edsOnlyP310 = edsOnlyP310;
    this.fioNotarius = fioNotarius;
    this.freeTxt = freeTxt;
    this.iinChildText = iinChildText;
    this.iinTrusted = iinTrusted;
    this.numberDogovor = numberDogovor;
    this.owner = owner;
    this.parent = parent;
    this.phoneInputp310 = phoneInputp310;
    this.priceText = priceText;
    this.radioGroupOwner = radioGroupOwner;
    this.radioGroupP310 = radioGroupP310;
    this.servicePriceTimeView = servicePriceTimeView;
    this.textChooseBtn = textChooseBtn;
    this.textTitle = textTitle;
    this.timeText = timeText;
    this.timeTextUnder = timeTextUnder;
    this.title = title;
    this.toolbar = toolbar;
    this.trusted = trusted;
    this.tvChildListTitle = tvChildListTitle;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.typeOfProperty = typeOfProperty;
    this.typeStatement = typeStatement;
    this.whoYouText = whoYouText;
  }

  /**
   * Returns the exact view passed to bind. When the binding came from inflate, that is the freshly
   * inflated layout root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and, per LayoutInflater
   * rules, gets no layout params generated from a parent.
   */
  @NonNull
  public static FragmentP310FirstScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP310FirstScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent, which is what bind needs. A non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_p310_first_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Adding the view by hand gives the same attached result as letting the inflater
    // attach it, while keeping a handle on the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required child is missing, the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout (it is cast when the instance is built) and must contain every
   * required ID. Lookups run in a fixed order and stop at the first failure. For example, if both
   * addresTitle and whoYouText are missing, only addresTitle is named in the exception.
   */
  @NonNull
  public static FragmentP310FirstScreenBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing leaves the block
    // with its ID so it can be reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. The
    // shared id variable carries out which lookup failed.
    missingId: {
      // Each step stores the ID in id before looking it up. After a break, id therefore holds
      // exactly the ID whose view was not found.
      id = R.id.addresTitle;
      // findChildViewById returns null when no descendant has the ID. The result is cast to the
      // declared local type on assignment, so a view of the wrong class raises ClassCastException
      // here rather than the missing-view exception below.
      TextView addresTitle = ViewBindings.findChildViewById(rootView, id);
      if (addresTitle == null) {
        break missingId;
      }

      id = R.id.applicantText;
      TextView applicantText = ViewBindings.findChildViewById(rootView, id);
      if (applicantText == null) {
        break missingId;
      }

      id = R.id.btnAddDocument;
      ConstraintLayout btnAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDocument == null) {
        break missingId;
      }

      // Resource ID names and field names do not always match in spelling: R.id.btn_choose_address
      // feeds btnChooseAddress. Searching the layout for one form will not find the other.
      id = R.id.btn_choose_address;
      GeneralSelectorButton btnChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseAddress == null) {
        break missingId;
      }

      id = R.id.btnEvaluate310;
      ButtonView btnEvaluate310 = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate310 == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_search_child_iin;
      GeneralSelectorButton btnSearchChildIin = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchChildIin == null) {
        break missingId;
      }

      id = R.id.btn_search_iin;
      GeneralSelectorButton btnSearchIin = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchIin == null) {
        break missingId;
      }

      id = R.id.btn_type_property;
      GeneralSelectorButton btnTypeProperty = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeProperty == null) {
        break missingId;
      }

      id = R.id.checkViewMyself;
      CheckView checkViewMyself = ViewBindings.findChildViewById(rootView, id);
      if (checkViewMyself == null) {
        break missingId;
      }

      id = R.id.choosedFileName;
      TextView choosedFileName = ViewBindings.findChildViewById(rootView, id);
      if (choosedFileName == null) {
        break missingId;
      }

      // Same naming split here: R.id.choosed_file_title fills choosedFileTitle, while the
      // neighbouring choosedFileName keeps the same spelling in both places.
      id = R.id.choosed_file_title;
      TextView choosedFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosedFileTitle == null) {
        break missingId;
      }

      id = R.id.contactPhone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.containerParent;
      LinearLayout containerParent = ViewBindings.findChildViewById(rootView, id);
      if (containerParent == null) {
        break missingId;
      }

      id = R.id.containerTrusted;
      LinearLayout containerTrusted = ViewBindings.findChildViewById(rootView, id);
      if (containerTrusted == null) {
        break missingId;
      }

      id = R.id.content;
      MGovEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateDogovor;
      GeneralSelectorButton dateDogovor = ViewBindings.findChildViewById(rootView, id);
      if (dateDogovor == null) {
        break missingId;
      }

      // Declared as View, so this check only proves presence. The same holds for all six divider
      // lookups.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      // The ID eds_only_p310 maps to field edsOnlyP310. A custom widget class must match
      // EdsOnlyView, or the typed assignment fails.
      id = R.id.eds_only_p310;
      EdsOnlyView edsOnlyP310 = ViewBindings.findChildViewById(rootView, id);
      if (edsOnlyP310 == null) {
        break missingId;
      }

      id = R.id.fioNotarius;
      MGovEditText fioNotarius = ViewBindings.findChildViewById(rootView, id);
      if (fioNotarius == null) {
        break missingId;
      }

      id = R.id.freeTxt;
      TextView freeTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeTxt == null) {
        break missingId;
      }

      id = R.id.iinChildText;
      TextView iinChildText = ViewBindings.findChildViewById(rootView, id);
      if (iinChildText == null) {
        break missingId;
      }

      id = R.id.iinTrusted;
      TextView iinTrusted = ViewBindings.findChildViewById(rootView, id);
      if (iinTrusted == null) {
        break missingId;
      }

      id = R.id.numberDogovor;
      MGovEditText numberDogovor = ViewBindings.findChildViewById(rootView, id);
      if (numberDogovor == null) {
        break missingId;
      }

      id = R.id.owner;
      RadioButton owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      // This local holds a RadioButton found by ID. It is unrelated to the ViewGroup parameter
      // named parent in inflate, since the two live in different methods.
      id = R.id.parent;
      RadioButton parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.phoneInputp310;
      PhoneEditText phoneInputp310 = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputp310 == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.radioGroupOwner;
      RadioGroup radioGroupOwner = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOwner == null) {
        break missingId;
      }

      id = R.id.radioGroupP310;
      RadioGroup radioGroupP310 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupP310 == null) {
        break missingId;
      }

      id = R.id.servicePriceTimeView;
      ConstraintLayout servicePriceTimeView = ViewBindings.findChildViewById(rootView, id);
      if (servicePriceTimeView == null) {
        break missingId;
      }

      id = R.id.textChooseBtn;
      TextView textChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (textChooseBtn == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timeTextUnder;
      TextView timeTextUnder = ViewBindings.findChildViewById(rootView, id);
      if (timeTextUnder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The toolbar lookup follows the same rule as the others: a missing toolbar aborts the whole
      // binding rather than leaving the field unset.
      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trusted;
      RadioButton trusted = ViewBindings.findChildViewById(rootView, id);
      if (trusted == null) {
        break missingId;
      }

      id = R.id.tv_child_list_title;
      TextView tvChildListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildListTitle == null) {
        break missingId;
      }

      id = R.id.type1;
      RadioButton type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      RadioButton type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      RadioButton type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.typeOfProperty;
      TextView typeOfProperty = ViewBindings.findChildViewById(rootView, id);
      if (typeOfProperty == null) {
        break missingId;
      }

      id = R.id.typeStatement;
      TextView typeStatement = ViewBindings.findChildViewById(rootView, id);
      if (typeStatement == null) {
        break missingId;
      }

      // Last of the required lookups. Adding a new required view means adding a step like this, a
      // field, a constructor parameter and an assignment, all kept in the same order.
      id = R.id.whoYouText;
      TextView whoYouText = ViewBindings.findChildViewById(rootView, id);
      if (whoYouText == null) {
        break missingId;
      }

      // Reached only when all 50 child lookups found their views. The cast to LinearLayout throws
      // ClassCastException if the root is some other class.
      return new FragmentP310FirstScreenBinding((LinearLayout) rootView, addresTitle,
          applicantText, btnAddDocument, btnChooseAddress, btnEvaluate310, btnNext,
          btnSearchChildIin, btnSearchIin, btnTypeProperty, checkViewMyself, choosedFileName,
          choosedFileTitle, contactPhone, containerParent, containerTrusted, content, dateDogovor,
          divider1, divider2, divider3, divider4, divider5, divider6, edsOnlyP310, fioNotarius,
          freeTxt, iinChildText, iinTrusted, numberDogovor, owner, parent, phoneInputp310, priceText,
          radioGroupOwner, radioGroupP310, servicePriceTimeView, textChooseBtn, textTitle, timeText,
          timeTextUnder, title, toolbar, trusted, tvChildListTitle, type1, type2, type3,
          typeOfProperty, typeStatement, whoYouText);
    }
    // Runs only after a break out of the block. getResourceName turns the numeric ID into its
    // package:id/name form, so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. The exception propagates unchanged through inflate to
    // its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
