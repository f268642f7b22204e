/*
 * Binds the fragment_add_other_property views to five String LiveData fields of
 * AddOtherPropertyViewModel in both directions. A LiveData change arrives through onFieldChange,
 * which sets one bit in mDirtyFlags for that field. executeBindings later takes those bits,
 * re-reads only the affected LiveData, and pushes the values into the edit texts and selectors.
 * Typing in the three edit texts fires the inverse listeners, which write the text back into
 * LiveData and so mark that field dirty again. setVm and invalidateAll set wider bits that refresh
 * every field.
 */
package kz.fenvomex.mgov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class FragmentAddOtherPropertyBindingImpl extends FragmentAddOtherPropertyBinding  {

    /**
     * Stays null because the layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no binding expressions are found by id into slots 6 to 8. Slot
        // 0 (the root) and slots 1 to 5 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(q19.kenes_widget.R.id.toolbar, 7);
        sViewsWithIds.put(R.id.applyButton, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Installed as the address watcher in executeBindings. If the view model or its LiveData
        // is null, the typed text is kept only in the view.
        @Override
        public void onChange() {
            // address text is written back to vm.price
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(address);
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddOtherPropertyViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPrice = vm.getPrice();
                if (vmPrice != null) {
                    // The write reaches the binding's own observer, sets bit 0x10 and rebinds
                    // address with the same string. TextViewBindingAdapter.setText skips text that
                    // already matches, so this does not loop.
                    vmPrice.setValue(textString);
                }
            }
        }
    };
    /**
     * Same write-back pattern as the address listener, for a different LiveData.
     */
    private androidx.databinding.InverseBindingListener developerIdNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // developerIdNumber text is written back to vm.propertyName
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(developerIdNumber);
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddOtherPropertyViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPropertyName = vm.getPropertyName();
                if (vmPropertyName != null) {
                    vmPropertyName.setValue(textString);
                }
            }
        }
    };
    /**
     * Same write-back pattern, into propertyQuantity.
     */
    private androidx.databinding.InverseBindingListener propertyQuantityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // propertyQuantity text is written back to vm.propertyQuantity
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(propertyQuantity);
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddOtherPropertyViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPropertyQuantity = vm.getPropertyQuantity();
                if (vmPropertyQuantity != null) {
                    vmPropertyQuantity.setValue(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree and fills a 9-slot array, indices 0 to 8, used by the
     * private constructor.
     */
    public FragmentAddOtherPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddOtherPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 5 observable slots, 0 to 4, which must match the indices used by
        // updateLiveDataRegistration and by the onFieldChange switch.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[1]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views keep
        // no leftover tag values.
        this.address.setTag(null);
        this.countryCode.setTag(null);
        this.currencyCode.setTag(null);
        this.developerIdNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyQuantity.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Sets bit 0x40, which every mask in executeBindings includes, so the first pass reads
        // every field and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because every field mask and the watcher mask
                // include 0x40. It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        // Schedules an executeBindings pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The layout has no included bindings, so only this binding's own flags matter.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id passed to notifyPropertyChanged in setVm. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (2 == variableId) {
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddOtherPropertyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddOtherPropertyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of every field mask but not 0x40. A new view model therefore re-reads
            // and re-registers all five LiveData, while the text watchers stay as they are.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that the view model variable changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots 0 to 4 set bits 0x1,
        // 0x2, 0x4, 0x8 and 0x10. Any other slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPropertyQuantity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCurrencyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPropertyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPropertyQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> VmPropertyQuantity, int fieldId) {
        // A LiveData change is reported with field id 0. Any other id returns false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrencyCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPropertyName(androidx.lifecycle.MutableLiveData<java.lang.String> VmPropertyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A change that arrives while this pass
        // runs sets fresh bits and is picked up by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPropertyQuantityGetValue = null;
        java.lang.String vmCurrencyCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPropertyName = null;
        java.lang.String vmPriceGetValue = null;
        java.lang.String vmCountryCodeGetValue = null;
        java.lang.String vmPropertyNameGetValue = null;
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddOtherPropertyViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPropertyQuantity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrencyCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = null;

        // 0x7f covers bits 0 to 6. If none of them is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the propertyQuantity bit plus the vm and full-invalidate bits. Dirty 0x20
            // enters all five blocks; dirty 0x1 enters only this one.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.propertyQuantity
                        vmPropertyQuantity = vm.getPropertyQuantity();
                    }
                    // Registers the freshly read LiveData in slot 0, replacing the previous one.
                    // When vm is null this is null, so nothing stays observed in that slot.
                    updateLiveDataRegistration(0, vmPropertyQuantity);


                    if (vmPropertyQuantity != null) {
                        // read vm.propertyQuantity.getValue()
                        vmPropertyQuantityGetValue = vmPropertyQuantity.getValue();
                    }
            }
            // Same read-and-register step for currencyCode in slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.currencyCode
                        vmCurrencyCode = vm.getCurrencyCode();
                    }
                    updateLiveDataRegistration(1, vmCurrencyCode);


                    if (vmCurrencyCode != null) {
                        // read vm.currencyCode.getValue()
                        vmCurrencyCodeGetValue = vmCurrencyCode.getValue();
                    }
            }
            // Same step for propertyName in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.propertyName
                        vmPropertyName = vm.getPropertyName();
                    }
                    updateLiveDataRegistration(2, vmPropertyName);


                    if (vmPropertyName != null) {
                        // read vm.propertyName.getValue()
                        vmPropertyNameGetValue = vmPropertyName.getValue();
                    }
            }
            // Same step for countryCode in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.countryCode
                        vmCountryCode = vm.getCountryCode();
                    }
                    updateLiveDataRegistration(3, vmCountryCode);


                    if (vmCountryCode != null) {
                        // read vm.countryCode.getValue()
                        vmCountryCodeGetValue = vmCountryCode.getValue();
                    }
            }
            // Same step for price in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.price
                        vmPrice = vm.getPrice();
                    }
                    updateLiveDataRegistration(4, vmPrice);


                    if (vmPrice != null) {
                        // read vm.price.getValue()
                        vmPriceGetValue = vmPrice.getValue();
                    }
            }
        }
        // Example: a new price sets 0x10, which matches only 0x70 here, so only address is updated
        // and the other views are left alone.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, vmPriceGetValue);
        }
        // Only 0x40 reaches this block, so watchers are attached on the constructor's pass or
        // after invalidateAll, not after setVm.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.developerIdNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, developerIdNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.propertyQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, propertyQuantityandroidTextAttrChanged);
        }
        // Receives null when the view model, its LiveData or the LiveData value is null.
        if ((dirtyFlags & 0x68L) != 0) {

            this.countryCode.setText(vmCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.currencyCode.setText(vmCurrencyCodeGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developerIdNumber, vmPropertyNameGetValue);
        }
        // propertyQuantity is set from the propertyQuantity LiveData, the same LiveData its
        // watcher writes back to.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyQuantity, vmPropertyQuantityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.propertyQuantity
        flag 1 (0x2L): vm.currencyCode
        flag 2 (0x4L): vm.propertyName
        flag 3 (0x8L): vm.countryCode
        flag 4 (0x10L): vm.price
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
