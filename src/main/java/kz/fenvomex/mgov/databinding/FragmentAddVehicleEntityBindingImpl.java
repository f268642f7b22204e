/*
 * Keeps four text inputs in two-way sync with String LiveData fields of the view model and shows
 * the country code one way only. A long bit mask records what changed: 0x1 to 0x10 stand for the
 * mark, vin, grnz, countryCode and type LiveData, 0x20 for a new model and 0x40 for a full
 * refresh. LiveData observers and setVm set bits and request a rebind. executeBindings then takes
 * the mask, re-reads only the affected LiveData, re-registers their observers and writes the
 * values into the views. Text watchers send the user's edits back into the LiveData.
 */
package kz.fenvomex.mgov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddVehicleEntityViewModel;

public class FragmentAddVehicleEntityBindingImpl extends FragmentAddVehicleEntityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id, not by binding tag, and each maps to a slot in the bindings
        // array. Slot 0 is the root and slots 1 to 5 are the tagged inputs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        // The toolbar id is read from the q19.kenes_widget resource class, not from the app's own
        // R.
        sViewsWithIds.put(q19.kenes_widget.R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener estateTypeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of estateType and copies its text into the model's type LiveData.
        // It does nothing when no model is set or getType returns null. Setting the LiveData leads
        // through onChangeVmType to a rebind, where TextViewBindingAdapter.setText finds the text
        // unchanged and leaves the field alone, which ends the round trip.
        @Override
        public void onChange() {
            // Inverse of Vm.type.getValue()
            //         is Vm.type.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(estateType);
            // mVm is read once into a local so that the null check and the write act on the same
            // model.
            AddVehicleEntityViewModel Vm = mVm;
            if (Vm != null) {
                MutableLiveData<java.lang.String> VmType = Vm.getType();
                if (VmType != null) {
                    VmType.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener grnzandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the estateType listener, copying grnz text into getGrnz().
        @Override
        public void onChange() {
            // Inverse of Vm.grnz.getValue()
            //         is Vm.grnz.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(grnz);
            AddVehicleEntityViewModel Vm = mVm;
            if (Vm != null) {
                MutableLiveData<java.lang.String> VmGrnz = Vm.getGrnz();
                if (VmGrnz != null) {
                    VmGrnz.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener markandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, copying mark text into getMark().
        @Override
        public void onChange() {
            // Inverse of Vm.mark.getValue()
            //         is Vm.mark.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mark);
            AddVehicleEntityViewModel Vm = mVm;
            if (Vm != null) {
                MutableLiveData<java.lang.String> VmMark = Vm.getMark();
                if (VmMark != null) {
                    VmMark.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener vinCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, copying vinCode text into getVin(); the field name and the LiveData name
        // differ.
        @Override
        public void onChange() {
            // Inverse of Vm.vin.getValue()
            //         is Vm.vin.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(vinCode);
            AddVehicleEntityViewModel Vm = mVm;
            if (Vm != null) {
                MutableLiveData<java.lang.String> VmVin = Vm.getVin();
                if (VmVin != null) {
                    VmVin.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings fills 9 slots: 0 is the root RelativeLayout, 1 to 5 are the tagged views, and 6
     * to 8 are the views found by id.
     */
    public FragmentAddVehicleEntityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddVehicleEntityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observer slots 0 to 4, which match the localFieldId cases in
        // onFieldChange and the first argument of each updateLiveDataRegistration call.
        super(bindingComponent, root, 5
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, which leaves the
        // views' tags free for other code.
        this.countryCode.setTag(null);
        this.estateType.setTag(null);
        this.grnz.setTag(null);
        this.mark.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vinCode.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view returns it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings reads every LiveData and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing into it, because 0x40 is inside every mask in
                // executeBindings and is the only bit that attaches the text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The constructor's
            // invalidateAll replaces the all-ones start value with 0x40.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2. A value of the wrong type for id 2 fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        // 2 is the id of the "vm" variable
        if (2 == variableId) {
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddVehicleEntityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddVehicleEntityViewModel Vm) {
        // Sets 0x20, which every per-field mask contains, so the next rebind re-reads all five
        // LiveData from the new model, moves the observers off the old ones and updates every
        // view.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of the bindable vm property (id 2), then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 mark, 1 vin, 2 grnz, 3
        // countryCode, 4 type. Returning true makes the base class schedule a rebind, and any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmGrnz((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMark(androidx.lifecycle.MutableLiveData<java.lang.String> VmMark, int fieldId) {
        // fieldId 0 means the whole value changed, and only then is bit 0x1 set. Other ids leave
        // the mask untouched and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVin(androidx.lifecycle.MutableLiveData<java.lang.String> VmVin, int fieldId) {
        // Same rule, with bit 0x2 for vin.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGrnz(androidx.lifecycle.MutableLiveData<java.lang.String> VmGrnz, int fieldId) {
        // Same rule, with bit 0x4 for grnz.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        // Same rule, with bit 0x8 for countryCode.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmType(androidx.lifecycle.MutableLiveData<java.lang.String> VmType, int fieldId) {
        // Same rule, with bit 0x10 for type.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. Changes that arrive during the update set new
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmMarkGetValue = null;
        java.lang.String VmVinGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmMark = null;
        java.lang.String VmCountryCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmVin = null;
        // mVm is read once, so every field in this pass comes from the same model.
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddVehicleEntityViewModel Vm = mVm;
        java.lang.String VmTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmType = null;
        java.lang.String VmGrnzGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmGrnz = null;

        // 0x7f covers all seven bits, so the block is skipped when nothing changed.
        if ((dirtyFlags & 0x7fl) != 0) {

            // 0x61 is full refresh 0x40 plus new model 0x20 plus mark 0x1. For example, if only
            // vin changes, the mask is 0x2: it passes 0x62 but fails 0x61, so only vin is re-read
            // and only vinCode is updated.
            if ((dirtyFlags & 0x61l) != 0) {
                if (Vm != null) {
                    // read Vm.mark
                    VmMark = Vm.getMark();
                }
                // Registers an observer on VmMark in slot 0 and replaces any earlier one. With a
                // null VmMark the slot is only cleared.
                updateLiveDataRegistration(0, VmMark);

                // With a null model or LiveData the value stays null, and the field is then given
                // null text below.
                if (VmMark != null) {
                    // read Vm.mark.getValue()
                    VmMarkGetValue = VmMark.getValue();
                }
            }
            if ((dirtyFlags & 0x62l) != 0) {
                if (Vm != null) {
                    // read Vm.vin
                    VmVin = Vm.getVin();
                }
                updateLiveDataRegistration(1, VmVin);

                if (VmVin != null) {
                    // read Vm.vin.getValue()
                    VmVinGetValue = VmVin.getValue();
                }
            }
            if ((dirtyFlags & 0x64l) != 0) {
                if (Vm != null) {
                    // read Vm.grnz
                    VmGrnz = Vm.getGrnz();
                }
                updateLiveDataRegistration(2, VmGrnz);

                if (VmGrnz != null) {
                    // read Vm.grnz.getValue()
                    VmGrnzGetValue = VmGrnz.getValue();
                }
            }
            if ((dirtyFlags & 0x68l) != 0) {
                if (Vm != null) {
                    // read Vm.countryCode
                    VmCountryCode = Vm.getCountryCode();
                }
                updateLiveDataRegistration(3, VmCountryCode);

                if (VmCountryCode != null) {
                    // read Vm.countryCode.getValue()
                    VmCountryCodeGetValue = VmCountryCode.getValue();
                }
            }
            if ((dirtyFlags & 0x70l) != 0) {
                if (Vm != null) {
                    // read Vm.type
                    VmType = Vm.getType();
                }
                updateLiveDataRegistration(4, VmType);

                if (VmType != null) {
                    // read Vm.type.getValue()
                    VmTypeGetValue = VmType.getValue();
                }
            }
        }
        // countryCode is display only. It has no watcher, so a choice made in the SelectItemView
        // does not flow back through this binding.
        if ((dirtyFlags & 0x68l) != 0) {

            this.countryCode.setText(VmCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x70l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estateType, VmTypeGetValue);
        }
        // Watchers are attached only on a full refresh, that is after invalidateAll. They read mVm
        // on every edit, so setting a new model does not require attaching them again.
        if ((dirtyFlags & 0x40l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.estateType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, estateTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.grnz, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, grnzandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, markandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vinCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vinCodeandroidTextAttrChanged);
        }
        // Written only when grnz, the model or a full refresh is flagged.
        if ((dirtyFlags & 0x64l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grnz, VmGrnzGetValue);
        }
        if ((dirtyFlags & 0x61l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mark, VmMarkGetValue);
        }
        if ((dirtyFlags & 0x62l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vinCode, VmVinGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
