/*
 * Declares the binding for layout fragment_add_cash_info_outside. It holds the balance, estate
 * type and mark fields, the country and currency pickers, the apply button, the content layout and
 * the toolbar as final public fields, plus the current view model. Every inflate and bind method
 * resolves to that layout, and a concrete subclass implements setVm and the value binding.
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
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashInfoOutsideKZViewModel;

public abstract class FragmentAddCashInfoOutsideBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText accountBalance;

  @NonNull
  public final ButtonView applyButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SelectItemView countryCode;

  @NonNull
  public final SelectItemView currencyCode;

  @NonNull
  public final TextInputEditText estateType;

  @NonNull
  public final TextInputEditText mark;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Readable through getVm; only the subclass's setVm assigns it, and it is null until a model is
   * set.
   */
  @Bindable
  protected AddCashInfoOutsideKZViewModel mVm;

  /**
   * All eight views arrive already found and are stored as given. The local field count goes to
   * the parent for its observer slots.
   */
  protected FragmentAddCashInfoOutsideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText accountBalance, ButtonView applyButton,
      LinearLayout contentLayout, SelectItemView countryCode, SelectItemView currencyCode,
      TextInputEditText estateType, TextInputEditText mark, MGovToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalance = accountBalance;
    this.applyButton = applyButton;
    this.contentLayout = contentLayout;
    this.countryCode = countryCode;
    this.currencyCode = currencyCode;
    this.estateType = estateType;
    this.mark = mark;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable AddCashInfoOutsideKZViewModel Vm);

  @Nullable
  public AddCashInfoOutsideKZViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddCashInfoOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil; with attachToRoot true, the
    // inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCashInfoOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCashInfoOutsideBinding>inflateInternal(inflater, R.layout.fragment_add_cash_info_outside, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCashInfoOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCashInfoOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied, and the
    // caller must add the root to a view tree.
    return ViewDataBinding.<FragmentAddCashInfoOutsideBinding>inflateInternal(inflater, R.layout.fragment_add_cash_info_outside, null, false, component);
  }

  @NonNull
  public static FragmentAddCashInfoOutsideBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCashInfoOutsideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is fragment_add_cash_info_outside.
    return (FragmentAddCashInfoOutsideBinding)bind(component, view, R.layout.fragment_add_cash_info_outside);
  }
}
