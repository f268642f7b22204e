/*
 * Connects the intellectual-property form layout to an AddIntellectualPropertiesViewModel: four
 * LiveData values flow into the views, and two edited texts flow back. setVm, the LiveData
 * observers and invalidateAll each only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Local field ids 0 to 3 link each observed LiveData to its own dirty bit, so
 * updateLiveDataRegistration, onFieldChange and the masks in executeBindings must all use the same
 * numbering.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.calendar.utils.Utils;

public class FragmentAddIntellectualPropertiesBindingImpl extends FragmentAddIntellectualPropertiesBinding  {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to slots 5 to 7 of the bindings
        // array. Slot 0 is the root RelativeLayout and slots 1 to 4 hold the bound views, so the
        // slot numbers must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(q19.kenes_widget.R.id.toolbar, 6);
        sViewsWithIds.put(R.id.applyButton, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Fires when the developerName text changes and copies the current text into vm.patentNumber.
     * If vm is null, or getPatentNumber returns null, the edit is discarded and nothing is stored.
     */
    private androidx.databinding.InverseBindingListener developerNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mVm.patentNumber.getValue()
            //         is mVm.patentNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(developerName);
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // androidx.lifecycle.MutableLiveData<java.lang.String> mVm.getPatentNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> mVmGetPatentNumber = null;
            // mVm.getPatentNumber() != null
            boolean mVmGetPatentNumberJavaLangObjectNull = false;


            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {




                mVmGetPatentNumber = mVm.getPatentNumber();

                mVmGetPatentNumberJavaLangObjectNull = (mVmGetPatentNumber) != (null);
                if (mVmGetPatentNumberJavaLangObjectNull) {




                    // MutableLiveData.setValue has to run on the main thread. Text-change
                    // callbacks arrive there, so edits typed into the view meet this rule.
                    mVmGetPatentNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires when the objectType text changes and copies it into vm.objectType. It drops the value,
     * as the other listener does, when vm or its LiveData is null.
     */
    private androidx.databinding.InverseBindingListener objectTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mVm.objectType.getValue()
            //         is mVm.objectType.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(objectType);
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // androidx.lifecycle.MutableLiveData<java.lang.String> mVm.getObjectType()
            androidx.lifecycle.MutableLiveData<java.lang.String> mVmGetObjectType = null;
            // mVm.getObjectType() != null
            boolean mVmGetObjectTypeJavaLangObjectNull = false;


            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {




                mVmGetObjectType = mVm.getObjectType();

                mVmGetObjectTypeJavaLangObjectNull = (mVmGetObjectType) != (null);
                if (mVmGetObjectTypeJavaLangObjectNull) {




                    mVmGetObjectType.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public FragmentAddIntellectualPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 8-slot array: the root, four
        // bound views and the three id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddIntellectualPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one slot per observed LiveData (ids 0 to 3 in
        // onFieldChange); a fifth observed value would need this count raised.
        super(bindingComponent, root, 4
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[4]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[6]
            );
        // Clearing the tags that mapBindings used to find the bound views stops them from being
        // mistaken for binding markers later.
        this.countryCode.setTag(null);
        this.developerName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.objectType.setTag(null);
        this.regDate.setTag(null);
        // Registers this binding on the root view, which lets the static bind lookups find it
        // later.
        setRootTag(root);
        // Schedules the first bind, so every view is filled and both text watchers are attached
        // before the layout is first shown.
        invalidateAll();
    }

    /**
     * Replaces all bits with flag 5 (0x20) alone. Every mask in executeBindings includes 0x20, so
     * the next pass re-reads all four LiveData values and also reattaches the text watchers, which
     * no other flag does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means executeBindings has not yet consumed a change. Reading under the
        // same lock as the writers avoids seeing a half-updated value.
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
        if (2 == variableId) {
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddIntellectualPropertiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddIntellectualPropertiesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 2 as setVariable, telling property listeners that vm itself was
        // replaced.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmObjectType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmRegDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 2 :
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPatentNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 (the whole value changed) marks bit 0x1. Any other id returns false, so no
     * rebind follows.
     */
    private boolean onChangeVmObjectType(androidx.lifecycle.MutableLiveData<java.lang.String> VmObjectType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other handlers, marking bit 0x2 for regDate.
     */
    private boolean onChangeVmRegDate(androidx.lifecycle.MutableLiveData<java.util.Date> VmRegDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for countryCode, only for field id 0.
     */
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for patentNumber, only for field id 0.
     */
    private boolean onChangeVmPatentNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmPatentNumber, int fieldId) {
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
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmObjectTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = null;
        java.lang.String vmPatentNumberGetValue = null;
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddIntellectualPropertiesViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.util.Date> vmRegDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmObjectType = null;
        java.lang.String vmCountryCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPatentNumber = null;
        java.util.Date vmRegDateGetValue = null;

        // View bindings
        java.lang.String regDateUtilsGetFormattedDateVmRegDateGetValuedd_MM_yyyy = null;
        // 0x3f covers flags 0 to 5. When none of them is set, every read is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the objectType bit 0x1 plus the vm bit 0x10 and the invalidateAll bit 0x20;
            // the other three masks follow the same pattern with 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0x31L) != 0) {


                    // read vm.ObjectType
                    vmObjectType = (vm != null) ? vm.getObjectType() : null;
                    // read vm.objectType.getValue()
                    vmObjectTypeGetValue = (vmObjectType != null) ? vmObjectType.getValue() : null;

                    // Moves the slot-0 observer to the LiveData just read. When vm is null, null
                    // is passed, so the earlier LiveData stops being observed.
                    updateLiveDataRegistration(0, vmObjectType);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    // read vm.RegDate
                    vmRegDate = (vm != null) ? vm.getRegDate() : null;
                    // read vm.regDate.getValue()
                    vmRegDateGetValue = (vmRegDate != null) ? vmRegDate.getValue() : null;
                    // read Utils.getFormattedDate(vm.regDate.getValue(), "dd/MM/yyyy")
                    regDateUtilsGetFormattedDateVmRegDateGetValuedd_MM_yyyy = Utils.getFormattedDate(vmRegDateGetValue, "dd/MM/yyyy");

                    updateLiveDataRegistration(1, vmRegDate);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read vm.CountryCode
                    vmCountryCode = (vm != null) ? vm.getCountryCode() : null;
                    // read vm.countryCode.getValue()
                    vmCountryCodeGetValue = (vmCountryCode != null) ? vmCountryCode.getValue() : null;

                    updateLiveDataRegistration(2, vmCountryCode);
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    // read vm.PatentNumber
                    vmPatentNumber = (vm != null) ? vm.getPatentNumber() : null;
                    // read vm.patentNumber.getValue()
                    vmPatentNumberGetValue = (vmPatentNumber != null) ? vmPatentNumber.getValue() : null;

                    updateLiveDataRegistration(3, vmPatentNumber);
            }
        }
        // All reads finish before any view is touched, and each view below is written only when
        // its own mask matches, so unchanged fields keep their text.
        if ((dirtyFlags & 0x34L) != 0) {

            this.countryCode.setText(vmCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // This adapter leaves the view alone when the text already matches. The echo from a
            // user edit written back through patentNumber therefore does not reset the cursor or
            // loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developerName, vmPatentNumberGetValue);
        }
        // Watchers are attached only on 0x20, set by the constructor and invalidateAll, so they
        // are installed once per full invalidation rather than on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.developerName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, developerNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.objectType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, objectTypeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.objectType, vmObjectTypeGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives the formatted string worked out in the regDate branch. It stays null when
            // that branch did not run, but this write is guarded by the same 0x32 mask.
            this.regDate.setText(regDateUtilsGetFormattedDateVmRegDateGetValuedd_MM_yyyy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.objectType
        flag 1 (0x2L): vm.regDate
        flag 2 (0x4L): vm.countryCode
        flag 3 (0x8L): vm.patentNumber
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
