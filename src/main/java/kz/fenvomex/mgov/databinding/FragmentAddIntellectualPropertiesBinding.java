/*
 * Typed handle for the fragment_add_intellectual_properties layout: seven view references,
 * including two SelectItemView fields and two TextInputEditText fields, plus a vm field for the
 * layout's bindings. The protected constructor only stores the views that a concrete subclass
 * pulls out of the inflated layout. setVm is left abstract, so the subclass decides how a new vm
 * reaches the views. The static inflate and bind methods reach the data binding runtime with this
 * layout's id. The plain overloads use DataBindingUtil's default component, and the deprecated
 * ones take an explicit component.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import kz.fenvomex.mgov.R;

public abstract class FragmentAddIntellectualPropertiesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final kz.fenvomex.mgov.common.widgets.ButtonView applyButton;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final kz.fenvomex.mgov.common.widgets.SelectItemView countryCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText developerName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText objectType;
    @NonNull
    public final kz.fenvomex.mgov.common.widgets.SelectItemView regDate;
    @NonNull
    public final kz.fenvomex.mgov.common.widgets.MGovToolbar toolbar;
    /**
     * Returned by getVm and read by the subclass's bindings; null until setVm stores a value.
     */
    @Bindable
    protected kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddIntellectualPropertiesViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks; each
     * view argument is kept in a final field, so these references do not change for the lifetime
     * of the binding.
     */
    protected FragmentAddIntellectualPropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount, kz.fenvomex.mgov.common.widgets.ButtonView applyButton,
        android.widget.LinearLayout contentLayout, kz.fenvomex.mgov.common.widgets.SelectItemView countryCode,
        com.google.android.material.textfield.TextInputEditText developerName, com.google.android.material.textfield.TextInputEditText objectType,
        kz.fenvomex.mgov.common.widgets.SelectItemView regDate, kz.fenvomex.mgov.common.widgets.MGovToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.contentLayout = contentLayout;
        this.countryCode = countryCode;
        this.developerName = developerName;
        this.objectType = objectType;
        this.regDate = regDate;
        this.toolbar = toolbar;
    }
    /**
     * Implementations decide whether and when a new vm is pushed into the views; this class only
     * holds the field.
     */
    public abstract void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddIntellectualPropertiesViewModel Vm);
    @Nullable
    public kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddIntellectualPropertiesViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentAddIntellectualPropertiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddIntellectualPropertiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, receives the inflated
        // view; with a null root nothing is attached.
        return androidx.databinding.ViewDataBinding.<FragmentAddIntellectualPropertiesBinding>inflateInternal(inflater, R.layout.fragment_add_intellectual_properties, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddIntellectualPropertiesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddIntellectualPropertiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view itself.
        return androidx.databinding.ViewDataBinding.<FragmentAddIntellectualPropertiesBinding>inflateInternal(inflater, R.layout.fragment_add_intellectual_properties, null, false, component);
    }
    @NonNull
    public static FragmentAddIntellectualPropertiesBinding bind(@NonNull android.view.View view) {
        // The view should be the root inflated from fragment_add_intellectual_properties, because
        // the binding is looked up by that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddIntellectualPropertiesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentAddIntellectualPropertiesBinding)bind(component, view, R.layout.fragment_add_intellectual_properties);
    }
}
