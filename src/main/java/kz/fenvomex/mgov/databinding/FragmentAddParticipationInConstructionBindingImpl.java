/*
 * Keeps the views of the participation-in-construction form in step with six string LiveData
 * fields on a view model: four text inputs are bound both ways, and two selector views are bound
 * one way. Changes are recorded as dirty bits in mDirtyFlags. setVm, invalidateAll and the
 * onChangeVm methods set bits, and executeBindings takes and clears them, re-reads only the
 * affected LiveData, re-registers observers and pushes the values into views. Text typed into the
 * four inputs flows back through the InverseBindingListener fields, which write into the matching
 * LiveData and so set a bit for another pass. After its initializer, mDirtyFlags is read and
 * changed only inside synchronized(this) blocks.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

/**
 * Uses the typed view fields and mVm from the base binding, and adds the binding logic for
 * variable id 2.
 */
public class FragmentAddParticipationInConstructionBindingImpl extends FragmentAddParticipationInConstructionBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the three views with ids but no binding expression fixed slots 7 to 9 in the
        // bindings array, after slot 0 for the root and slots 1 to 6 for the bound views. The size
        // 10 passed to mapBindings covers slots 0 through 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 7);
        // The toolbar id comes from the widget library's R class, not the app's.
        sViewsWithIds.put(q19.kenes_widget.R.id.toolbar, 8);
        sViewsWithIds.put(R.id.applyButton, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener addressandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the address input's text changes: it reads the current text and writes it into
        // vm.address. If mVm or its address LiveData is null, the edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of vm.address.getValue()
            //         is vm.address.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(address);
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInConstructionViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.address != null
            boolean vmAddressJavaLangObjectNull = false;
            // vm.address
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAddress = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAddress = vm.getAddress();

                vmAddressJavaLangObjectNull = (vmAddress) != (null);
                if (vmAddressJavaLangObjectNull) {




                    // setValue notifies the observer held in slot 5, which sets bit 0x20 and
                    // causes a pass that writes this same text back.
                    // TextViewBindingAdapter.setText skips text that is unchanged, so the round
                    // trip does not loop.
                    vmAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the address listener, but for vm.developerIdNumber; the write-back sets bit
     * 0x4.
     */
    private InverseBindingListener developerIdNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.developerIdNumber.getValue()
            //         is vm.developerIdNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(developerIdNumber);
            // vm.developerIdNumber != null
            boolean vmDeveloperIdNumberJavaLangObjectNull = false;
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInConstructionViewModel vm = mVm;
            // vm.developerIdNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> vmDeveloperIdNumber = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDeveloperIdNumber = vm.getDeveloperIdNumber();

                vmDeveloperIdNumberJavaLangObjectNull = (vmDeveloperIdNumber) != (null);
                if (vmDeveloperIdNumberJavaLangObjectNull) {




                    vmDeveloperIdNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for vm.developerName; the write-back sets bit 0x10.
     */
    private InverseBindingListener developerNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.developerName.getValue()
            //         is vm.developerName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(developerName);
            // vm.developerName
            androidx.lifecycle.MutableLiveData<java.lang.String> vmDeveloperName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.developerName != null
            boolean vmDeveloperNameJavaLangObjectNull = false;
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInConstructionViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDeveloperName = vm.getDeveloperName();

                vmDeveloperNameJavaLangObjectNull = (vmDeveloperName) != (null);
                if (vmDeveloperNameJavaLangObjectNull) {




                    vmDeveloperName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The participationProportionSize input writes into vm.amount, not into a property of the same
     * name; the write-back sets bit 0x1.
     */
    private InverseBindingListener participationProportionSizeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.amount.getValue()
            //         is vm.amount.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(participationProportionSize);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.amount
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAmount = null;
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInConstructionViewModel vm = mVm;
            // vm.amount != null
            boolean vmAmountJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAmount = vm.getAmount();

                vmAmountJavaLangObjectNull = (vmAmount) != (null);
                if (vmAmountJavaLangObjectNull) {




                    vmAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * One bit per source, as given in the flag mapping at the end. The field starts with all bits
     * set, but the constructor's invalidateAll replaces that with 0x80 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills the 10-slot array (the root, six bound views and three
     * id-only views) before the private constructor unpacks it.
     */
    public FragmentAddParticipationInConstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAddParticipationInConstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observer slots, ids 0 to 5, which match the cases in
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 6
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[8]
            );
        // The tags on these views served only to locate them during mapBindings, so they are
        // cleared once each view is held in a field.
        this.address.setTag(null);
        this.currencyCode.setTag(null);
        this.developerIdNumber.setTag(null);
        this.developerName.setTag(null);
        this.developerRegCountry.setTag(null);
        // Slot 0 always holds the layout's root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.participationProportionSize.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Forces the first pass to bind every value and to attach the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone is enough because every per-field mask in
                // executeBindings includes 0x80, and only that bit attaches the watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including 0x40 alone from setVm.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable handled here; setVm uses the same id in notifyPropertyChanged.
        if (2 == variableId) {
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInConstructionViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInConstructionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in every per-field mask, so the next pass re-reads all six LiveData from
            // the new view model and moves the observers to them. The watchers are not attached
            // again, because they read mVm when they fire.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding's own vm property, id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets bit 1
        // << n for slot n: slot 3 sets 0x8, for example. Any id outside 0 to 5 returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDeveloperRegCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDeveloperIdNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCurrencyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDeveloperName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmAmount, int fieldId) {
        // Only fieldId 0 marks the field dirty. Any other id returns false and leaves the flags
        // unchanged; the five methods below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeveloperRegCountry(androidx.lifecycle.MutableLiveData<java.lang.String> VmDeveloperRegCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeveloperIdNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmDeveloperIdNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrencyCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeveloperName(androidx.lifecycle.MutableLiveData<java.lang.String> VmDeveloperName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(androidx.lifecycle.MutableLiveData<java.lang.String> VmAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them in one locked step. A change that arrives
        // during this pass then sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field kz.fenvomex.mgov.databinding.FragmentAddParticipationInConstructionBinding.vm
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInConstructionViewModel vm = mVm;
        // read vm.amount.getValue()
        java.lang.String vmAmountGetValue = null;
        // read vm.developerRegCountry.getValue()
        java.lang.String vmDeveloperRegCountryGetValue = null;
        // read vm.developerIdNumber.getValue()
        java.lang.String vmDeveloperIdNumberGetValue = null;
        // read vm.currencyCode.getValue()
        java.lang.String vmCurrencyCodeGetValue = null;
        // read vm.developerName.getValue()
        java.lang.String vmDeveloperNameGetValue = null;
        // read vm.address.getValue()
        java.lang.String vmAddressGetValue = null;

        // 0xff is the union of all eight bits, so this test passes whenever any bit is set; the
        // view writes below still check their own masks.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 (vm) and 0x80 (full). Example: if only
            // amount changed, the flags are 0x1. Then 0x1 & 0xc1 is nonzero while 0x1 & 0xc2 and
            // the other masks are zero, so only amount is re-read and only
            // participationProportionSize is written.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read vm.amount
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmAmount = null;

                    if ((vm) != (null)) {
                        vmAmount = vm.getAmount();
                    }

                    // Points observer slot 0 at the current LiveData, which drops the observer on
                    // the previous one after the vm changes. With a null vm the slot gets null,
                    // the value stays null, and null is written to the view.
                    updateLiveDataRegistration(0, vmAmount);


                    // getValue returns null for a LiveData that has never been set, and that null
                    // also reaches the view.
                    if ((vmAmount) != (null)) {
                        vmAmountGetValue = vmAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read vm.developerRegCountry
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmDeveloperRegCountry = null;

                    if ((vm) != (null)) {
                        vmDeveloperRegCountry = vm.getDeveloperRegCountry();
                    }

                    updateLiveDataRegistration(1, vmDeveloperRegCountry);


                    if ((vmDeveloperRegCountry) != (null)) {
                        vmDeveloperRegCountryGetValue = vmDeveloperRegCountry.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read vm.developerIdNumber
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmDeveloperIdNumber = null;

                    if ((vm) != (null)) {
                        vmDeveloperIdNumber = vm.getDeveloperIdNumber();
                    }

                    updateLiveDataRegistration(2, vmDeveloperIdNumber);


                    if ((vmDeveloperIdNumber) != (null)) {
                        vmDeveloperIdNumberGetValue = vmDeveloperIdNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read vm.currencyCode
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrencyCode = null;

                    if ((vm) != (null)) {
                        vmCurrencyCode = vm.getCurrencyCode();
                    }

                    updateLiveDataRegistration(3, vmCurrencyCode);


                    if ((vmCurrencyCode) != (null)) {
                        vmCurrencyCodeGetValue = vmCurrencyCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read vm.developerName
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmDeveloperName = null;

                    if ((vm) != (null)) {
                        vmDeveloperName = vm.getDeveloperName();
                    }

                    updateLiveDataRegistration(4, vmDeveloperName);


                    if ((vmDeveloperName) != (null)) {
                        vmDeveloperNameGetValue = vmDeveloperName.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read vm.address
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmAddress = null;

                    if ((vm) != (null)) {
                        vmAddress = vm.getAddress();
                    }

                    updateLiveDataRegistration(5, vmAddress);


                    if ((vmAddress) != (null)) {
                        vmAddressGetValue = vmAddress.getValue();
                    }
            }
        }
        // Uses the same mask as the address read block, so the value written here is the one read
        // in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, vmAddressGetValue);
        }
        // Only a full invalidation attaches the four text watchers, and each passes its
        // InverseBindingListener so typed text flows back into the view model. The two selector
        // views get no watcher, so they are written one way only.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.developerIdNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, developerIdNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.developerName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, developerNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.participationProportionSize, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, participationProportionSizeandroidTextAttrChanged);
        }
        // currencyCode is a selector view set through its own setText rather than through the
        // TextView adapter.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.currencyCode.setText(vmCurrencyCodeGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developerIdNumber, vmDeveloperIdNumberGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developerName, vmDeveloperNameGetValue);
        }
        // developerRegCountry is also a selector view, written one way through its own setText.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.developerRegCountry.setText(vmDeveloperRegCountryGetValue);
        }
        // participationProportionSize shows vm.amount, which mirrors its inverse listener.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participationProportionSize, vmAmountGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.amount
        flag 1 (0x2L): vm.developerRegCountry
        flag 2 (0x4L): vm.developerIdNumber
        flag 3 (0x8L): vm.currencyCode
        flag 4 (0x10L): vm.developerName
        flag 5 (0x20L): vm.address
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
