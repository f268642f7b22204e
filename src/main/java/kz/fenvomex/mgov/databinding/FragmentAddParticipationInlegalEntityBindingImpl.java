/*
 * Keeps a form of three text fields and one select item in step with four string LiveData values
 * of AddParticipationInLegalEntityViewModel, with the three text fields bound both ways. A change
 * in one of those LiveData values sets a bit in mDirtyFlags through onFieldChange, and the
 * following executeBindings pass reads only the values whose bits are set and pushes them into the
 * views. Typing in a text field goes the other way: an inverse listener writes the field's text
 * back into the matching LiveData. Flag updates are made while holding this object's lock.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.fenvomex.mgov.R;

public class FragmentAddParticipationInlegalEntityBindingImpl extends FragmentAddParticipationInlegalEntityBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag get fixed slots 5 to 7 in the array that
        // mapBindings fills; slot 0 is the root and slots 1 to 4 are the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener estateTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmLegalEntityIdNumber.getValue()
            //         is vm.getLegalEntityIdNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(estateType);
            // localize variables for thread safety
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInLegalEntityViewModel vm = mVm;
            // vm.getLegalEntityIdNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmLegalEntityIdNumber = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getLegalEntityIdNumber() != null
            boolean vmLegalEntityIdNumberJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLegalEntityIdNumber = vm.getLegalEntityIdNumber();

                vmLegalEntityIdNumberJavaLangObjectNull = (vmLegalEntityIdNumber) != (null);
                if (vmLegalEntityIdNumberJavaLangObjectNull) {




                    // setValue notifies this binding's own observer, which sets bit 0x1 and
                    // schedules a rebind; TextViewBindingAdapter.setText then leaves the field
                    // alone when its text already matches, so an edit does not loop back.
                    vmLegalEntityIdNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the estateType listener, for the mark field and vm.getLegalEntityName().
     */
    private androidx.databinding.InverseBindingListener markandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmLegalEntityName.getValue()
            //         is vm.getLegalEntityName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mark);
            // localize variables for thread safety
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInLegalEntityViewModel vm = mVm;
            // vm.getLegalEntityName()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmLegalEntityName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getLegalEntityName() != null
            boolean vmLegalEntityNameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLegalEntityName = vm.getLegalEntityName();

                vmLegalEntityNameJavaLangObjectNull = (vmLegalEntityName) != (null);
                if (vmLegalEntityNameJavaLangObjectNull) {




                    vmLegalEntityName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for participationProportionSize and vm.getParticipationProportionSize(); this
     * field is also passed the view model's watcher through
     * BindingAdapters.bindTextChangedListener in executeBindings.
     */
    private androidx.databinding.InverseBindingListener participationProportionSizeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmParticipationProportionSize.getValue()
            //         is vm.getParticipationProportionSize().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(participationProportionSize);
            // localize variables for thread safety
            // vm.getParticipationProportionSize()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmParticipationProportionSize = null;
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInLegalEntityViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getParticipationProportionSize() != null
            boolean vmParticipationProportionSizeJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmParticipationProportionSize = vm.getParticipationProportionSize();

                vmParticipationProportionSizeJavaLangObjectNull = (vmParticipationProportionSize) != (null);
                if (vmParticipationProportionSizeJavaLangObjectNull) {




                    vmParticipationProportionSize.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    public FragmentAddParticipationInlegalEntityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 views, placing tagged views
        // by their tag and the id-mapped views at slots 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddParticipationInlegalEntityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding can observe, matching the
        // registration indices 0 to 3 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[7]
            );
        // The tags used to find these views while mapping are cleared once the views are held in
        // fields.
        this.countryCode.setTag(null);
        this.estateType.setTag(null);
        this.mark.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.participationProportionSize.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag, so the first executeBindings pushes every value and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value; 0x20 alone
                // matches every mask tested in executeBindings, since each includes bit 5.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 2, the id setVm reports through notifyPropertyChanged, is accepted; any
        // other id returns false and changes nothing.
        if (2 == variableId) {
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInLegalEntityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInLegalEntityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 marks the view model as replaced; every per-value mask except the 0x20-only
            // one includes it, so the next pass re-reads all four LiveData values, re-registers
            // their observers and fetches the watcher again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 id
        // number, 1 registration country, 2 proportion size, 3 name. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLegalEntityIdNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLegalEntityRegCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmParticipationProportionSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmLegalEntityName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLegalEntityIdNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmLegalEntityIdNumber, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true tells the caller that the binding needs
        // refreshing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 under the same fieldId 0 rule; countryCode is the only view that bit refreshes.
     */
    private boolean onChangeVmLegalEntityRegCountry(androidx.lifecycle.MutableLiveData<java.lang.String> VmLegalEntityRegCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParticipationProportionSize(androidx.lifecycle.MutableLiveData<java.lang.String> VmParticipationProportionSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLegalEntityName(androidx.lifecycle.MutableLiveData<java.lang.String> VmLegalEntityName, int fieldId) {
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
        // Copying and clearing the flags in one locked step means a change arriving while the
        // views are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInLegalEntityViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmParticipationProportionSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLegalEntityIdNumber = null;
        java.lang.String vmParticipationProportionSizeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLegalEntityRegCountry = null;
        android.text.TextWatcher vmParticipationProportionSizeWatcher = null;
        java.lang.String vmLegalEntityIdNumberGetValue = null;
        java.lang.String vmLegalEntityNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLegalEntityName = null;
        java.lang.String vmLegalEntityRegCountryGetValue = null;

        // 0x3f covers all six bits; each inner mask is one value's own bit plus the vm bit 0x10
        // and the full-refresh bit 0x20. Example: when only the legal entity name changes,
        // dirtyFlags is 0x8, which matches 0x38 but not 0x31, 0x32, 0x34 or 0x30, so only mark's
        // text is read and set.
        if ((dirtyFlags & 0x3fL) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                        if (vm != null) {
                            // read vm.getLegalEntityIdNumber()
                            vmLegalEntityIdNumber = vm.getLegalEntityIdNumber();
                        }
                        // Registering on every matching pass moves the observer to the current
                        // LiveData when the view model is replaced; with a null view model, the
                        // null argument drops the old observer for slot 0.
                        updateLiveDataRegistration(0, vmLegalEntityIdNumber);


                        // A null LiveData or a null value leaves vmLegalEntityIdNumberGetValue
                        // null, and that null is what setText receives.
                        if (vmLegalEntityIdNumber != null) {
                            // read vm.getLegalEntityIdNumber().getValue()
                            vmLegalEntityIdNumberGetValue = vmLegalEntityIdNumber.getValue();
                        }
                }
                // The watcher is read only when the view model changes or on a full refresh;
                // LiveData changes never touch it.
                if ((dirtyFlags & 0x30L) != 0) {


                        if (vm != null) {
                            // read vm.participationProportionSizeWatcher()
                            vmParticipationProportionSizeWatcher = vm.participationProportionSizeWatcher();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {



                        if (vm != null) {
                            // read vm.getLegalEntityRegCountry()
                            vmLegalEntityRegCountry = vm.getLegalEntityRegCountry();
                        }
                        updateLiveDataRegistration(1, vmLegalEntityRegCountry);


                        if (vmLegalEntityRegCountry != null) {
                            // read vm.getLegalEntityRegCountry().getValue()
                            vmLegalEntityRegCountryGetValue = vmLegalEntityRegCountry.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {



                        if (vm != null) {
                            // read vm.getParticipationProportionSize()
                            vmParticipationProportionSize = vm.getParticipationProportionSize();
                        }
                        updateLiveDataRegistration(2, vmParticipationProportionSize);


                        if (vmParticipationProportionSize != null) {
                            // read vm.getParticipationProportionSize().getValue()
                            vmParticipationProportionSizeGetValue = vmParticipationProportionSize.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {



                        if (vm != null) {
                            // read vm.getLegalEntityName()
                            vmLegalEntityName = vm.getLegalEntityName();
                        }
                        updateLiveDataRegistration(3, vmLegalEntityName);


                        if (vmLegalEntityName != null) {
                            // read vm.getLegalEntityName().getValue()
                            vmLegalEntityNameGetValue = vmLegalEntityName.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // countryCode gets a plain setText on the SelectItemView and has no inverse listener,
            // so its value flows only from the model to the view.
            this.countryCode.setText(vmLegalEntityRegCountryGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estateType, vmLegalEntityIdNumberGetValue);
        }
        // The inverse listeners are attached only on a full refresh: they are fields of this
        // binding and do not depend on vm, so replacing the view model does not attach them again.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.estateType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, estateTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, markandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.participationProportionSize, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, participationProportionSizeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mark, vmLegalEntityNameGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Passes the view model's watcher, or null when vm is null, for the same field that
            // also carries the inverse listener.
            kz.fenvomex.mgov.common.presentation.base.BindingAdapters.bindTextChangedListener(this.participationProportionSize, vmParticipationProportionSizeWatcher);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participationProportionSize, vmParticipationProportionSizeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.legalEntityIdNumber
        flag 1 (0x2L): vm.legalEntityRegCountry
        flag 2 (0x4L): vm.participationProportionSize
        flag 3 (0x8L): vm.legalEntityName
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
