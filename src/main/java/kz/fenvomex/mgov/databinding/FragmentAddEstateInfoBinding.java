/*
 * Declares the view fields and the view model slot for the estate info form layout, along with
 * static helpers that inflate or bind fragment_add_estate_info into a binding. Subclasses must
 * implement setVm, and getVm returns whatever model was last stored in mVm. The three-argument
 * inflate, the one-argument inflate and bind each pass the DataBindingUtil default component to
 * their deprecated overloads.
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

import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.SelectItemView;
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddEstateInfoViewModel;

public abstract class FragmentAddEstateInfoBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView applyButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SelectItemView countryCode;

  @NonNull
  public final TextInputEditText currencySum;

  @NonNull
  public final TextInputEditText estateType;

  @NonNull
  public final TextInputEditText realEstateAddress;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Holds the bound model. It is null until a subclass's setVm stores one.
   */
  @Bindable
  protected AddEstateInfoViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views are assigned once here and are final.
   */
  protected FragmentAddEstateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView applyButton, LinearLayout contentLayout, SelectItemView countryCode,
      TextInputEditText currencySum, TextInputEditText estateType,
      TextInputEditText realEstateAddress, MGovToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.contentLayout = contentLayout;
    this.countryCode = countryCode;
    this.currencySum = currencySum;
    this.estateType = estateType;
    this.realEstateAddress = realEstateAddress;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable AddEstateInfoViewModel vm);

  /**
   * Returns the stored model, which may be null before setVm is called.
   */
  @Nullable
  public AddEstateInfoViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentAddEstateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEstateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddEstateInfoBinding>inflateInternal(inflater, kz.fenvomex.mgov.R.layout.fragment_add_estate_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentAddEstateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEstateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddEstateInfoBinding>inflateInternal(inflater, kz.fenvomex.mgov.R.layout.fragment_add_estate_info, null, false, component);
  }

  /**
   * The view must be the root of a fragment_add_estate_info layout, because the result is cast to
   * this class.
   */
  @NonNull
  public static FragmentAddEstateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEstateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddEstateInfoBinding)bind(component, view, kz.fenvomex.mgov.R.layout.fragment_add_estate_info);
  }
}
