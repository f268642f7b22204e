/*
 * Keeps an add unit-investment-fund item screen in step with an
 * AddUnitInvestFundAvailabilityItemViewModel. The country and currency select views display
 * LiveData values, while developerIdNumber and developerName are bound both ways to the units
 * quantity and the price of one unit. Changes to the vm or to any of its four observed LiveData
 * fields mark bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits under the lock, re-reads just the marked fields, re-registers their observers and writes
 * the values into the views. The two inverse listeners carry typed text back into the view model.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.fenvomex.mgov.R;

public class FragmentAddUnitInvestFundAvailabilityItemBindingImpl extends FragmentAddUnitInvestFundAvailabilityItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5, 6 and 7 in the mapBindings array hold the views without binding expressions; 0
        // is the root and 1 to 4 are the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(q19.kenes_widget.R.id.toolbar, 7);
    }
    /**
     * Root layout, held only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener developerIdNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(developerIdNumber);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getUnitsQuantitySubmitter()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmUnitsQuantitySubmitter = null;
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddUnitInvestFundAvailabilityItemViewModel vm = mVm;
            // vm.getUnitsQuantitySubmitter() != null
            boolean vmUnitsQuantitySubmitterJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUnitsQuantitySubmitter = vm.getUnitsQuantitySubmitter();

                vmUnitsQuantitySubmitterJavaLangObjectNull = (vmUnitsQuantitySubmitter) != (null);
                if (vmUnitsQuantitySubmitterJavaLangObjectNull) {




                    vmUnitsQuantitySubmitter.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse path for developerName into vm.getPriceOneUnit(). mVm is read at change time, so it
     * follows whatever vm was last set.
     */
    private androidx.databinding.InverseBindingListener developerNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(developerName);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getPriceOneUnit()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPriceOneUnit = null;
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddUnitInvestFundAvailabilityItemViewModel vm = mVm;
            // vm.getPriceOneUnit() != null
            boolean vmPriceOneUnitJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPriceOneUnit = vm.getPriceOneUnit();

                vmPriceOneUnitJavaLangObjectNull = (vmPriceOneUnit) != (null);
                if (vmPriceOneUnitJavaLangObjectNull) {




                    vmPriceOneUnit.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits follow the flag mapping at the end of the class and are guarded by synchronized(this).
     * The -1 start is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentAddUnitInvestFundAvailabilityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count of the bindings array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddUnitInvestFundAvailabilityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 LiveData observer slots, ordered currency 0, price 1, quantity 2, country 3.
        // onFieldChange and executeBindings must agree on this order.
        super(bindingComponent, root, 4
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[1]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[7]
            );
        this.countryCode.setTag(null);
        this.currencyCode.setTag(null);
        this.developerIdNumber.setTag(null);
        this.developerName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass fills all views and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every field mask includes 0x20, so this one bit causes a full re-read plus
                // watcher setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views still show stale values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "vm"
        if (2 == variableId) {
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddUnitInvestFundAvailabilityItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddUnitInvestFundAvailabilityItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Because 0x10 sits in all four read masks, switching vm re-fetches every LiveData and
            // moves each observer slot to the new vm's field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrencyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPriceOneUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmUnitsQuantitySubmitter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrencyCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPriceOneUnit(androidx.lifecycle.MutableLiveData<java.lang.String> VmPriceOneUnit, int fieldId) {
        // Slot 1 sets 0x2, which is re-read under mask 0x32 and shown in developerName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUnitsQuantitySubmitter(androidx.lifecycle.MutableLiveData<java.lang.String> VmUnitsQuantitySubmitter, int fieldId) {
        // Slot 2 sets 0x4, which is re-read under mask 0x34 and shown in developerIdNumber.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        // Slot 3 sets 0x8, which is re-read under mask 0x38 and shown in countryCode.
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
        // Copy and reset under the lock, so a change that lands mid-pass sets a new bit for the
        // next pass rather than being cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurrencyCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrencyCode = null;
        java.lang.String vmPriceOneUnitGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPriceOneUnit = null;
        java.lang.String vmUnitsQuantitySubmitterGet = null;
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddUnitInvestFundAvailabilityItemViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUnitsQuantitySubmitter = null;
        java.lang.String vmCountryCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = null;

        if ((dirtyFlags & 0x3fL) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                        if (vm != null) {
                            // read vm.getCurrencyCode()
                            vmCurrencyCode = vm.getCurrencyCode();
                        }
                        updateLiveDataRegistration(0, vmCurrencyCode);


                        if (vmCurrencyCode != null) {
                            // read vm.getCurrencyCode().getValue()
                            vmCurrencyCodeGet = vmCurrencyCode.getValue();
                        }
                }
                // Example: once priceOneUnit is observed, a new price sets 0x2, and dirtyFlags 0x2
                // & 0x32 is nonzero, so only the price is re-read. 0x2 & 0x31, 0x34 and 0x38 are
                // all zero.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (vm != null) {
                            // read vm.getPriceOneUnit()
                            vmPriceOneUnit = vm.getPriceOneUnit();
                        }
                        // Passing null, when vm or its price field is null, drops the observer
                        // held in slot 1.
                        updateLiveDataRegistration(1, vmPriceOneUnit);


                        if (vmPriceOneUnit != null) {
                            // read vm.getPriceOneUnit().getValue()
                            vmPriceOneUnitGet = vmPriceOneUnit.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (vm != null) {
                            // read vm.getUnitsQuantitySubmitter()
                            vmUnitsQuantitySubmitter = vm.getUnitsQuantitySubmitter();
                        }
                        updateLiveDataRegistration(2, vmUnitsQuantitySubmitter);


                        if (vmUnitsQuantitySubmitter != null) {
                            // read vm.getUnitsQuantitySubmitter().getValue()
                            vmUnitsQuantitySubmitterGet = vmUnitsQuantitySubmitter.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (vm != null) {
                            // read vm.getCountryCode()
                            vmCountryCode = vm.getCountryCode();
                        }
                        updateLiveDataRegistration(3, vmCountryCode);


                        if (vmCountryCode != null) {
                            // read vm.getCountryCode().getValue()
                            vmCountryCodeGet = vmCountryCode.getValue();
                        }
                }
        }
        // Each write uses the same mask as the matching read, so a view changes only when its
        // value was re-read. A null value is passed through as null text.
        if ((dirtyFlags & 0x38L) != 0) {

            this.countryCode.setText(vmCountryCodeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.currencyCode.setText(vmCurrencyCodeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter skips setting text equal to what the input already holds, which stops
            // typed text from bouncing back and moving the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developerIdNumber, vmUnitsQuantitySubmitterGet);
        }
        // Watchers go on only with 0x20. setVm does not set that bit, and the listeners read mVm
        // when fired, so they keep working after the vm changes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.developerIdNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)developerIdNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.developerName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)developerNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // developerName is refreshed from priceOneUnit, the field its inverse listener writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developerName, vmPriceOneUnitGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.currencyCode
        flag 1 (0x2L): vm.priceOneUnit
        flag 2 (0x4L): vm.unitsQuantitySubmitter
        flag 3 (0x8L): vm.countryCode
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
