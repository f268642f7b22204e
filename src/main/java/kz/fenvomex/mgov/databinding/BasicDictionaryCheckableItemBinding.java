/*
 * Typed binding for the basic_dictionary_checkable_item layout. It exposes the layout's
 * RadioButton and a bindable BaseDictionary item whose setter is supplied by a subclass. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Callers
 * create the binding first, then call setItem to fill the row.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.core.model.BaseDictionary;

public abstract class BasicDictionaryCheckableItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  /**
   * Only the subclass's setItem writes this field. It stays null until setItem is called, so
   * getItem returns null before then.
   */
  @Bindable
  protected BaseDictionary mItem;

  protected BasicDictionaryCheckableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  /**
   * Abstract: storing the item and scheduling the view update are left to the subclass.
   */
  public abstract void setItem(@Nullable BaseDictionary item);

  @Nullable
  public BaseDictionary getItem() {
    return mItem;
  }

  @NonNull
  public static BasicDictionaryCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static BasicDictionaryCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. If root is null, attachToRoot
    // has no effect.
    return ViewDataBinding.<BasicDictionaryCheckableItemBinding>inflateInternal(inflater, R.layout.basic_dictionary_checkable_item, root, attachToRoot, component);
  }

  @NonNull
  public static BasicDictionaryCheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static BasicDictionaryCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means no parent-derived layout parameters are applied to the inflated
    // root.
    return ViewDataBinding.<BasicDictionaryCheckableItemBinding>inflateInternal(inflater, R.layout.basic_dictionary_checkable_item, null, false, component);
  }

  @NonNull
  public static BasicDictionaryCheckableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static BasicDictionaryCheckableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding lookup which binding class to build for this view, and
    // the result is cast to this type.
    return (BasicDictionaryCheckableItemBinding)bind(component, view, R.layout.basic_dictionary_checkable_item);
  }
}
