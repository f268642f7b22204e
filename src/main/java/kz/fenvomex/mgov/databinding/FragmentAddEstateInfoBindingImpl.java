/*
 * Keeps four text views of the estate-info screen in step with four MutableLiveData<String> held
 * by an AddEstateInfoViewModel: countryCode is written one way, and currencySum, estateType and
 * realEstateAddress both ways. Setting vm, or a change in one of the observed LiveData, sets a bit
 * in mDirtyFlags and schedules a rebind. executeBindings then snapshots and clears the bits. It
 * re-reads only the LiveData whose mask matches, re-registers an observer for it in a fixed slot,
 * and pushes the values into the views. Typing in an edit field returns through one of the three
 * InverseBindingListener fields, which calls setValue on the matching LiveData and so re-enters
 * onFieldChange for that slot.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.fenvomex.mgov.R;

public class FragmentAddEstateInfoBindingImpl extends FragmentAddEstateInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids that carry no binding expression get fixed slots 5–7 in the array that mapBindings
        // fills; slot 0 is the root and slots 1–4 are the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        // The toolbar id is taken from the q19.kenes_widget resource class rather than the app's
        // R, so this lookup uses that library's id value.
        sViewsWithIds.put(q19.kenes_widget.R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener currencySumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when currencySum's text changes; when vm is null, or its getter returns null, the
        // typed text is not stored anywhere.
        @Override
        public void onChange() {
            // currencySum text is written back to vm.cadastralNumber
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currencySum);
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddEstateInfoViewModel vm = mVm;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCadastralNumber = null;

            if (vm != null) {
                vmCadastralNumber = vm.getCadastralNumber();
                if (vmCadastralNumber != null) {
                    // setValue notifies the observer in slot 3, which sets 0x8 and schedules a
                    // rebind; that pass writes the same string back, and
                    // TextViewBindingAdapter.setText skips text that is already equal, so the edit
                    // does not loop.
                    vmCadastralNumber.setValue(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener estateTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for estateType, feeding the LiveData observed in slot 2 (bit 0x4).
        @Override
        public void onChange() {
            // estateType text is written back to vm.type
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(estateType);
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddEstateInfoViewModel vm = mVm;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmType = null;

            if (vm != null) {
                vmType = vm.getType();
                if (vmType != null) {
                    vmType.setValue(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener realEstateAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for realEstateAddress, feeding the LiveData observed in slot 0 (bit 0x1).
        @Override
        public void onChange() {
            // realEstateAddress text is written back to vm.realEstateAddress
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(realEstateAddress);
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddEstateInfoViewModel vm = mVm;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRealEstateAddress = null;

            if (vm != null) {
                vmRealEstateAddress = vm.getRealEstateAddress();
                if (vmRealEstateAddress != null) {
                    vmRealEstateAddress.setValue(text);
                }
            }
        }
    };

    public FragmentAddEstateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root, four bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddEstateInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots (0–3) that updateLiveDataRegistration and
        // onFieldChange share; the array indices cast here must agree with sViewsWithIds and the
        // layout's binding tags.
        super(bindingComponent, root, 4
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.countryCode.setTag(null);
        this.currencySum.setTag(null);
        this.estateType.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.realEstateAddress.setTag(null);
        // Ties the root view to this binding instance so a later lookup on that view finds it.
        setRootTag(root);
        // Sets 0x20 so the first executeBindings reads every LiveData and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 alone is enough, because every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flagged change until the executeBindings that consumes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "vm" variable
        if (2 == variableId) {
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddEstateInfoViewModel) variable);
        }
        else {
            // Any other variable id is rejected by returning false, and no state changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddEstateInfoViewModel Vm) {
        // Bit 0x10 makes the next pass fetch all four LiveData from the new vm and re-register
        // slots 0–3, dropping observers on the previous vm's LiveData; with a null vm all four
        // views receive null text.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies this binding's property listeners about id 2, the same id that setVariable
        // accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so case n must stay paired with slot n and with bit 1<<n.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRealEstateAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCadastralNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRealEstateAddress(androidx.lifecycle.MutableLiveData<java.lang.String> VmRealEstateAddress, int fieldId) {
        // Returning true makes the base class schedule a rebind; any other fieldId is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        // Bit 0x2 drives only the countryCode block, which has no inverse listener, so that view
        // is only ever written from vm.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmType(androidx.lifecycle.MutableLiveData<java.lang.String> VmType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCadastralNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmCadastralNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock, so a bit set while this pass runs stays
        // in mDirtyFlags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRealEstateAddressGetValue = null;
        java.lang.String vmCountryCodeGetValue = null;
        java.lang.String vmTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRealEstateAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmType = null;
        java.lang.String vmCadastralNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCadastralNumber = null;
        // mVm is read once into a local, so every block of this pass works with the same object.
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddEstateInfoViewModel vm = mVm;

        // 0x3f covers bits 0–5, so the reads are skipped only when no flag is set at all.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask is one LiveData bit plus 0x10 (vm) and 0x20 (full invalidation); e.g. 0x31
            // = 0x1|0x10|0x20 refreshes realEstateAddress when that LiveData changed, vm was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.realEstateAddress
                        vmRealEstateAddress = vm.getRealEstateAddress();
                    }
                    // Called even when the LiveData is null, so slot 0 stops observing whatever it
                    // held before and the view gets null text.
                    updateLiveDataRegistration(0, vmRealEstateAddress);

                    if (vmRealEstateAddress != null) {
                        // read vm.realEstateAddress.getValue()
                        vmRealEstateAddressGetValue = vmRealEstateAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.countryCode
                        vmCountryCode = vm.getCountryCode();
                    }
                    updateLiveDataRegistration(1, vmCountryCode);

                    if (vmCountryCode != null) {
                        // read vm.countryCode.getValue()
                        vmCountryCodeGetValue = vmCountryCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.type
                        vmType = vm.getType();
                    }
                    updateLiveDataRegistration(2, vmType);

                    if (vmType != null) {
                        // read vm.type.getValue()
                        vmTypeGetValue = vmType.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.cadastralNumber
                        vmCadastralNumber = vm.getCadastralNumber();
                    }
                    updateLiveDataRegistration(3, vmCadastralNumber);

                    if (vmCadastralNumber != null) {
                        // read vm.cadastralNumber.getValue()
                        vmCadastralNumberGetValue = vmCadastralNumber.getValue();
                    }
            }
        }
        // The view writes run after all reads and use the same masks, so a view changes only when
        // its own bit, 0x10 or 0x20 is set; e.g. a countryCode change (0x2) passes only this
        // block, because 0x2 & 0x31, 0x34 and 0x38 are all 0.
        if ((dirtyFlags & 0x32L) != 0) {

            this.countryCode.setText(vmCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencySum, vmCadastralNumberGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only invalidateAll sets 0x20, so the watchers are attached on the first pass and
            // after a full invalidation, not on each vm or value change; setTextWatcher replaces
            // any watcher the adapter attached earlier.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currencySum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currencySumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.estateType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, estateTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.realEstateAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, realEstateAddressandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estateType, vmTypeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realEstateAddress, vmRealEstateAddressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.realEstateAddress
        flag 1 (0x2L): vm.countryCode
        flag 2 (0x4L): vm.type
        flag 3 (0x8L): vm.cadastralNumber
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
