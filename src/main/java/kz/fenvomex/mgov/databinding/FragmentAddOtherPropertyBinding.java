/*
 * Base binding for the fragment_add_other_property layout. It holds final references to the
 * layout's text inputs, selectors, button, container and toolbar, plus the bound
 * AddOtherPropertyViewModel, which starts as null. A subclass implements setVm and does the actual
 * wiring. The static inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and those do the inflating or attaching.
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
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddOtherPropertyViewModel;

/**
 * Each view field is assigned once in the constructor and is declared non-null.
 */
public abstract class FragmentAddOtherPropertyBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText address;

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
  public final TextInputEditText propertyQuantity;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Only a subclass writes this, through setVm. getVm returns it unchanged, so it is null until a
   * view model is assigned.
   */
  @Bindable
  protected AddOtherPropertyViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for this binding.
   */
  protected FragmentAddOtherPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText address, ButtonView applyButton, LinearLayout contentLayout,
      SelectItemView countryCode, SelectItemView currencyCode, TextInputEditText developerIdNumber,
      TextInputEditText propertyQuantity, MGovToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.applyButton = applyButton;
    this.contentLayout = contentLayout;
    this.countryCode = countryCode;
    this.currencyCode = currencyCode;
    this.developerIdNumber = developerIdNumber;
    this.propertyQuantity = propertyQuantity;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the view model in mVm and schedule a rebind so the views reflect
   * it.
   */
  public abstract void setVm(@Nullable AddOtherPropertyViewModel vm);

  @Nullable
  public AddOtherPropertyViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentAddOtherPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddOtherPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the typed binding for the new view tree.
    return ViewDataBinding.<FragmentAddOtherPropertyBinding>inflateInternal(inflater, R.layout.fragment_add_other_property, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddOtherPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddOtherPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no layout parameters from a container.
    return ViewDataBinding.<FragmentAddOtherPropertyBinding>inflateInternal(inflater, R.layout.fragment_add_other_property, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_add_other_property layout.
   */
  public static FragmentAddOtherPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddOtherPropertyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id yields a binding of this class.
    return (FragmentAddOtherPropertyBinding)bind(component, view, R.layout.fragment_add_other_property);
  }
}
