/*
 * Declares the typed binding for the fragment_add_credit_debit_arrears_availability_item layout.
 * It holds final fields for its nine views, a bindable mVm with an
 * AddCreditDebitArrearsAvailabilityItemViewModel, and static inflate and bind factories. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the library
 * then builds the concrete subclass that implements setVm.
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
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCreditDebitArrearsAvailabilityItemViewModel;

public abstract class FragmentAddCreditDebitArrearsAvailabilityItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ButtonView applyButton;

  @NonNull
  public final TextInputEditText arrearAmount;

  @NonNull
  public final SelectItemView arrearView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SelectItemView countryCode;

  @NonNull
  public final SelectItemView currencyCode;

  @NonNull
  public final TextInputEditText debitorCreditorIdOrIinBin;

  @NonNull
  public final TextInputEditText debitorCreditorName;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Only getVm reads it here; setVm is abstract, so the subclass decides when it is set, and it
   * stays null until then.
   */
  @Bindable
  protected AddCreditDebitArrearsAvailabilityItemViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * watches; the views arrive already resolved from the layout's bindings array.
   */
  protected FragmentAddCreditDebitArrearsAvailabilityItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ButtonView applyButton, TextInputEditText arrearAmount,
      SelectItemView arrearView, LinearLayout contentLayout, SelectItemView countryCode,
      SelectItemView currencyCode, TextInputEditText debitorCreditorIdOrIinBin,
      TextInputEditText debitorCreditorName, MGovToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.arrearAmount = arrearAmount;
    this.arrearView = arrearView;
    this.contentLayout = contentLayout;
    this.countryCode = countryCode;
    this.currencyCode = currencyCode;
    this.debitorCreditorIdOrIinBin = debitorCreditorIdOrIinBin;
    this.debitorCreditorName = debitorCreditorName;
    this.toolbar = toolbar;
  }

  /**
   * Callers set the view model through this method rather than by assigning mVm.
   */
  public abstract void setVm(@Nullable AddCreditDebitArrearsAvailabilityItemViewModel vm);

  @Nullable
  public AddCreditDebitArrearsAvailabilityItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddCreditDebitArrearsAvailabilityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCreditDebitArrearsAvailabilityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentAddCreditDebitArrearsAvailabilityItemBinding>inflateInternal(inflater, R.layout.fragment_add_credit_debit_arrears_availability_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCreditDebitArrearsAvailabilityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCreditDebitArrearsAvailabilityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCreditDebitArrearsAvailabilityItemBinding>inflateInternal(inflater, R.layout.fragment_add_credit_debit_arrears_availability_item, null, false, component);
  }

  @NonNull
  public static FragmentAddCreditDebitArrearsAvailabilityItemBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout; the layout id tells the library
    // which binding to create for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCreditDebitArrearsAvailabilityItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddCreditDebitArrearsAvailabilityItemBinding)bind(component, view, R.layout.fragment_add_credit_debit_arrears_availability_item);
  }
}
