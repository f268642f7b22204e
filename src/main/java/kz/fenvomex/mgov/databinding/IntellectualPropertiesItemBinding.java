/*
 * Binds the intellectual-properties item layout to two TextViews and a nullable
 * IntellectualProperties item. Each static inflate and bind method resolves
 * R.layout.intellectual_properties_item through ViewDataBinding. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones. A concrete
 * subclass implements setItem, and getItem reads the shared mItem field that setItem writes.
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
import kz.fenvomex.mgov.features.services.p250.data.IntellectualProperties;

/**
 * The class is abstract so the layout-specific subclass decides how a new item reaches the two
 * text views.
 */
public abstract class IntellectualPropertiesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstInfoTextView;

  @NonNull
  public final TextView numberTextView;

  @Bindable
  protected IntellectualProperties mItem;

  /**
   * The TextViews arrive already resolved from the inflated layout, and _localFieldCount sizes the
   * base class's observer slots.
   */
  protected IntellectualPropertiesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstInfoTextView, TextView numberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInfoTextView = firstInfoTextView;
    this.numberTextView = numberTextView;
  }

  public abstract void setItem(@Nullable IntellectualProperties item);

  @Nullable
  public IntellectualProperties getItem() {
    return mItem;
  }

  @NonNull
  public static IntellectualPropertiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, which suits list rows that
    // their container attaches itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntellectualPropertiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntellectualPropertiesItemBinding>inflateInternal(inflater, R.layout.intellectual_properties_item, root, attachToRoot, component);
  }

  @NonNull
  public static IntellectualPropertiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the row view is returned unattached and has no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntellectualPropertiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IntellectualPropertiesItemBinding>inflateInternal(inflater, R.layout.intellectual_properties_item, null, false, component);
  }

  public static IntellectualPropertiesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntellectualPropertiesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from intellectual_properties_item, because the lookup is
    // keyed on that layout id.
    return (IntellectualPropertiesItemBinding)bind(component, view, R.layout.intellectual_properties_item);
  }
}
