/*
 * Holds the two public views and the bindable item shared by bindings of the
 * participation_in_legal_entity_item layout, plus static factories that inflate that layout or
 * bind an existing view to it. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated counterpart, which does the work through inflateInternal or
 * bind. Subclasses implement setItem and the binding logic, and keep the item in mItem.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public abstract class ParticipationInLegalEntityItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView firstInfoTextView;
    @NonNull
    public final android.widget.TextView numberTextView;
    // variables
    @Bindable
    protected kz.fenvomex.mgov.features.services.p250.data.ParticipationInLegalEntity mItem;

    /**
     * Subclasses pass in the two views they have located; both fields are final, so they stay the
     * same for the life of the binding.
     */
    protected ParticipationInLegalEntityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView firstInfoTextView
            , android.widget.TextView numberTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInfoTextView = firstInfoTextView;
        this.numberTextView = numberTextView;
    }
    // getters, setters

    @Nullable
    public kz.fenvomex.mgov.features.services.p250.data.ParticipationInLegalEntity getItem() {
        // Returns whatever setItem last stored, or null if it has never been called.
        return mItem;
    }

    /**
     * Implementations store the item in mItem and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable kz.fenvomex.mgov.features.services.p250.data.ParticipationInLegalEntity item);

    @NonNull
    public static ParticipationInLegalEntityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root argument may be null, and attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParticipationInLegalEntityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ParticipationInLegalEntityItemBinding>inflateInternal(inflater, R.layout.participation_in_legal_entity_item, root, attachToRoot, component);
    }

    @NonNull
    public static ParticipationInLegalEntityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParticipationInLegalEntityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ParticipationInLegalEntityItemBinding>inflateInternal(inflater, R.layout.participation_in_legal_entity_item, null, false, component);
    }

    @NonNull
    public static ParticipationInLegalEntityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParticipationInLegalEntityItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view using this layout's id, then casts the result to this type.
        return (ParticipationInLegalEntityItemBinding) bind(component, view, R.layout.participation_in_legal_entity_item);
    }
}
