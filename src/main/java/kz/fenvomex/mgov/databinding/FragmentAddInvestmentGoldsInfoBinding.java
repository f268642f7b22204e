/*
 * Declares the typed view handles and the vm variable for the investment-gold form layout. It also
 * gives static inflate and bind entry points that return the binding for that layout. All binding
 * behaviour, such as setVm and the dirty-flag rebind cycle, lives in a subclass; this type only
 * holds the seven views and the current view model. The default-component overloads delegate to
 * the component-taking ones, which pass the fixed layout id to ViewDataBinding.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInvestmentGoldViewModel;

/**
 * Callers keep one instance per inflated layout. The view fields are final, so they point at the
 * same views for the binding's whole life.
 */
public abstract class FragmentAddInvestmentGoldsInfoBinding extends ViewDataBinding {

    @NonNull
    public final kz.fenvomex.mgov.common.widgets.ButtonView applyButton;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final kz.fenvomex.mgov.common.widgets.SelectItemView countryCode;
    @NonNull
    public final kz.fenvomex.mgov.common.widgets.SelectItemView currencyCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText developerIdNumber;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText participationProportionSize;
    @NonNull
    public final kz.fenvomex.mgov.common.widgets.MGovToolbar toolbar;
    @Bindable
    protected AddInvestmentGoldViewModel mVm;

    /**
     * The subclass resolves each view from the mapped layout and passes it here. _localFieldCount
     * sets how many observable fields the base class can track.
     */
    protected FragmentAddInvestmentGoldsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , kz.fenvomex.mgov.common.widgets.ButtonView applyButton
        , android.widget.LinearLayout contentLayout
        , kz.fenvomex.mgov.common.widgets.SelectItemView countryCode
        , kz.fenvomex.mgov.common.widgets.SelectItemView currencyCode
        , com.google.android.material.textfield.TextInputEditText developerIdNumber
        , com.google.android.material.textfield.TextInputEditText participationProportionSize
        , kz.fenvomex.mgov.common.widgets.MGovToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.contentLayout = contentLayout;
        this.countryCode = countryCode;
        this.currencyCode = currencyCode;
        this.developerIdNumber = developerIdNumber;
        this.participationProportionSize = participationProportionSize;
        this.toolbar = toolbar;
    }
    /**
     * Implementations must store vm and schedule a rebind, so the views pick up the new model's
     * values.
     */
    public abstract void setVm(@Nullable AddInvestmentGoldViewModel vm);
    @Nullable
    public AddInvestmentGoldViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentAddInvestmentGoldsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and forwards to the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddInvestmentGoldsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class registered for
        // fragment_add_investment_golds_info.
        return (FragmentAddInvestmentGoldsInfoBinding) ViewDataBinding.inflateInternal(inflater, kz.fenvomex.mgov.R.layout.fragment_add_investment_golds_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddInvestmentGoldsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the caller is left to attach the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddInvestmentGoldsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false for attachToRoot means layout params from a parent are
        // not applied here.
        return (FragmentAddInvestmentGoldsInfoBinding) ViewDataBinding.inflateInternal(inflater, kz.fenvomex.mgov.R.layout.fragment_add_investment_golds_info, null, false, component);
    }
    @NonNull
    public static FragmentAddInvestmentGoldsInfoBinding bind(@NonNull android.view.View view) {
        // Binds an existing view tree that was already inflated from this layout, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddInvestmentGoldsInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the lookup pick the matching binding class for view.
        return (FragmentAddInvestmentGoldsInfoBinding) bind(component, view, kz.fenvomex.mgov.R.layout.fragment_add_investment_golds_info);
    }
}
