/*
 * Typed handle for the fragment_add_info layout: four view references set once by the constructor,
 * plus a vm field that a subclass fills through setVm. Every static inflate and bind method
 * reaches the data binding runtime with R.layout.fragment_add_info. The runtime creates the
 * concrete subclass, which passes the views it found into the protected constructor.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import kz.fenvomex.mgov.R;

public abstract class FragmentAddInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final kz.fenvomex.mgov.common.widgets.ButtonView addInfoButton;
    @NonNull
    public final android.widget.TextView addInfoDescription;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final kz.fenvomex.mgov.common.widgets.MGovToolbar toolbar;
    /**
     * Stored by the subclass's setVm; getVm returns whatever was last stored, and null before
     * that.
     */
    @Bindable
    protected kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
     * arrive already cast from the subclass's mapBindings array.
     */
    protected FragmentAddInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, kz.fenvomex.mgov.common.widgets.ButtonView addInfoButton,
        android.widget.TextView addInfoDescription, androidx.recyclerview.widget.RecyclerView recyclerView,
        kz.fenvomex.mgov.common.widgets.MGovToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addInfoButton = addInfoButton;
        this.addInfoDescription = addInfoDescription;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel Vm);
    @Nullable
    public kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentAddInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentAddInfoBinding>inflateInternal(inflater, R.layout.fragment_add_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller has to add the returned
        // root view itself.
        return androidx.databinding.ViewDataBinding.<FragmentAddInfoBinding>inflateInternal(inflater, R.layout.fragment_add_info, null, false, component);
    }
    @NonNull
    public static FragmentAddInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the runtime finds a binding for fragment_add_info on this view, so the
        // view should be that layout's root.
        return (FragmentAddInfoBinding)bind(component, view, R.layout.fragment_add_info);
    }
}
