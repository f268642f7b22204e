/*
 * Keeps the screen's text fields and the view model's LiveData in step, in both directions. The
 * constructor resolves the views into a slot array and calls invalidateAll for the first pass. A
 * new vm or a LiveData change sets a bit in the shared mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the LiveData whose
 * masks match, re-registers their observers and writes the views. Three inverse listeners carry
 * user edits in grnz, mark and propertyName back into setValue. The two date views are one-way and
 * show dates formatted as dd/MM/yyyy.
 */
package kz.fenvomex.mgov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class FragmentAddPropertyTransferredToTrustBindingImpl extends FragmentAddPropertyTransferredToTrustBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 6 to 8 of the array built by
        // mapBindings. The constructor passes those slots to super alongside the bound views in
        // slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener grnzandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings attaches to grnz once flag 0x40 is set.
        // It reads the current text and stores it in vm.getTrusteeIinBin().
        @Override
        public void onChange() {
            // Inverse of viewModel.getTrusteeIinBin()
            //         is viewModel.getTrusteeIinBin().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(grnz);
            // localize variables for thread safety
            // viewModel
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddPropertiesTransferredToTrustViewModel viewModel = mVm;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTrusteeIinBin()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrusteeIinBin = null;
            // viewModel.getTrusteeIinBin() != null
            boolean viewModelTrusteeIinBinJavaLangObjectNull = false;



            // With no vm set, or a null LiveData, the edit is silently dropped. Otherwise setValue
            // fires the observer, sets bit 0x10 and leads to a rebind that writes the same text
            // back into grnz.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTrusteeIinBin = viewModel.getTrusteeIinBin();

                viewModelTrusteeIinBinJavaLangObjectNull = (viewModelTrusteeIinBin) != (null);
                if (viewModelTrusteeIinBinJavaLangObjectNull) {




                    viewModelTrusteeIinBin.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener markandroidTextAttrChanged = new InverseBindingListener() {
        // Does the same for mark: its text goes into vm.getPropertyNumber(), and the echo comes
        // back through bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPropertyNumber()
            //         is viewModel.getPropertyNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mark);
            // localize variables for thread safety
            // viewModel
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddPropertiesTransferredToTrustViewModel viewModel = mVm;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPropertyNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPropertyNumber = null;
            // viewModel.getPropertyNumber() != null
            boolean viewModelPropertyNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPropertyNumber = viewModel.getPropertyNumber();

                viewModelPropertyNumberJavaLangObjectNull = (viewModelPropertyNumber) != (null);
                if (viewModelPropertyNumberJavaLangObjectNull) {




                    viewModelPropertyNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener propertyNameandroidTextAttrChanged = new InverseBindingListener() {
        // Does the same for propertyName: its text goes into vm.getPropertyName(), and the echo
        // comes back through bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPropertyName()
            //         is viewModel.getPropertyName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(propertyName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddPropertiesTransferredToTrustViewModel viewModel = mVm;
            // viewModel.getPropertyName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPropertyName = null;
            // viewModel.getPropertyName() != null
            boolean viewModelPropertyNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPropertyName = viewModel.getPropertyName();

                viewModelPropertyNameJavaLangObjectNull = (viewModelPropertyName) != (null);
                if (viewModelPropertyNameJavaLangObjectNull) {




                    viewModelPropertyName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };



    public FragmentAddPropertyTransferredToTrustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 9-slot array. Slot 0 is the root layout, slots 1 to 5
        // are the views that carry bindings, and slots 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddPropertyTransferredToTrustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, and it matches the ids 0 to 4 handled in
        // onFieldChange. The slot order here must match the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 5
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[6]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[8]
            );
        // The views are already resolved, so the tags used to find them are cleared.
        this.beginDate.setTag(null);
        this.endDate.setTag(null);
        this.grnz.setTag(null);
        this.mark.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.propertyName.setTag(null);
        // Links root to this binding so that a later lookup from the view returns this instance.
        setRootTag(root);
        // Schedules the first executeBindings, which also attaches the three inverse text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is assigned, yet it falls inside every mask in executeBindings.
                // For example, 0x40 & 0x64 = 0x40, so every view is refreshed and the watchers are
                // re-attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is vm, the same id passed to notifyPropertyChanged in setVm. Any other id
        // leaves the binding untouched and returns false.
        if (2 == variableId) {
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddPropertiesTransferredToTrustViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddPropertiesTransferredToTrustViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in each per-field mask (0x64, 0x61, 0x70, 0x68, 0x62). So a new vm, or
            // null, makes the next pass re-read and re-register all five LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 endDate, 1
        // propertyName, 2 beginDate, 3 propertyNumber, 4 trusteeIinBin. Returning true reports
        // that a bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEndDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeVmPropertyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBeginDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 3 :
                return onChangeVmPropertyNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTrusteeIinBin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEndDate(androidx.lifecycle.MutableLiveData<java.util.Date> VmEndDate, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVmPropertyName(androidx.lifecycle.MutableLiveData<java.lang.String> VmPropertyName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 matches mask 0x62, so only propertyName is refreshed.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeVmBeginDate(androidx.lifecycle.MutableLiveData<java.util.Date> VmBeginDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 matches mask 0x64, so only the beginDate view is refreshed.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeVmPropertyNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmPropertyNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 matches mask 0x68, so only mark is refreshed.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeVmTrusteeIinBin(androidx.lifecycle.MutableLiveData<java.lang.String> VmTrusteeIinBin, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x10 matches mask 0x70, so only grnz is refreshed.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String vmBeginDateGetValue = null;
        String vmEndDateGetValue = null;
        String vmTrusteeIinBinGetValue = null;
        String vmPropertyNumberGetValue = null;
        java.lang.String vmPropertyNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> vmBeginDate = null;
        java.util.Date vmBeginDateGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> vmEndDate = null;
        java.util.Date vmEndDateGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTrusteeIinBin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPropertyNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPropertyName = null;

        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so a setVm from elsewhere cannot switch models partway through this
        // pass.
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddPropertiesTransferredToTrustViewModel vm = mVm;
        // 0x7f covers flags 0 to 6. When none of them is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // read vm.beginDate
            vmBeginDate = null;
            // 0x64 is bit 0x4 (beginDate) plus 0x20 (vm) plus 0x40 (invalidateAll).
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.beginDate
                        vmBeginDate = vm.getBeginDate();
                    }
                    // This runs even when vm is null. Registering null drops the observer on the
                    // previous model's LiveData, so a stale model cannot mark this binding dirty.
                    updateLiveDataRegistration(2, vmBeginDate);


                // A null vm or null LiveData leaves the Date null, and that null is what gets
                // passed to getFormattedDate.
                if (vmBeginDate != null) {
                    // read vm.beginDate.getValue()
                    vmBeginDateGetValue1 = vmBeginDate.getValue();
                }


                // read kz.fenvomex.mgov.common.calendar.utils.Utils.getFormattedDate(vm.beginDate.getValue(), "dd/MM/yyyy")
                vmBeginDateGetValue = kz.fenvomex.mgov.common.calendar.utils.Utils.getFormattedDate(vmBeginDateGetValue1, "dd/MM/yyyy");
            }
            // read vm.endDate
            vmEndDate = null;
            // 0x61 is bit 0x1 (endDate) plus 0x20 plus 0x40. The steps match the beginDate block,
            // but on slot 0.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.endDate
                        vmEndDate = vm.getEndDate();
                    }
                    updateLiveDataRegistration(0, vmEndDate);


                if (vmEndDate != null) {
                    // read vm.endDate.getValue()
                    vmEndDateGetValue1 = vmEndDate.getValue();
                }


                // read kz.fenvomex.mgov.common.calendar.utils.Utils.getFormattedDate(vm.endDate.getValue(), "dd/MM/yyyy")
                vmEndDateGetValue = kz.fenvomex.mgov.common.calendar.utils.Utils.getFormattedDate(vmEndDateGetValue1, "dd/MM/yyyy");
            }
            // read vm.trusteeIinBin
            vmTrusteeIinBin = null;
            // 0x70 is bit 0x10 (trusteeIinBin) plus 0x20 plus 0x40. The raw String is used without
            // formatting.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.trusteeIinBin
                        vmTrusteeIinBin = vm.getTrusteeIinBin();
                    }
                    updateLiveDataRegistration(4, vmTrusteeIinBin);


                if (vmTrusteeIinBin != null) {
                    // read vm.trusteeIinBin.getValue()
                    vmTrusteeIinBinGetValue = vmTrusteeIinBin.getValue();
                }
            }
            // read vm.propertyNumber
            vmPropertyNumber = null;
            // 0x68 is bit 0x8 (propertyNumber) plus 0x20 plus 0x40, registered on slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.propertyNumber
                        vmPropertyNumber = vm.getPropertyNumber();
                    }
                    updateLiveDataRegistration(3, vmPropertyNumber);


                if (vmPropertyNumber != null) {
                    // read vm.propertyNumber.getValue()
                    vmPropertyNumberGetValue = vmPropertyNumber.getValue();
                }
            }
            // read vm.propertyName
            vmPropertyName = null;
            // 0x62 is bit 0x2 (propertyName) plus 0x20 plus 0x40, registered on slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.propertyName
                        vmPropertyName = vm.getPropertyName();
                    }
                    updateLiveDataRegistration(1, vmPropertyName);


                if (vmPropertyName != null) {
                    // read vm.propertyName.getValue()
                    vmPropertyNameGetValue = vmPropertyName.getValue();
                }
            }
        }
        // Views are written only after all reads are done, and under the same masks. For example,
        // flags 0x4 alone update beginDate and leave the other four views alone.
        if ((dirtyFlags & 0x64L) != 0) {

            // beginDate's own setText is used here, and no inverse listener is attached, so this
            // value flows only from vm to view.
            this.beginDate.setText(vmBeginDateGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.endDate.setText(vmEndDateGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is already equal. That
            // stops an inverse-listener echo from re-setting the field the user is typing in.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grnz, vmTrusteeIinBinGetValue);
        }
        // Bit 0x40 comes only from invalidateAll or the starting value, so the watchers are
        // attached on those passes and not on ordinary data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.grnz, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, grnzandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, markandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.propertyName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, propertyNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Writes the propertyNumber value into mark, the reverse of
            // markandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mark, vmPropertyNumberGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Writes the propertyName value into propertyName, the reverse of
            // propertyNameandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyName, vmPropertyNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.endDate
        flag 1 (0x2L): vm.propertyName
        flag 2 (0x4L): vm.beginDate
        flag 3 (0x8L): vm.propertyNumber
        flag 4 (0x10L): vm.trusteeIinBin
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
