/*
 * Declares typed handles for the participation-in-legal-entity form's views and its view model
 * slot, along with the static entry points that inflate or attach that form. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_add_participation_inlegal_entity. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setVm is abstract, and getVm returns mVm as it is stored.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.SelectItemView;
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInLegalEntityViewModel;

public abstract class FragmentAddParticipationInlegalEntityBinding extends ViewDataBinding {
    @NonNull
    public final ButtonView applyButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SelectItemView countryCode;
    @NonNull
    public final TextInputEditText estateType;
    @NonNull
    public final TextInputEditText mark;
    @NonNull
    public final TextInputEditText participationProportionSize;
    @NonNull
    public final MGovToolbar toolbar;
    @Bindable
    protected AddParticipationInLegalEntityViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass uses. The view arguments are
     * stored as given, in this order.
     */
    protected FragmentAddParticipationInlegalEntityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonView applyButton, LinearLayout contentLayout, SelectItemView countryCode
        , TextInputEditText estateType, TextInputEditText mark, TextInputEditText participationProportionSize
        , MGovToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.contentLayout = contentLayout;
        this.countryCode = countryCode;
        this.estateType = estateType;
        this.mark = mark;
        this.participationProportionSize = participationProportionSize;
        this.toolbar = toolbar;
    }
    public abstract void setVm(@Nullable AddParticipationInLegalEntityViewModel vm);
    @Nullable
    public AddParticipationInLegalEntityViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentAddParticipationInlegalEntityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddParticipationInlegalEntityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout resource maps to a subclass of this type.
        return (FragmentAddParticipationInlegalEntityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_participation_inlegal_entity, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddParticipationInlegalEntityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddParticipationInlegalEntityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached to any parent.
        return (FragmentAddParticipationInlegalEntityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_participation_inlegal_entity, null, false, component);
    }
    /**
     * Binds a view that has already been inflated from this layout, using the default component.
     */
    public static FragmentAddParticipationInlegalEntityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddParticipationInlegalEntityBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddParticipationInlegalEntityBinding)bind(component, view, R.layout.fragment_add_participation_inlegal_entity);
    }
}
