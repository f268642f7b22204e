/*
 * Typed binding for the cash_outside_item layout. It exposes firstInfoTextView and numberTextView,
 * plus a bindable CashInfoOutsideKZ item that a subclass sets. All inflate and bind overloads
 * route to ViewDataBinding.inflateInternal or bind with R.layout.cash_outside_item. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import kz.fenvomex.mgov.features.services.p250.data.CashInfoOutsideKZ;

public abstract class CashOutsideItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstInfoTextView;

  @NonNull
  public final TextView numberTextView;

  /**
   * Holds the last value passed to setItem, or null if none was passed. getItem returns it
   * unchanged.
   */
  @Bindable
  protected CashInfoOutsideKZ mItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected CashOutsideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstInfoTextView, TextView numberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInfoTextView = firstInfoTextView;
    this.numberTextView = numberTextView;
  }

  /**
   * Abstract: storing the item and updating the views are left to the subclass.
   */
  public abstract void setItem(@Nullable CashInfoOutsideKZ item);

  @Nullable
  public CashInfoOutsideKZ getItem() {
    return mItem;
  }

  @NonNull
  public static CashOutsideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding component set application-wide through
    // DataBindingUtil is applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static CashOutsideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot is ignored and the view is returned detached.
    return ViewDataBinding.<CashOutsideItemBinding>inflateInternal(inflater, R.layout.cash_outside_item, root, attachToRoot, component);
  }

  @NonNull
  public static CashOutsideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CashOutsideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and has no parent-derived layout params.
    return ViewDataBinding.<CashOutsideItemBinding>inflateInternal(inflater, R.layout.cash_outside_item, null, false, component);
  }

  @NonNull
  public static CashOutsideItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CashOutsideItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is created for the view, and the result is cast to
    // CashOutsideItemBinding.
    return (CashOutsideItemBinding)bind(component, view, R.layout.cash_outside_item);
  }
}
