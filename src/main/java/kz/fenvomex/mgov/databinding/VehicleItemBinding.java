/*
 * Connects the vehicle_item layout to a VehiclesInfoFragment.VehicleEntity. It exposes two of the
 * layout's text views and the current item. Its static inflate and bind entry points all resolve
 * to the R.layout.vehicle_item resource. A subclass implements setItem, which stores the item in
 * mItem and schedules a rebind; getItem only reads that field back. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.VehiclesInfoFragment;

public abstract class VehicleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstInfoTextView;

  @NonNull
  public final TextView numberTextView;

  /**
   * Written only by the subclass's setItem; it is null until an item is set, and getItem returns
   * it as is.
   */
  @Bindable
  protected VehiclesInfoFragment.VehicleEntity mItem;

  protected VehicleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstInfoTextView, TextView numberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInfoTextView = firstInfoTextView;
    this.numberTextView = numberTextView;
  }

  public abstract void setItem(@Nullable VehiclesInfoFragment.VehicleEntity item);

  @Nullable
  public VehiclesInfoFragment.VehicleEntity getItem() {
    return mItem;
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleItemBinding>inflateInternal(inflater, R.layout.vehicle_item, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated without a parent's layout params and is never
    // attached.
    return ViewDataBinding.<VehicleItemBinding>inflateInternal(inflater, R.layout.vehicle_item, null, false, component);
  }

  public static VehicleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // vehicle_item.
    return (VehicleItemBinding)bind(component, view, R.layout.vehicle_item);
  }
}
