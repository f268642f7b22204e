/*
 * Gives static inflate and bind entry points for dialog_with_base_dictionary_search_and_list_view,
 * both built on the data binding library's default component. The views are fixed at construction.
 * The vm field is written only through the abstract setVm, which the concrete subclass implements,
 * and getVm reads the same field back.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import kz.fenvomex.mgov.R;

/**
 * Base binding for dialog_with_base_dictionary_search_and_list_view: the back button, the search
 * field, the list and the BaseDictionarySelectDialogViewModel variable; the subclass supplies setVm.
 */
public abstract class DialogWithBaseDictionarySearchAndListViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.SearchView search;
    /**
     * Null until setVm runs; getVm returns exactly this field.
     */
    @Bindable
    protected kz.fenvomex.mgov.common.presentation.base.BaseDictionarySelectDialogViewModel mVm;

    /**
     * The subclass passes in the views it found in the inflated layout; the super call hands over
     * the root and the count of observed local fields.
     */
    protected DialogWithBaseDictionarySearchAndListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backButton, androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.appcompat.widget.SearchView search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.search = search;
    }
    public abstract void setVm(@Nullable kz.fenvomex.mgov.common.presentation.base.BaseDictionarySelectDialogViewModel Vm);
    @Nullable
    public kz.fenvomex.mgov.common.presentation.base.BaseDictionarySelectDialogViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static DialogWithBaseDictionarySearchAndListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates through inflateInternal with the default binding component, attaching to root
        // only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<DialogWithBaseDictionarySearchAndListViewBinding>inflateInternal(inflater, R.layout.dialog_with_base_dictionary_search_and_list_view, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogWithBaseDictionarySearchAndListViewBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view; the cast relies on that view having been inflated from
        // this same layout.
        return (DialogWithBaseDictionarySearchAndListViewBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_with_base_dictionary_search_and_list_view);
    }
}
