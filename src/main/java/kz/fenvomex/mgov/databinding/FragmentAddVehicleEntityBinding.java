/*
 * Declares the typed view handle for the layout fragment_add_vehicle_entity. The layout is a form
 * with four text inputs, a country selector, an apply button and a toolbar, and the handle also
 * holds a nullable AddVehicleEntityViewModel. Callers get an instance through inflate or bind and
 * then call setVm, so the concrete subclass can push view-model values into the fields and write
 * typed text back. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one.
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
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddVehicleEntityViewModel;

public abstract class FragmentAddVehicleEntityBinding extends ViewDataBinding {

    /**
     * Every view field is assigned once in the constructor from the subclass's mapped hierarchy.
     * They are the same View objects that appear on screen, not copies.
     */
    @NonNull
    public final ButtonView applyButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SelectItemView countryCode;

    @NonNull
    public final TextInputEditText estateType;

    @NonNull
    public final TextInputEditText grnz;

    @NonNull
    public final TextInputEditText mark;

    @NonNull
    public final MGovToolbar toolbar;

    @NonNull
    public final TextInputEditText vinCode;

    /**
     * Holds the last value passed to setVm and may be null. The subclass reads it both when
     * refreshing the views and when copying typed text back into the model.
     */
    @Bindable
    protected AddVehicleEntityViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable sources the subclass may register.
     * The subclass passes 5, one for each LiveData it watches.
     */
    protected FragmentAddVehicleEntityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ButtonView applyButton, LinearLayout contentLayout,
                                              SelectItemView countryCode, TextInputEditText estateType,
                                              TextInputEditText grnz, TextInputEditText mark, MGovToolbar toolbar,
                                              TextInputEditText vinCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.contentLayout = contentLayout;
        this.countryCode = countryCode;
        this.estateType = estateType;
        this.grnz = grnz;
        this.mark = mark;
        this.toolbar = toolbar;
        this.vinCode = vinCode;
    }

    /**
     * The implementation stores the model, marks it changed and schedules a rebind. With null,
     * every bound field receives a null value on the next rebind.
     */
    public abstract void setVm(@Nullable AddVehicleEntityViewModel vm);

    @Nullable
    public AddVehicleEntityViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentAddVehicleEntityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddVehicleEntityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its resource id, and attachToRoot follows the usual
        // LayoutInflater rules for root.
        return ViewDataBinding.<FragmentAddVehicleEntityBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle_entity, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddVehicleEntityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddVehicleEntityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Works like the overload above but with no parent, so the root view's layout attributes
        // are not resolved against a container and the view is not attached.
        return ViewDataBinding.<FragmentAddVehicleEntityBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle_entity, null, false, component);
    }

    public static FragmentAddVehicleEntityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddVehicleEntityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view of this layout that is already inflated instead of inflating a new one, and
        // casts the result to this type.
        return (FragmentAddVehicleEntityBinding)bind(component, view, R.layout.fragment_add_vehicle_entity);
    }
}
