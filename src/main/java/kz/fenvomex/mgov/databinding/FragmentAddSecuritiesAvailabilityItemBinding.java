/*
 * Holds the views of the fragment_add_securities_availability_item layout as final fields, along
 * with the bound AddSecuritiesAvailabilityItemViewModel. The static inflate and bind methods
 * create or attach an instance for that layout through ViewDataBinding. The concrete type comes
 * back from inflateInternal or bind and is cast to this type. setVm is left abstract so the
 * concrete subclass can store mVm and schedule its own rebind.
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
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddSecuritiesAvailabilityItemViewModel;

public abstract class FragmentAddSecuritiesAvailabilityItemBinding extends ViewDataBinding {

    @NonNull
    public final ButtonView applyButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SelectItemView countryCode;

    @NonNull
    public final SelectItemView currencyCode;

    @NonNull
    public final TextInputEditText developerIdNumber;

    @NonNull
    public final TextInputEditText developerName;

    @NonNull
    public final MGovToolbar toolbar;

    /**
     * Stays null until setVm stores a model, and getVm returns whatever was stored last.
     */
    @Bindable
    protected AddSecuritiesAvailabilityItemViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass uses. The views
     * arrive already resolved and stay fixed once assigned.
     */
    protected FragmentAddSecuritiesAvailabilityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ButtonView applyButton, LinearLayout contentLayout, SelectItemView countryCode,
        SelectItemView currencyCode, TextInputEditText developerIdNumber,
        TextInputEditText developerName, MGovToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.contentLayout = contentLayout;
        this.countryCode = countryCode;
        this.currencyCode = currencyCode;
        this.developerIdNumber = developerIdNumber;
        this.developerName = developerName;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable AddSecuritiesAvailabilityItemViewModel vm);

    @Nullable
    public AddSecuritiesAvailabilityItemViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentAddSecuritiesAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, while the deprecated overload takes an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddSecuritiesAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root or is only sized against
        // it.
        return ViewDataBinding.<FragmentAddSecuritiesAvailabilityItemBinding>inflateInternal(inflater, R.layout.fragment_add_securities_availability_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddSecuritiesAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddSecuritiesAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentAddSecuritiesAvailabilityItemBinding>inflateInternal(inflater, R.layout.fragment_add_securities_availability_item, null, false, bindingComponent);
    }

    public static FragmentAddSecuritiesAvailabilityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddSecuritiesAvailabilityItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Expects a view inflated from this layout, and the result of the base bind is cast to
        // this type.
        return (FragmentAddSecuritiesAvailabilityItemBinding)bind(bindingComponent, view, R.layout.fragment_add_securities_availability_item);
    }
}
