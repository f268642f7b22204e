/*
 * Declares the typed view handle for the layout fragment_base_dictionary_radio_group, which holds
 * a radio group and a toolbar, along with a nullable BaseDictionaryRadioGroupViewModel. Static
 * inflate and bind overloads create the binding or wrap a view that already exists. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. The
 * subclass supplies both views from the mapped hierarchy and implements setVm.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.presentation.base.BaseDictionaryRadioGroupViewModel;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public abstract class FragmentBaseDictionaryRadioGroupBinding extends ViewDataBinding {

    /**
     * Both views are final and set once from the subclass's mapped hierarchy; the subclass shown
     * binds nothing into them.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final MGovToolbar toolbar;

    /**
     * Returned by getVm and assigned by the subclass's setVm, and it may be null.
     */
    @Bindable
    protected BaseDictionaryRadioGroupViewModel mVm;

    /**
     * _localFieldCount is how many observable sources the subclass may watch. The subclass passes
     * 0.
     */
    protected FragmentBaseDictionaryRadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      RadioGroup radioGroup, MGovToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
    }

    /**
     * Only stores the model in the implementation; no rebind follows.
     */
    public abstract void setVm(@Nullable BaseDictionaryRadioGroupViewModel vm);

    @Nullable
    public BaseDictionaryRadioGroupViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentBaseDictionaryRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBaseDictionaryRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                                  @Nullable Object component) {
        // Inflates by layout id, and attachToRoot follows the LayoutInflater rules for root.
        return ViewDataBinding.<FragmentBaseDictionaryRadioGroupBinding>inflateInternal(inflater, R.layout.fragment_base_dictionary_radio_group, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBaseDictionaryRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBaseDictionaryRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // Inflates with no parent, so the root's layout attributes are not resolved against a
        // container.
        return ViewDataBinding.<FragmentBaseDictionaryRadioGroupBinding>inflateInternal(inflater, R.layout.fragment_base_dictionary_radio_group, null, false, component);
    }

    public static FragmentBaseDictionaryRadioGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBaseDictionaryRadioGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (FragmentBaseDictionaryRadioGroupBinding)bind(component, view, R.layout.fragment_base_dictionary_radio_group);
    }
}
