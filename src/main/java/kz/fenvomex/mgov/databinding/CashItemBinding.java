/*
 * Typed binding for the cash_item layout. It exposes three TextViews and a bindable
 * CashInfoFragment.CashEntity item whose setter is implemented by a subclass. Every inflate and
 * bind overload resolves to ViewDataBinding.inflateInternal or bind with R.layout.cash_item. When
 * no component is given, the binding component defaults to DataBindingUtil.getDefaultComponent().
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
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.CashInfoFragment;

public abstract class CashItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstInfoTextView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView secondInfoTextView;

  /**
   * Null until setItem runs; only the subclass's setItem writes it.
   */
  @Bindable
  protected CashInfoFragment.CashEntity mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three views are
   * stored exactly as passed.
   */
  protected CashItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstInfoTextView, TextView numberTextView, TextView secondInfoTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInfoTextView = firstInfoTextView;
    this.numberTextView = numberTextView;
    this.secondInfoTextView = secondInfoTextView;
  }

  /**
   * Abstract: the subclass stores the entity and requests a rebind, so the views change in a later
   * binding pass rather than immediately.
   */
  public abstract void setItem(@Nullable CashInfoFragment.CashEntity item);

  @Nullable
  public CashInfoFragment.CashEntity getItem() {
    return mItem;
  }

  @NonNull
  public static CashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static CashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot only takes effect when a parent is given.
    return ViewDataBinding.<CashItemBinding>inflateInternal(inflater, R.layout.cash_item, root, attachToRoot, component);
  }

  @NonNull
  public static CashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<CashItemBinding>inflateInternal(inflater, R.layout.cash_item, null, false, component);
  }

  @NonNull
  public static CashItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CashItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view, and the cast then narrows
    // it to CashItemBinding.
    return (CashItemBinding)bind(component, view, R.layout.cash_item);
  }
}
