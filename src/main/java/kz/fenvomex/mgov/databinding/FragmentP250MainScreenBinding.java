/*
 * Binds the views of one inflated layout resource to typed, final fields, so a screen can reach
 * its widgets without repeating lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind; both routes end in bind. bind looks
 * up every expected child by resource id in a fixed order and hands the results to the private
 * constructor. If any child is absent, bind stops at the first absent id and throws a
 * NullPointerException naming it, so a returned binding has every field non-null. The binding
 * holds view references only and keeps no other state.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.IINEditText;
import kz.fenvomex.mgov.common.widgets.MGovEditText;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.PhoneEditText;

/**
 * Implements ViewBinding, whose contract is getRoot; the other static members exist to build an
 * instance. Each public field is final and set once in the constructor, so it refers to the same
 * view for the binding's whole life.
 */
public final class FragmentP250MainScreenBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. It is the view passed to bind,
   * narrowed there to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ButtonView fields come from the app's widgets package. Each is a link in the lookup chain in
   * bind, so a layout lacking any of them makes bind throw rather than leave the field null.
   */
  @NonNull
  public final ButtonView addBankInfoButton;

  @NonNull
  public final ButtonView addBuildingInfoButton;

  @NonNull
  public final ButtonView addCashInfoButton;

  @NonNull
  public final ButtonView addCreditDebitArrearsAvailabilityButton;

  /**
   * Three fields share the addCreditDebitArrearsAvailability prefix: a LinearLayout, a ButtonView
   * and a RecyclerView. The same trio of types repeats under the addSecuritiesAvailabilityLayout
   * and addUnitInvestFundAvailabilityLayout prefixes below.
   */
  @NonNull
  public final LinearLayout addCreditDebitArrearsAvailabilityLayout;

  /**
   * RecyclerView fields receive the view only. No adapter or layout manager is set in this class,
   * so the caller must attach both before a list can show items.
   */
  @NonNull
  public final RecyclerView addCreditDebitArrearsAvailabilityRecyclerView;

  @NonNull
  public final ButtonView addJobPlaceButton;

  @NonNull
  public final ButtonView addLEShareInfoButton;

  @NonNull
  public final ButtonView addRealEstateButton;

  @NonNull
  public final LinearLayout addSecuritiesAvailabilityLayout;

  @NonNull
  public final ButtonView addSecuritiesAvailabilityLayoutButtonView;

  @NonNull
  public final RecyclerView addSecuritiesAvailabilityLayoutRecyclerView;

  @NonNull
  public final LinearLayout addUnitInvestFundAvailabilityLayout;

  @NonNull
  public final ButtonView addUnitInvestFundAvailabilityLayoutButtonView;

  @NonNull
  public final RecyclerView addUnitInvestFundAvailabilityLayoutRecyclerView;

  @NonNull
  public final ButtonView addVehicleButton;

  /**
   * RadioButton fields are bound individually as well as through the RadioGroup fields. A caller
   * can therefore compare a group's checked id with a button's getId, or check a button directly.
   */
  @NonNull
  public final RadioButton anotherDeclarationRadioButton;

  /**
   * Typed as AppCompatCheckBox rather than the framework CheckBox. The lookup in bind assigns
   * whatever view carries this id to that type.
   */
  @NonNull
  public final AppCompatCheckBox bankInfoCheckBox;

  @NonNull
  public final RecyclerView bankInfoOutsideCountryRecyclerView;

  @NonNull
  public final RecyclerView buildingDevelopersRecyclerView;

  @NonNull
  public final RecyclerView cashInfoRecyclerView;

  /**
   * TextView fields with the chose prefix are bound as plain TextView and get no listeners from
   * this class. Any click handling must be set by the caller after binding.
   */
  @NonNull
  public final TextView choseDateDeclarationTextView;

  @NonNull
  public final TextView choseDateTextView;

  @NonNull
  public final TextView choseTaxCodeTextView;

  @NonNull
  public final TextView choseTaxOrgChildTextView;

  @NonNull
  public final TextView choseTaxOrgTextView;

  @NonNull
  public final AppCompatCheckBox creditDebitArrearsAvailabilityCheckBox;

  /**
   * RadioGroup fields expose the group itself; listening for changes is left to callers.
   * getCheckedRadioButtonId returns -1 for a group with nothing checked.
   */
  @NonNull
  public final RadioGroup declarationForWhomRadioGroup;

  @NonNull
  public final TextView declarationInfoTextView;

  @NonNull
  public final RadioGroup declarationTypeRadioGroup;

  /**
   * divider1 and divider3 are typed no narrower than View. Only View methods such as setVisibility
   * are available through them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider3;

  @NonNull
  public final RadioButton extraByNotificationRadioButton;

  @NonNull
  public final RadioButton extraDeclarationRadioButton;

  @NonNull
  public final TextView fioTextView;

  @NonNull
  public final RadioButton firstDeclarationRadioButton;

  @NonNull
  public final RadioButton forOtherRadioButton;

  @NonNull
  public final AppCompatCheckBox haveBankAccountCheckBox;

  /**
   * IINEditText, MGovEditText and PhoneEditText come from the app's own widgets package. This
   * class only stores them and calls none of their methods.
   */
  @NonNull
  public final IINEditText iinEditText;

  @NonNull
  public final MGovEditText individualEntrepreneurActivesAmountEditText;

  @NonNull
  public final RecyclerView jobPlaceRecyclerView;

  @NonNull
  public final TextView lawRepresentativeFullNameTextView;

  @NonNull
  public final IINEditText lawRepresentativeIinEditText;

  /**
   * LinearLayout fields other than the root are bound by id like any child. That lets a caller
   * show or hide a whole section through one reference instead of touching each of its children.
   */
  @NonNull
  public final LinearLayout lawRepresentativeLayout;

  @NonNull
  public final LinearLayout layoutBankInfoOutsideCountry;

  @NonNull
  public final LinearLayout layoutLE;

  @NonNull
  public final AppCompatCheckBox leShareInfoCheckBox;

  @NonNull
  public final RecyclerView legalEntitiesShareRecyclerView;

  @NonNull
  public final ButtonView makeRequestButton;

  @NonNull
  public final RadioButton mySelfRadioButton;

  @NonNull
  public final MGovEditText numberDeclarationByNotificationEditText;

  @NonNull
  public final ButtonView otherPropertiesButtonView;

  @NonNull
  public final AppCompatCheckBox otherPropertiesCheckBox;

  @NonNull
  public final LinearLayout otherPropertiesLayout;

  @NonNull
  public final RecyclerView otherPropertiesRecyclerView;

  @NonNull
  public final PhoneEditText phoneEditText;

  @NonNull
  public final RecyclerView realEstatesRecyclerView;

  @NonNull
  public final TextView recipientFullName;

  @NonNull
  public final MGovEditText recipientFullNameEditText;

  @NonNull
  public final TextView recipientLawFullName;

  /**
   * Declared as TextView despite the EditText suffix in its name, and bind looks it up as a
   * TextView. Callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView recipientLawFullNameEditText;

  @NonNull
  public final RadioGroup residenceAttributeRadioGroup;

  @NonNull
  public final RadioButton rkResidentFalseButton;

  @NonNull
  public final RadioButton rkResidentTrueButton;

  @NonNull
  public final AppCompatCheckBox securitiesAvailabilityCheckBox;

  /**
   * Like every field here it is required, so a layout variant without a view of this id cannot be
   * bound.
   */
  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final AppCompatCheckBox unitInvestFundAvailabilityCheckBox;

  @NonNull
  public final RecyclerView vehicleRecyclerView;

  @NonNull
  public final TextView whoYouText;

  @NonNull
  public final IINEditText wifeHusbandIINEditText;

  @NonNull
  public final TextView wifeHusbandNameTextView;

  /**
   * Private, so instances come only from bind, which has found every argument before calling.
   * Parameters follow the alphabetical field order, and many share a type. Passing two same-typed
   * views in swapped order would still compile, silently binding the wrong views, so argument
   * order in bind must match exactly.
   */
  private FragmentP250MainScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView addBankInfoButton, @NonNull ButtonView addBuildingInfoButton,
      @NonNull ButtonView addCashInfoButton,
      @NonNull ButtonView addCreditDebitArrearsAvailabilityButton,
      @NonNull LinearLayout addCreditDebitArrearsAvailabilityLayout,
      @NonNull RecyclerView addCreditDebitArrearsAvailabilityRecyclerView,
      @NonNull ButtonView addJobPlaceButton, @NonNull ButtonView addLEShareInfoButton,
      @NonNull ButtonView addRealEstateButton, @NonNull LinearLayout addSecuritiesAvailabilityLayout,
      @NonNull ButtonView addSecuritiesAvailabilityLayoutButtonView,
      @NonNull RecyclerView addSecuritiesAvailabilityLayoutRecyclerView,
      @NonNull LinearLayout addUnitInvestFundAvailabilityLayout,
      @NonNull ButtonView addUnitInvestFundAvailabilityLayoutButtonView,
      @NonNull RecyclerView addUnitInvestFundAvailabilityLayoutRecyclerView,
      @NonNull ButtonView addVehicleButton, @NonNull RadioButton anotherDeclarationRadioButton,
      @NonNull AppCompatCheckBox bankInfoCheckBox,
      @NonNull RecyclerView bankInfoOutsideCountryRecyclerView,
      @NonNull RecyclerView buildingDevelopersRecyclerView,
      @NonNull RecyclerView cashInfoRecyclerView, @NonNull TextView choseDateDeclarationTextView,
      @NonNull TextView choseDateTextView, @NonNull TextView choseTaxCodeTextView,
      @NonNull TextView choseTaxOrgChildTextView, @NonNull TextView choseTaxOrgTextView,
      @NonNull AppCompatCheckBox creditDebitArrearsAvailabilityCheckBox,
      @NonNull RadioGroup declarationForWhomRadioGroup, @NonNull TextView declarationInfoTextView,
      @NonNull RadioGroup declarationTypeRadioGroup, @NonNull View divider1, @NonNull View divider3,
      @NonNull RadioButton extraByNotificationRadioButton,
      @NonNull RadioButton extraDeclarationRadioButton, @NonNull TextView fioTextView,
      @NonNull RadioButton firstDeclarationRadioButton, @NonNull RadioButton forOtherRadioButton,
      @NonNull AppCompatCheckBox haveBankAccountCheckBox, @NonNull IINEditText iinEditText,
      @NonNull MGovEditText individualEntrepreneurActivesAmountEditText,
      @NonNull RecyclerView jobPlaceRecyclerView,
      @NonNull TextView lawRepresentativeFullNameTextView,
      @NonNull IINEditText lawRepresentativeIinEditText,
      @NonNull LinearLayout lawRepresentativeLayout,
      @NonNull LinearLayout layoutBankInfoOutsideCountry, @NonNull LinearLayout layoutLE,
      @NonNull AppCompatCheckBox leShareInfoCheckBox,
      @NonNull RecyclerView legalEntitiesShareRecyclerView, @NonNull ButtonView makeRequestButton,
      @NonNull RadioButton mySelfRadioButton,
      @NonNull MGovEditText numberDeclarationByNotificationEditText,
      @NonNull ButtonView otherPropertiesButtonView,
      @NonNull AppCompatCheckBox otherPropertiesCheckBox,
      @NonNull LinearLayout otherPropertiesLayout,
      @NonNull RecyclerView otherPropertiesRecyclerView, @NonNull PhoneEditText phoneEditText,
      @NonNull RecyclerView realEstatesRecyclerView, @NonNull TextView recipientFullName,
      @NonNull MGovEditText recipientFullNameEditText, @NonNull TextView recipientLawFullName,
      @NonNull TextView recipientLawFullNameEditText,
      @NonNull RadioGroup residenceAttributeRadioGroup,
      @NonNull RadioButton rkResidentFalseButton, @NonNull RadioButton rkResidentTrueButton,
      @NonNull AppCompatCheckBox securitiesAvailabilityCheckBox, @NonNull MGovToolbar toolbar,
      @NonNull AppCompatCheckBox unitInvestFundAvailabilityCheckBox,
      @NonNull RecyclerView vehicleRecyclerView, @NonNull TextView whoYouText,
      @NonNull IINEditText wifeHusbandIINEditText, @NonNull TextView wifeHusbandNameTextView) {
    // Plain assignments with no validation; bind has already null-checked each view before
    // calling.
    this.rootView = rootView;
    this.addBankInfoButton = addBankInfoButton;
    this.addBuildingInfoButton = addBuildingInfoButton;
    this.addCashInfoButton = addCashInfoButton;
    this.addCreditDebitArrearsAvailabilityButton = addCreditDebitArrearsAvailabilityButton;
    this.addCreditDebitArrearsAvailabilityLayout = addCreditDebitArrearsAvailabilityLayout;
    this.addCreditDebitArrearsAvailabilityRecyclerView = addCreditDebitArrearsAvailabilityRecyclerView;
    this.addJobPlaceButton = addJobPlaceButton;
    this.addLEShareInfoButton = addLEShareInfoButton;
    this.addRealEstateButton = addRealEstateButton;
    this.addSecuritiesAvailabilityLayout = addSecuritiesAvailabilityLayout;
    this.addSecuritiesAvailabilityLayoutButtonView = addSecuritiesAvailabilityLayoutButtonView;
    this.addSecuritiesAvailabilityLayoutRecyclerView = addSecuritiesAvailabilityLayoutRecyclerView;
    this.addUnitInvestFundAvailabilityLayout = addUnitInvestFundAvailabilityLayout;
    this.addUnitInvestFundAvailabilityLayoutButtonView = addUnitInvestFundAvailabilityLayoutButtonView;
    this.addUnitInvestFundAvailabilityLayoutRecyclerView = addUnitInvestFundAvailabilityLayoutRecyclerView;
    this.addVehicleButton = addVehicleButton;
    this.anotherDeclarationRadioButton = anotherDeclarationRadioButton;
    this.bankInfoCheckBox = bankInfoCheckBox;
    this.bankInfoOutsideCountryRecyclerView = bankInfoOutsideCountryRecyclerView;
    this.buildingDevelopersRecyclerView = buildingDevelopersRecyclerView;
    this.cashInfoRecyclerView = cashInfoRecyclerView;
    this.choseDateDeclarationTextView = choseDateDeclarationTextView;
    this.choseDateTextView = choseDateTextView;
    this.choseTaxCodeTextView = choseTaxCodeTextView;
    this.choseTaxOrgChildTextView = choseTaxOrgChildTextView;
    this.choseTaxOrgTextView = choseTaxOrgTextView;
    this.creditDebitArrearsAvailabilityCheckBox = creditDebitArrearsAvailabilityCheckBox;
    this.declarationForWhomRadioGroup = declarationForWhomRadioGroup;
    this.declarationInfoTextView = declarationInfoTextView;
    this.declarationTypeRadioGroup = declarationTypeRadioGroup;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.extraByNotificationRadioButton = extraByNotificationRadioButton;
    this.extraDeclarationRadioButton = extraDeclarationRadioButton;
    this.fioTextView = fioTextView;
    this.firstDeclarationRadioButton = firstDeclarationRadioButton;
    this.forOtherRadioButton = forOtherRadioButton;
    this.haveBankAccountCheckBox = haveBankAccountCheckBox;
    this.iinEditText = iinEditText;
    this.individualEntrepreneurActivesAmountEditText = individualEntrepreneurActivesAmountEditText;
    this.jobPlaceRecyclerView = jobPlaceRecyclerView;
    this.lawRepresentativeFullNameTextView = lawRepresentativeFullNameTextView;
    this.lawRepresentativeIinEditText = lawRepresentativeIinEditText;
    this.lawRepresentativeLayout = lawRepresentativeLayout;
    this.layoutBankInfoOutsideCountry = layoutBankInfoOutsideCountry;
    this.layoutLE = layoutLE;
    this.leShareInfoCheckBox = leShareInfoCheckBox;
    this.legalEntitiesShareRecyclerView = legalEntitiesShareRecyclerView;
    this.makeRequestButton = makeRequestButton;
    this.mySelfRadioButton = mySelfRadioButton;
    this.numberDeclarationByNotificationEditText = numberDeclarationByNotificationEditText;
    this.otherPropertiesButtonView = otherPropertiesButtonView;
    this.otherPropertiesCheckBox = otherPropertiesCheckBox;
    this.otherPropertiesLayout = otherPropertiesLayout;
    this.otherPropertiesRecyclerView = otherPropertiesRecyclerView;
    this.phoneEditText = phoneEditText;
    this.realEstatesRecyclerView = realEstatesRecyclerView;
    this.recipientFullName = recipientFullName;
    this.recipientFullNameEditText = recipientFullNameEditText;
    this.recipientLawFullName = recipientLawFullName;
    this.recipientLawFullNameEditText = recipientLawFullNameEditText;
    this.residenceAttributeRadioGroup = residenceAttributeRadioGroup;
    this.rkResidentFalseButton = rkResidentFalseButton;
    this.rkResidentTrueButton = rkResidentTrueButton;
    this.securitiesAvailabilityCheckBox = securitiesAvailabilityCheckBox;
    this.toolbar = toolbar;
    this.unitInvestFundAvailabilityCheckBox = unitInvestFundAvailabilityCheckBox;
    this.vehicleRecyclerView = vehicleRecyclerView;
    this.whoYouText = whoYouText;
    this.wifeHusbandIINEditText = wifeHusbandIINEditText;
    this.wifeHusbandNameTextView = wifeHusbandNameTextView;
  }

  /**
   * Returns the root narrowed to LinearLayout, a covariant override of the View return in
   * ViewBinding, so callers need no cast. This is the view to return from a fragment's
   * onCreateView or pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers without a parent. With no parent, the root's layout_ attributes
   * from the XML produce no layout params, so whoever attaches the root supplies them.
   */
  @NonNull
  public static FragmentP250MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent never reaches addView, because attachToParent is false here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, then binds, in one step. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentP250MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachment is wanted, so inflate returns the inflated root rather
    // than the parent. A non-null parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_p250_main_screen, parent, false);
    if (attachToParent) {
      // The root is attached here, after inflation. With attachToParent true and a null parent,
      // this call throws NullPointerException before any binding happens.
      parent.addView(root);
    }
    // bind performs every lookup. If it throws, a root already added to parent when attachToParent
    // was true stays attached.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by a fragment created with a layout id. The
   * signature takes any View, but the final step casts it to LinearLayout.
   */
  @NonNull
  public static FragmentP250MainScreenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // The block's last statement returns, so control can only leave the block early through a
    // break. That is why the throwing code after the block needs no condition.
    missingId: {
      // id is written before each lookup, so on a break it holds exactly the id that failed.
      // Moving an assignment after its lookup would report the previous id instead.
      id = R.id.addBankInfoButton;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. Its generic return takes the declared variable type, so a view of another class
      // under this id throws ClassCastException here instead of breaking out.
      ButtonView addBankInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankInfoButton == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field names, which decides the reported id. If both
      // addCashInfoButton and toolbar were absent, the exception would name addCashInfoButton;
      // only after that view is restored would the next run report toolbar.
      id = R.id.addBuildingInfoButton;
      ButtonView addBuildingInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (addBuildingInfoButton == null) {
        break missingId;
      }

      id = R.id.addCashInfoButton;
      ButtonView addCashInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (addCashInfoButton == null) {
        break missingId;
      }

      id = R.id.addCreditDebitArrearsAvailabilityButton;
      ButtonView addCreditDebitArrearsAvailabilityButton = ViewBindings.findChildViewById(rootView, id);
      if (addCreditDebitArrearsAvailabilityButton == null) {
        break missingId;
      }

      // Each view is searched from rootView at any depth. The binding never checks that a view
      // with a child-like name actually sits inside this layout.
      id = R.id.addCreditDebitArrearsAvailabilityLayout;
      LinearLayout addCreditDebitArrearsAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCreditDebitArrearsAvailabilityLayout == null) {
        break missingId;
      }

      id = R.id.addCreditDebitArrearsAvailabilityRecyclerView;
      RecyclerView addCreditDebitArrearsAvailabilityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addCreditDebitArrearsAvailabilityRecyclerView == null) {
        break missingId;
      }

      id = R.id.addJobPlaceButton;
      ButtonView addJobPlaceButton = ViewBindings.findChildViewById(rootView, id);
      if (addJobPlaceButton == null) {
        break missingId;
      }

      id = R.id.addLEShareInfoButton;
      ButtonView addLEShareInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (addLEShareInfoButton == null) {
        break missingId;
      }

      id = R.id.addRealEstateButton;
      ButtonView addRealEstateButton = ViewBindings.findChildViewById(rootView, id);
      if (addRealEstateButton == null) {
        break missingId;
      }

      id = R.id.addSecuritiesAvailabilityLayout;
      LinearLayout addSecuritiesAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSecuritiesAvailabilityLayout == null) {
        break missingId;
      }

      id = R.id.addSecuritiesAvailabilityLayoutButtonView;
      ButtonView addSecuritiesAvailabilityLayoutButtonView = ViewBindings.findChildViewById(rootView, id);
      if (addSecuritiesAvailabilityLayoutButtonView == null) {
        break missingId;
      }

      id = R.id.addSecuritiesAvailabilityLayoutRecyclerView;
      RecyclerView addSecuritiesAvailabilityLayoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addSecuritiesAvailabilityLayoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.addUnitInvestFundAvailabilityLayout;
      LinearLayout addUnitInvestFundAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (addUnitInvestFundAvailabilityLayout == null) {
        break missingId;
      }

      id = R.id.addUnitInvestFundAvailabilityLayoutButtonView;
      ButtonView addUnitInvestFundAvailabilityLayoutButtonView = ViewBindings.findChildViewById(rootView, id);
      if (addUnitInvestFundAvailabilityLayoutButtonView == null) {
        break missingId;
      }

      id = R.id.addUnitInvestFundAvailabilityLayoutRecyclerView;
      RecyclerView addUnitInvestFundAvailabilityLayoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addUnitInvestFundAvailabilityLayoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.addVehicleButton;
      ButtonView addVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = R.id.anotherDeclarationRadioButton;
      RadioButton anotherDeclarationRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (anotherDeclarationRadioButton == null) {
        break missingId;
      }

      id = R.id.bankInfoCheckBox;
      AppCompatCheckBox bankInfoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoCheckBox == null) {
        break missingId;
      }

      // No lookup may fail and no field is Nullable. Every layout configuration that reaches bind
      // must contain all of these ids.
      id = R.id.bankInfoOutsideCountryRecyclerView;
      RecyclerView bankInfoOutsideCountryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoOutsideCountryRecyclerView == null) {
        break missingId;
      }

      id = R.id.buildingDevelopersRecyclerView;
      RecyclerView buildingDevelopersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (buildingDevelopersRecyclerView == null) {
        break missingId;
      }

      id = R.id.cashInfoRecyclerView;
      RecyclerView cashInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cashInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.choseDateDeclarationTextView;
      TextView choseDateDeclarationTextView = ViewBindings.findChildViewById(rootView, id);
      if (choseDateDeclarationTextView == null) {
        break missingId;
      }

      id = R.id.choseDateTextView;
      TextView choseDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (choseDateTextView == null) {
        break missingId;
      }

      id = R.id.choseTaxCodeTextView;
      TextView choseTaxCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (choseTaxCodeTextView == null) {
        break missingId;
      }

      id = R.id.choseTaxOrgChildTextView;
      TextView choseTaxOrgChildTextView = ViewBindings.findChildViewById(rootView, id);
      if (choseTaxOrgChildTextView == null) {
        break missingId;
      }

      id = R.id.choseTaxOrgTextView;
      TextView choseTaxOrgTextView = ViewBindings.findChildViewById(rootView, id);
      if (choseTaxOrgTextView == null) {
        break missingId;
      }

      id = R.id.creditDebitArrearsAvailabilityCheckBox;
      AppCompatCheckBox creditDebitArrearsAvailabilityCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (creditDebitArrearsAvailabilityCheckBox == null) {
        break missingId;
      }

      id = R.id.declarationForWhomRadioGroup;
      RadioGroup declarationForWhomRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (declarationForWhomRadioGroup == null) {
        break missingId;
      }

      id = R.id.declarationInfoTextView;
      TextView declarationInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (declarationInfoTextView == null) {
        break missingId;
      }

      id = R.id.declarationTypeRadioGroup;
      RadioGroup declarationTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (declarationTypeRadioGroup == null) {
        break missingId;
      }

      // For a plain View target the type cannot mismatch, so only absence can stop the chain here.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.extraByNotificationRadioButton;
      RadioButton extraByNotificationRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (extraByNotificationRadioButton == null) {
        break missingId;
      }

      id = R.id.extraDeclarationRadioButton;
      RadioButton extraDeclarationRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (extraDeclarationRadioButton == null) {
        break missingId;
      }

      id = R.id.fioTextView;
      TextView fioTextView = ViewBindings.findChildViewById(rootView, id);
      if (fioTextView == null) {
        break missingId;
      }

      id = R.id.firstDeclarationRadioButton;
      RadioButton firstDeclarationRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstDeclarationRadioButton == null) {
        break missingId;
      }

      id = R.id.forOtherRadioButton;
      RadioButton forOtherRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (forOtherRadioButton == null) {
        break missingId;
      }

      id = R.id.haveBankAccountCheckBox;
      AppCompatCheckBox haveBankAccountCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (haveBankAccountCheckBox == null) {
        break missingId;
      }

      // If two views in the tree carry the same id, the search returns one of them and the other
      // is not bound. bind reports no duplicates.
      id = R.id.iinEditText;
      IINEditText iinEditText = ViewBindings.findChildViewById(rootView, id);
      if (iinEditText == null) {
        break missingId;
      }

      id = R.id.individualEntrepreneurActivesAmountEditText;
      MGovEditText individualEntrepreneurActivesAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (individualEntrepreneurActivesAmountEditText == null) {
        break missingId;
      }

      id = R.id.jobPlaceRecyclerView;
      RecyclerView jobPlaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobPlaceRecyclerView == null) {
        break missingId;
      }

      id = R.id.lawRepresentativeFullNameTextView;
      TextView lawRepresentativeFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lawRepresentativeFullNameTextView == null) {
        break missingId;
      }

      id = R.id.lawRepresentativeIinEditText;
      IINEditText lawRepresentativeIinEditText = ViewBindings.findChildViewById(rootView, id);
      if (lawRepresentativeIinEditText == null) {
        break missingId;
      }

      id = R.id.lawRepresentativeLayout;
      LinearLayout lawRepresentativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lawRepresentativeLayout == null) {
        break missingId;
      }

      id = R.id.layoutBankInfoOutsideCountry;
      LinearLayout layoutBankInfoOutsideCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankInfoOutsideCountry == null) {
        break missingId;
      }

      id = R.id.layoutLE;
      LinearLayout layoutLE = ViewBindings.findChildViewById(rootView, id);
      if (layoutLE == null) {
        break missingId;
      }

      id = R.id.leShareInfoCheckBox;
      AppCompatCheckBox leShareInfoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (leShareInfoCheckBox == null) {
        break missingId;
      }

      id = R.id.legalEntitiesShareRecyclerView;
      RecyclerView legalEntitiesShareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (legalEntitiesShareRecyclerView == null) {
        break missingId;
      }

      // Reaching this lookup means all earlier ids were found. On a later break those found views
      // are simply dropped, leaving no partial binding behind.
      id = R.id.makeRequestButton;
      ButtonView makeRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (makeRequestButton == null) {
        break missingId;
      }

      id = R.id.mySelfRadioButton;
      RadioButton mySelfRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mySelfRadioButton == null) {
        break missingId;
      }

      id = R.id.numberDeclarationByNotificationEditText;
      MGovEditText numberDeclarationByNotificationEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberDeclarationByNotificationEditText == null) {
        break missingId;
      }

      id = R.id.otherPropertiesButtonView;
      ButtonView otherPropertiesButtonView = ViewBindings.findChildViewById(rootView, id);
      if (otherPropertiesButtonView == null) {
        break missingId;
      }

      id = R.id.otherPropertiesCheckBox;
      AppCompatCheckBox otherPropertiesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (otherPropertiesCheckBox == null) {
        break missingId;
      }

      id = R.id.otherPropertiesLayout;
      LinearLayout otherPropertiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherPropertiesLayout == null) {
        break missingId;
      }

      id = R.id.otherPropertiesRecyclerView;
      RecyclerView otherPropertiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherPropertiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      PhoneEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.realEstatesRecyclerView;
      RecyclerView realEstatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (realEstatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recipientFullName;
      TextView recipientFullName = ViewBindings.findChildViewById(rootView, id);
      if (recipientFullName == null) {
        break missingId;
      }

      id = R.id.recipientFullNameEditText;
      MGovEditText recipientFullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (recipientFullNameEditText == null) {
        break missingId;
      }

      id = R.id.recipientLawFullName;
      TextView recipientLawFullName = ViewBindings.findChildViewById(rootView, id);
      if (recipientLawFullName == null) {
        break missingId;
      }

      // Looked up as TextView, matching the field type, so any TextView subclass, EditText
      // included, passes this step.
      id = R.id.recipientLawFullNameEditText;
      TextView recipientLawFullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (recipientLawFullNameEditText == null) {
        break missingId;
      }

      id = R.id.residenceAttributeRadioGroup;
      RadioGroup residenceAttributeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (residenceAttributeRadioGroup == null) {
        break missingId;
      }

      id = R.id.rkResidentFalseButton;
      RadioButton rkResidentFalseButton = ViewBindings.findChildViewById(rootView, id);
      if (rkResidentFalseButton == null) {
        break missingId;
      }

      id = R.id.rkResidentTrueButton;
      RadioButton rkResidentTrueButton = ViewBindings.findChildViewById(rootView, id);
      if (rkResidentTrueButton == null) {
        break missingId;
      }

      id = R.id.securitiesAvailabilityCheckBox;
      AppCompatCheckBox securitiesAvailabilityCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (securitiesAvailabilityCheckBox == null) {
        break missingId;
      }

      // The search is scoped to rootView. A view with this id elsewhere in the window, outside the
      // inflated tree, is not found.
      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unitInvestFundAvailabilityCheckBox;
      AppCompatCheckBox unitInvestFundAvailabilityCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (unitInvestFundAvailabilityCheckBox == null) {
        break missingId;
      }

      id = R.id.vehicleRecyclerView;
      RecyclerView vehicleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRecyclerView == null) {
        break missingId;
      }

      id = R.id.whoYouText;
      TextView whoYouText = ViewBindings.findChildViewById(rootView, id);
      if (whoYouText == null) {
        break missingId;
      }

      id = R.id.wifeHusbandIINEditText;
      IINEditText wifeHusbandIINEditText = ViewBindings.findChildViewById(rootView, id);
      if (wifeHusbandIINEditText == null) {
        break missingId;
      }

      // Last lookup. Past this check every local is non-null, which the constructor's NonNull
      // parameters rely on.
      id = R.id.wifeHusbandNameTextView;
      TextView wifeHusbandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (wifeHusbandNameTextView == null) {
        break missingId;
      }

      // None of the earlier steps checks the root's own type. A root that is not a LinearLayout
      // throws ClassCastException here, after every child lookup has succeeded.
      return new FragmentP250MainScreenBinding((LinearLayout) rootView, addBankInfoButton,
          addBuildingInfoButton, addCashInfoButton, addCreditDebitArrearsAvailabilityButton,
          addCreditDebitArrearsAvailabilityLayout, addCreditDebitArrearsAvailabilityRecyclerView,
          addJobPlaceButton, addLEShareInfoButton, addRealEstateButton,
          addSecuritiesAvailabilityLayout, addSecuritiesAvailabilityLayoutButtonView,
          addSecuritiesAvailabilityLayoutRecyclerView, addUnitInvestFundAvailabilityLayout,
          addUnitInvestFundAvailabilityLayoutButtonView,
          addUnitInvestFundAvailabilityLayoutRecyclerView, addVehicleButton,
          anotherDeclarationRadioButton, bankInfoCheckBox, bankInfoOutsideCountryRecyclerView,
          buildingDevelopersRecyclerView, cashInfoRecyclerView, choseDateDeclarationTextView,
          choseDateTextView, choseTaxCodeTextView, choseTaxOrgChildTextView, choseTaxOrgTextView,
          creditDebitArrearsAvailabilityCheckBox, declarationForWhomRadioGroup,
          declarationInfoTextView, declarationTypeRadioGroup, divider1, divider3,
          extraByNotificationRadioButton, extraDeclarationRadioButton, fioTextView,
          firstDeclarationRadioButton, forOtherRadioButton, haveBankAccountCheckBox, iinEditText,
          individualEntrepreneurActivesAmountEditText, jobPlaceRecyclerView,
          lawRepresentativeFullNameTextView, lawRepresentativeIinEditText, lawRepresentativeLayout,
          layoutBankInfoOutsideCountry, layoutLE, leShareInfoCheckBox,
          legalEntitiesShareRecyclerView, makeRequestButton, mySelfRadioButton,
          numberDeclarationByNotificationEditText, otherPropertiesButtonView,
          otherPropertiesCheckBox, otherPropertiesLayout, otherPropertiesRecyclerView, phoneEditText,
          realEstatesRecyclerView, recipientFullName, recipientFullNameEditText,
          recipientLawFullName, recipientLawFullNameEditText, residenceAttributeRadioGroup,
          rkResidentFalseButton, rkResidentTrueButton, securitiesAvailabilityCheckBox, toolbar,
          unitInvestFundAvailabilityCheckBox, vehicleRecyclerView, whoYouText,
          wifeHusbandIINEditText, wifeHusbandNameTextView);
    }
    // Turns the int id into its full resource name in the form package:type/entry, for example
    // kz.fenvomex.mgov:id/toolbar, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and out of both inflate overloads; no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
