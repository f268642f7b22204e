/*
 * Holds the views of the fragment_add_property_transferred_to_trust layout as typed fields, plus a
 * slot for an AddPropertiesTransferredToTrustViewModel. Static methods inflate that layout or bind
 * to a view already inflated from it. setVm is abstract, so a subclass must implement it, while
 * getVm only returns whatever is stored in mVm.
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
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddPropertiesTransferredToTrustViewModel;

public abstract class FragmentAddPropertyTransferredToTrustBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView applyButton;

  @NonNull
  public final SelectItemView beginDate;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SelectItemView endDate;

  @NonNull
  public final TextInputEditText grnz;

  @NonNull
  public final TextInputEditText mark;

  @NonNull
  public final TextInputEditText propertyName;

  @NonNull
  public final MGovToolbar toolbar;

  @Bindable
  protected AddPropertiesTransferredToTrustViewModel mVm;

  /**
   * Each view reference comes from the subclass constructor after the layout has been mapped;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected FragmentAddPropertyTransferredToTrustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView applyButton, SelectItemView beginDate,
      LinearLayout contentLayout, SelectItemView endDate, TextInputEditText grnz,
      TextInputEditText mark, TextInputEditText propertyName, MGovToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.beginDate = beginDate;
    this.contentLayout = contentLayout;
    this.endDate = endDate;
    this.grnz = grnz;
    this.mark = mark;
    this.propertyName = propertyName;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable AddPropertiesTransferredToTrustViewModel vm);

  @Nullable
  public AddPropertiesTransferredToTrustViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddPropertyTransferredToTrustBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with attachToRoot true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPropertyTransferredToTrustBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for its root view.
    return ViewDataBinding.<FragmentAddPropertyTransferredToTrustBinding>inflateInternal(inflater, R.layout.fragment_add_property_transferred_to_trust, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPropertyTransferredToTrustBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPropertyTransferredToTrustBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates without a parent, so the caller must attach the returned
    // root view itself.
    return ViewDataBinding.<FragmentAddPropertyTransferredToTrustBinding>inflateInternal(inflater, R.layout.fragment_add_property_transferred_to_trust, null, false, component);
  }

  public static FragmentAddPropertyTransferredToTrustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPropertyTransferredToTrustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for this layout when attaching to an already-inflated
    // view.
    return (FragmentAddPropertyTransferredToTrustBinding)bind(component, view, R.layout.fragment_add_property_transferred_to_trust);
  }
}
