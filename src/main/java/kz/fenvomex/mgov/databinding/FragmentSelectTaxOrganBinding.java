/*
 * Binds the select-tax-organ fragment layout to typed view fields and a nullable
 * SelectTaxOrganViewModel. Every static inflate and bind method resolves
 * R.layout.fragment_select_tax_organ through ViewDataBinding. The overloads without a component
 * argument forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the views and implements setVm, and getVm reads the shared mVm field
 * that setVm writes.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.SelectTaxOrganViewModel;

/**
 * Callers hold this abstract type and reach the back button, list and search view directly through
 * the final fields.
 */
public abstract class FragmentSelectTaxOrganBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView search;

  @Bindable
  protected SelectTaxOrganViewModel mVm;

  /**
   * The views arrive already resolved from the inflated layout, and _localFieldCount tells the
   * base class how many observable slots to reserve.
   */
  protected FragmentSelectTaxOrganBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, RecyclerView recyclerView, SearchView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  public abstract void setVm(@Nullable SelectTaxOrganViewModel vm);

  @Nullable
  public SelectTaxOrganViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSelectTaxOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectTaxOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectTaxOrganBinding>inflateInternal(inflater, R.layout.fragment_select_tax_organ, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectTaxOrganBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectTaxOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectTaxOrganBinding>inflateInternal(inflater, R.layout.fragment_select_tax_organ, null, false, component);
  }

  public static FragmentSelectTaxOrganBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectTaxOrganBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_select_tax_organ, since the lookup
    // is keyed on that layout id.
    return (FragmentSelectTaxOrganBinding)bind(component, view, R.layout.fragment_select_tax_organ);
  }
}
