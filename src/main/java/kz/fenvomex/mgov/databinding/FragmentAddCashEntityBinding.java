/*
 * Declares the binding for layout fragment_add_cash_entity: the apply button, content layout,
 * currency picker, amount field and toolbar as final public fields, plus the current view model.
 * Every static inflate and bind method resolves to that layout, and a concrete subclass supplies
 * setVm and the value binding.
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
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashEntityViewModel;

public abstract class FragmentAddCashEntityBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView applyButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SelectItemView currencyCode;

  @NonNull
  public final TextInputEditText currencySum;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Kept here so getVm works on the base type; only the subclass's setVm writes it and schedules a
   * rebind, and it stays null until a model is set.
   */
  @Bindable
  protected AddCashEntityViewModel mVm;

  /**
   * Receives views already found by the subclass, and the number of observed local fields, which
   * the parent uses to size its observer slots.
   */
  protected FragmentAddCashEntityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView applyButton, LinearLayout contentLayout, SelectItemView currencyCode,
      TextInputEditText currencySum, MGovToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.contentLayout = contentLayout;
    this.currencyCode = currencyCode;
    this.currencySum = currencySum;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable AddCashEntityViewModel Vm);

  @Nullable
  public AddCashEntityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddCashEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so a default set there applies to this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCashEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCashEntityBinding>inflateInternal(inflater, R.layout.fragment_add_cash_entity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCashEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCashEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and no parent layout params are applied; the
    // caller must add it to a view tree.
    return ViewDataBinding.<FragmentAddCashEntityBinding>inflateInternal(inflater, R.layout.fragment_add_cash_entity, null, false, component);
  }

  @NonNull
  public static FragmentAddCashEntityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCashEntityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is fragment_add_cash_entity.
    return (FragmentAddCashEntityBinding)bind(component, view, R.layout.fragment_add_cash_entity);
  }
}
