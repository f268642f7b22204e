/*
 * Binds the tax-payer-category fragment layout to typed fields for its toolbar, scroll container,
 * declaration-type radio group, two category radio buttons, the taxable-period month and year
 * inputs, and the apply button. It also holds a nullable TaxPayerCategoryViewModel. The static
 * inflate and bind methods all resolve R.layout.fragment_tax_payer_category, and the overloads
 * without a component forward DataBindingUtil.getDefaultComponent(). A concrete subclass resolves
 * the views, implements setVm, and keeps the radio group and both period inputs in step with the
 * model's LiveData values.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.TaxPayerCategoryViewModel;

/**
 * The class is abstract so the layout-specific subclass owns change tracking, while callers reach
 * the views through the public final fields.
 */
public abstract class FragmentTaxPayerCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView applyButton;

  @NonNull
  public final RadioGroup declarationTypeRadioGroup;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton taxPayerCategoryA;

  @NonNull
  public final RadioButton taxPayerCategoryB;

  @NonNull
  public final TextInputEditText taxablePeriodMonth;

  @NonNull
  public final TextInputEditText taxablePeriodYear;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * This field is null until setVm runs, and getVm returns it as stored. The subclass reads it
   * once at the start of each binding pass.
   */
  @Bindable
  protected TaxPayerCategoryViewModel mVm;

  /**
   * Each view parameter is stored as given. Their order here must match the argument order the
   * subclass passes from its bindings array, because two RadioButtons and two TextInputEditTexts
   * share types and would not be caught by a cast if swapped.
   */
  protected FragmentTaxPayerCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView applyButton, RadioGroup declarationTypeRadioGroup,
      NestedScrollView nestedScrollView, RadioButton taxPayerCategoryA, RadioButton taxPayerCategoryB,
      TextInputEditText taxablePeriodMonth, TextInputEditText taxablePeriodYear,
      MGovToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.declarationTypeRadioGroup = declarationTypeRadioGroup;
    this.nestedScrollView = nestedScrollView;
    this.taxPayerCategoryA = taxPayerCategoryA;
    this.taxPayerCategoryB = taxPayerCategoryB;
    this.taxablePeriodMonth = taxablePeriodMonth;
    this.taxablePeriodYear = taxablePeriodYear;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable TaxPayerCategoryViewModel vm);

  @Nullable
  public TaxPayerCategoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTaxPayerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself, which is the usual choice inside a fragment's onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaxPayerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged to the base inflation, which builds the
    // concrete binding for this layout id.
    return ViewDataBinding.<FragmentTaxPayerCategoryBinding>inflateInternal(inflater, R.layout.fragment_tax_payer_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaxPayerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so it is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaxPayerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaxPayerCategoryBinding>inflateInternal(inflater, R.layout.fragment_tax_payer_category, null, false, component);
  }

  public static FragmentTaxPayerCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaxPayerCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view's layout is fragment_tax_payer_category. A view already tagged
    // as a binding root returns its existing binding.
    return (FragmentTaxPayerCategoryBinding)bind(component, view, R.layout.fragment_tax_payer_category);
  }
}
