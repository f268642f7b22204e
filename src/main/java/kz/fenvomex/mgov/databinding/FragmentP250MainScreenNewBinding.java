/*
 * Exposes typed references to the views of the fragment_p250_main_screen_new layout and a bindable
 * P250ViewModelNew slot. The views include the toolbar, many checkboxes and text views, the text
 * inputs, selectors and the request button. Callers get an instance from one of the static inflate
 * or bind factories. Each factory passes this layout's resource id and a binding component to
 * ViewDataBinding, using DataBindingUtil's default component unless one is given. The protected
 * constructor only stores views that the implementing subclass has already resolved. setVm is left
 * abstract, so that subclass decides how a new view model reaches the views.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.PhoneEditText;
import kz.fenvomex.mgov.common.widgets.SelectItemView;
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.P250ViewModelNew;

/**
 * The class is abstract: it fixes the public view fields and the factories, and the subclass that
 * implements setVm does the work of reacting to the view model.
 */
public abstract class FragmentP250MainScreenNewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView addCashAboardInfo;

  @NonNull
  public final AppCompatTextView addCashInfo;

  @NonNull
  public final AppCompatTextView addCreditDebitArrearsAvailability;

  @NonNull
  public final AppCompatTextView addEstates;

  @NonNull
  public final AppCompatTextView addIntellectualProperties;

  @NonNull
  public final AppCompatTextView addInvestmentGolds;

  @NonNull
  public final AppCompatTextView addOtherProperties;

  @NonNull
  public final AppCompatTextView addParticipationInConstructions;

  @NonNull
  public final AppCompatTextView addParticipationInLegalEntity;

  @NonNull
  public final AppCompatTextView addPropertiesTransferredToTrust;

  @NonNull
  public final AppCompatTextView addSecuritiesAvailability;

  @NonNull
  public final AppCompatTextView addUnitInvestFundAvailability;

  @NonNull
  public final AppCompatTextView addVehicles;

  @NonNull
  public final SelectItemView additionalDeclByNotificationDate;

  @NonNull
  public final TextInputEditText additionalDeclByNotificationNumber;

  @NonNull
  public final AppCompatCheckBox cashInfoOutsideKZ;

  @NonNull
  public final AppCompatCheckBox creditDebitArrearsAvailability;

  @NonNull
  public final TextInputEditText declInfoDateEditText;

  @NonNull
  public final TextView declarantFullName;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final AppCompatCheckBox estates;

  @NonNull
  public final AppCompatCheckBox haveBankAccount;

  @NonNull
  public final AppCompatCheckBox iAmResponsible;

  @NonNull
  public final TextInputEditText iinEditText;

  @NonNull
  public final AppCompatCheckBox intellectualProperties;

  @NonNull
  public final AppCompatCheckBox investmentGolds;

  @NonNull
  public final AppCompatCheckBox legalRepresentative;

  @NonNull
  public final ButtonView makeRequestButton;

  @NonNull
  public final AppCompatCheckBox otherProperties;

  @NonNull
  public final AppCompatCheckBox participationInConstructions;

  @NonNull
  public final AppCompatCheckBox participationInLegalEntity;

  @NonNull
  public final PhoneEditText phoneEditText;

  @NonNull
  public final AppCompatCheckBox propertiesTransferredToTrust;

  @NonNull
  public final TextView representedPersonFullName;

  @NonNull
  public final TextInputEditText representedPersonIin;

  @NonNull
  public final SelectItemView residenceAttribute;

  @NonNull
  public final AppCompatCheckBox securitiesAvailability;

  @NonNull
  public final SelectItemView selectTaxpayerCategory;

  @NonNull
  public final SelectItemView selectedDeclType;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final SelectItemView taxOrgan;

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final AppCompatCheckBox unitInvestFundAvailability;

  @NonNull
  public final AppCompatCheckBox vehicles;

  @Bindable
  protected P250ViewModelNew mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will watch. The
   * view arguments come in the same order as the fields and are stored without checks.
   */
  protected FragmentP250MainScreenNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addCashAboardInfo, AppCompatTextView addCashInfo,
      AppCompatTextView addCreditDebitArrearsAvailability, AppCompatTextView addEstates,
      AppCompatTextView addIntellectualProperties, AppCompatTextView addInvestmentGolds,
      AppCompatTextView addOtherProperties, AppCompatTextView addParticipationInConstructions,
      AppCompatTextView addParticipationInLegalEntity,
      AppCompatTextView addPropertiesTransferredToTrust,
      AppCompatTextView addSecuritiesAvailability,
      AppCompatTextView addUnitInvestFundAvailability, AppCompatTextView addVehicles,
      SelectItemView additionalDeclByNotificationDate,
      TextInputEditText additionalDeclByNotificationNumber, AppCompatCheckBox cashInfoOutsideKZ,
      AppCompatCheckBox creditDebitArrearsAvailability, TextInputEditText declInfoDateEditText,
      TextView declarantFullName, TextInputEditText emailEditText, AppCompatCheckBox estates,
      AppCompatCheckBox haveBankAccount, AppCompatCheckBox iAmResponsible,
      TextInputEditText iinEditText, AppCompatCheckBox intellectualProperties,
      AppCompatCheckBox investmentGolds, AppCompatCheckBox legalRepresentative,
      ButtonView makeRequestButton, AppCompatCheckBox otherProperties,
      AppCompatCheckBox participationInConstructions,
      AppCompatCheckBox participationInLegalEntity, PhoneEditText phoneEditText,
      AppCompatCheckBox propertiesTransferredToTrust, TextView representedPersonFullName,
      TextInputEditText representedPersonIin, SelectItemView residenceAttribute,
      AppCompatCheckBox securitiesAvailability, SelectItemView selectTaxpayerCategory,
      SelectItemView selectedDeclType, TextView serviceName, SelectItemView taxOrgan,
      MGovToolbar toolbar, AppCompatCheckBox unitInvestFundAvailability, AppCompatCheckBox vehicles) {
    // Java requires the base constructor to run before any field is assigned. It records the
    // binding component, the root view and the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCashAboardInfo = addCashAboardInfo;
    this.addCashInfo = addCashInfo;
    this.addCreditDebitArrearsAvailability = addCreditDebitArrearsAvailability;
    this.addEstates = addEstates;
    this.addIntellectualProperties = addIntellectualProperties;
    this.addInvestmentGolds = addInvestmentGolds;
    this.addOtherProperties = addOtherProperties;
    this.addParticipationInConstructions = addParticipationInConstructions;
    this.addParticipationInLegalEntity = addParticipationInLegalEntity;
    this.addPropertiesTransferredToTrust = addPropertiesTransferredToTrust;
    this.addSecuritiesAvailability = addSecuritiesAvailability;
    this.addUnitInvestFundAvailability = addUnitInvestFundAvailability;
    this.addVehicles = addVehicles;
    this.additionalDeclByNotificationDate = additionalDeclByNotificationDate;
    this.additionalDeclByNotificationNumber = additionalDeclByNotificationNumber;
    this.cashInfoOutsideKZ = cashInfoOutsideKZ;
    this.creditDebitArrearsAvailability = creditDebitArrearsAvailability;
    this.declInfoDateEditText = declInfoDateEditText;
    this.declarantFullName = declarantFullName;
    this.emailEditText = emailEditText;
    this.estates = estates;
    this.haveBankAccount = haveBankAccount;
    this.iAmResponsible = iAmResponsible;
    this.iinEditText = iinEditText;
    this.intellectualProperties = intellectualProperties;
    this.investmentGolds = investmentGolds;
    this.legalRepresentative = legalRepresentative;
    this.makeRequestButton = makeRequestButton;
    this.otherProperties = otherProperties;
    this.participationInConstructions = participationInConstructions;
    this.participationInLegalEntity = participationInLegalEntity;
    this.phoneEditText = phoneEditText;
    this.propertiesTransferredToTrust = propertiesTransferredToTrust;
    this.representedPersonFullName = representedPersonFullName;
    this.representedPersonIin = representedPersonIin;
    this.residenceAttribute = residenceAttribute;
    this.securitiesAvailability = securitiesAvailability;
    this.selectTaxpayerCategory = selectTaxpayerCategory;
    this.selectedDeclType = selectedDeclType;
    this.serviceName = serviceName;
    this.taxOrgan = taxOrgan;
    this.toolbar = toolbar;
    this.unitInvestFundAvailability = unitInvestFundAvailability;
    this.vehicles = vehicles;
  }

  /**
   * Abstract, so the implementing class controls how the screen reacts to a new or a null model.
   */
  public abstract void setVm(@Nullable P250ViewModelNew vm);

  @Nullable
  public P250ViewModelNew getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentP250MainScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentP250MainScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentP250MainScreenNewBinding>inflateInternal(inflater, R.layout.fragment_p250_main_screen_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentP250MainScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentP250MainScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached view tree. Its binding is still created
    // and returned.
    return ViewDataBinding.<FragmentP250MainScreenNewBinding>inflateInternal(inflater, R.layout.fragment_p250_main_screen_new, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one. The view passed in
   * should be the root of this layout.
   */
  public static FragmentP250MainScreenNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentP250MainScreenNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class for this layout id. The cast holds as long
    // as that id maps to this class.
    return (FragmentP250MainScreenNewBinding)bind(component, view, R.layout.fragment_p250_main_screen_new);
  }
}
