/*
 * Abstract data binding for the real_estate_item layout. It holds the layout's firstInfoTextView
 * and numberTextView and the bindable EstateInfo item, and its static factories either inflate the
 * layout or attach to a view that is already inflated. Each factory without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and hands it to its @Deprecated overload. That
 * overload calls ViewDataBinding with R.layout.real_estate_item.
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
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.EstateInfoFragment;

public abstract class RealEstateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstInfoTextView;

  @NonNull
  public final TextView numberTextView;

  /**
   * The row's data is null until setItem stores it, and getItem returns it as stored.
   */
  @Bindable
  protected EstateInfoFragment.EstateInfo mItem;

  protected RealEstateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstInfoTextView, TextView numberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInfoTextView = firstInfoTextView;
    this.numberTextView = numberTextView;
  }

  public EstateInfoFragment.EstateInfo getItem() {
    return mItem;
  }

  /**
   * The concrete subclass implements this; it takes null and schedules a rebind that writes the
   * item's text into the views.
   */
  public abstract void setItem(@Nullable EstateInfoFragment.EstateInfo item);

  @NonNull
  public static RealEstateItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RealEstateItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<RealEstateItemBinding>inflateInternal(inflater, R.layout.real_estate_item, root, attachToRoot, component);
  }

  @NonNull
  public static RealEstateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RealEstateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<RealEstateItemBinding>inflateInternal(inflater, R.layout.real_estate_item, null, false, component);
  }

  public static RealEstateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RealEstateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from real_estate_item, or the cast to this type fails.
    return (RealEstateItemBinding)bind(component, view, R.layout.real_estate_item);
  }
}
