/*
 * Declares the binding for the add unit-investment-fund item layout. It holds the seven laid-out
 * views as final fields plus the bindable view model, leaves setVm to a subclass, and offers
 * static inflate and bind factories that build it from
 * R.layout.fragment_add_unit_invest_fund_availability_item.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.SelectItemView;
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddUnitInvestFundAvailabilityItemViewModel;

public abstract class FragmentAddUnitInvestFundAvailabilityItemBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView applyButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SelectItemView countryCode;

  @NonNull
  public final SelectItemView currencyCode;

  @NonNull
  public final TextInputEditText developerIdNumber;

  @NonNull
  public final TextInputEditText developerName;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Protected so the subclass's setVm can assign it. getVm only reads it, and it starts out null.
   */
  @Bindable
  protected AddUnitInvestFundAvailabilityItemViewModel mVm;

  /**
   * Only records the views. _localFieldCount is handed on to ViewDataBinding, which sizes its
   * observer slots by it.
   */
  protected FragmentAddUnitInvestFundAvailabilityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView applyButton, LinearLayout contentLayout,
      SelectItemView countryCode, SelectItemView currencyCode,
      TextInputEditText developerIdNumber, TextInputEditText developerName,
      MGovToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.contentLayout = contentLayout;
    this.countryCode = countryCode;
    this.currencyCode = currencyCode;
    this.developerIdNumber = developerIdNumber;
    this.developerName = developerName;
    this.toolbar = toolbar;
  }

  /**
   * The implementation in this package stores vm and schedules a rebind.
   */
  public abstract void setVm(@Nullable AddUnitInvestFundAvailabilityItemViewModel vm);

  @Nullable
  public AddUnitInvestFundAvailabilityItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddUnitInvestFundAvailabilityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddUnitInvestFundAvailabilityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; root also supplies the
    // layout params.
    return ViewDataBinding.<FragmentAddUnitInvestFundAvailabilityItemBinding>inflateInternal(inflater, R.layout.fragment_add_unit_invest_fund_availability_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddUnitInvestFundAvailabilityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddUnitInvestFundAvailabilityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentAddUnitInvestFundAvailabilityItemBinding>inflateInternal(inflater, R.layout.fragment_add_unit_invest_fund_availability_item, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentAddUnitInvestFundAvailabilityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddUnitInvestFundAvailabilityItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this layout, because bind looks up the
    // binding class by the layout id.
    return (FragmentAddUnitInvestFundAvailabilityItemBinding)bind(component, view, R.layout.fragment_add_unit_invest_fund_availability_item);
  }
}
