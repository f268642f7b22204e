/*
 * Keeps an add-securities item screen in step with an AddSecuritiesAvailabilityItemViewModel. The
 * country and currency select views show LiveData values one way, while the two text inputs are
 * bound both ways, to the securities quantity and to the price of one security. setVm and observed
 * LiveData changes set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the object's lock, re-reads only the fields whose bits are set,
 * refreshes the LiveData observer slots and pushes the values into the views. Text typed into
 * either input flows back through an InverseBindingListener that writes it into the matching
 * LiveData.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.fenvomex.mgov.R;

public class FragmentAddSecuritiesAvailabilityItemBindingImpl extends FragmentAddSecuritiesAvailabilityItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slots in the array filled by
        // mapBindings: applyButton to 5, contentLayout to 6, toolbar to 7. Slots 0 to 4 hold the
        // root and the four bound views, which is why the constructor asks for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(q19.kenes_widget.R.id.toolbar, 7);
    }
    /**
     * The root RelativeLayout, kept only so its tag can be cleared in the constructor.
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
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddSecuritiesAvailabilityItemViewModel vm = mVm;
            // vm.getSecuritiesQuantitySubmitter()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSecuritiesQuantitySubmitter = null;
            // vm.getSecuritiesQuantitySubmitter() != null
            boolean vmSecuritiesQuantitySubmitterJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSecuritiesQuantitySubmitter = vm.getSecuritiesQuantitySubmitter();

                vmSecuritiesQuantitySubmitterJavaLangObjectNull = (vmSecuritiesQuantitySubmitter) != (null);
                if (vmSecuritiesQuantitySubmitterJavaLangObjectNull) {




                    vmSecuritiesQuantitySubmitter.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for developerName, but the text lands in vm.getPriceOneSecurity(), which
     * is the LiveData that executeBindings shows in developerName.
     */
    private androidx.databinding.InverseBindingListener developerNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(developerName);
            // localize variables for thread safety
            // vm.getPriceOneSecurity()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPriceOneSecurity = null;
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddSecuritiesAvailabilityItemViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getPriceOneSecurity() != null
            boolean vmPriceOneSecurityJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPriceOneSecurity = vm.getPriceOneSecurity();

                vmPriceOneSecurityJavaLangObjectNull = (vmPriceOneSecurity) != (null);
                if (vmPriceOneSecurityJavaLangObjectNull) {




                    vmPriceOneSecurity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Holds one bit per entry in the flag mapping at the end of the class, read and written only
     * inside synchronized(this). The initial -1 sets every bit, but the constructor's
     * invalidateAll replaces it with 0x20 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentAddSecuritiesAvailabilityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 8 views by slot, and the private
        // constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddSecuritiesAvailabilityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, 0 to 3, used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[1]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.countryCode.setTag(null);
        this.currencyCode.setTag(null);
        this.developerIdNumber.setTag(null);
        this.developerName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that everything is marked dirty and the first executeBindings fills every
        // view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, since each read mask (0x31, 0x32, 0x34, 0x38) contains it
                // and it also installs the watchers. Assigning instead of OR-ing drops any other
                // pending bits, which 0x20 already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change has been recorded but not yet pushed into the views.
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
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddSecuritiesAvailabilityItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddSecuritiesAvailabilityItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of every read mask, so the next pass re-fetches all four LiveData
            // fields from the new vm, or resets them to null when vm is null.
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
                return onChangeVmSecuritiesQuantitySubmitter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPriceOneSecurity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrencyCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrencyCode, int fieldId) {
        // fieldId 0 is the only change id treated as a new value. The 0x1 bit then makes
        // executeBindings re-read the currency code.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSecuritiesQuantitySubmitter(androidx.lifecycle.MutableLiveData<java.lang.String> VmSecuritiesQuantitySubmitter, int fieldId) {
        // Sets 0x2, which is read under mask 0x32 and refreshes developerIdNumber.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        // Sets 0x4, which is read under mask 0x34 and refreshes countryCode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPriceOneSecurity(androidx.lifecycle.MutableLiveData<java.lang.String> VmPriceOneSecurity, int fieldId) {
        // Sets 0x8, which is read under mask 0x38 and refreshes developerName.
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
        // The snapshot and reset happen under the lock, so a change arriving during this pass sets
        // a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurrencyCodeGet = null;
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddSecuritiesAvailabilityItemViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrencyCode = null;
        java.lang.String vmSecuritiesQuantitySubmitterGet = null;
        java.lang.String vmCountryCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSecuritiesQuantitySubmitter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPriceOneSecurity = null;
        java.lang.String vmPriceOneSecurityGet = null;

        // 0x3f covers all six flags. Each inner mask is one field's own bit plus 0x10 (vm) and
        // 0x20 (everything).
        if ((dirtyFlags & 0x3fL) != 0) {



                // Example: a new currency code sets 0x1, so dirtyFlags is 0x1. Because 0x1 & 0x31
                // is nonzero, the currency code is re-read. Because 0x1 & 0x32, 0x34 and 0x38 are
                // zero, the other three fields and their views are left alone.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (vm != null) {
                            // read vm.getCurrencyCode()
                            vmCurrencyCode = vm.getCurrencyCode();
                        }
                        // Called even with null, so that after vm changes or becomes null, the
                        // previous vm's LiveData is no longer observed in slot 0.
                        updateLiveDataRegistration(0, vmCurrencyCode);


                        if (vmCurrencyCode != null) {
                            // read vm.getCurrencyCode().getValue()
                            vmCurrencyCodeGet = vmCurrencyCode.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (vm != null) {
                            // read vm.getSecuritiesQuantitySubmitter()
                            vmSecuritiesQuantitySubmitter = vm.getSecuritiesQuantitySubmitter();
                        }
                        updateLiveDataRegistration(1, vmSecuritiesQuantitySubmitter);


                        if (vmSecuritiesQuantitySubmitter != null) {
                            // read vm.getSecuritiesQuantitySubmitter().getValue()
                            vmSecuritiesQuantitySubmitterGet = vmSecuritiesQuantitySubmitter.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (vm != null) {
                            // read vm.getCountryCode()
                            vmCountryCode = vm.getCountryCode();
                        }
                        updateLiveDataRegistration(2, vmCountryCode);


                        if (vmCountryCode != null) {
                            // read vm.getCountryCode().getValue()
                            vmCountryCodeGet = vmCountryCode.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (vm != null) {
                            // read vm.getPriceOneSecurity()
                            vmPriceOneSecurity = vm.getPriceOneSecurity();
                        }
                        updateLiveDataRegistration(3, vmPriceOneSecurity);


                        if (vmPriceOneSecurity != null) {
                            // read vm.getPriceOneSecurity().getValue()
                            vmPriceOneSecurityGet = vmPriceOneSecurity.getValue();
                        }
                }
        }
        // Each view update uses the same mask as its read, so a view is only touched when its
        // value was just re-read. A null value is passed through as null text.
        if ((dirtyFlags & 0x34L) != 0) {

            this.countryCode.setText(vmCountryCodeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.currencyCode.setText(vmCurrencyCodeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // This adapter leaves the text alone when it already equals the value, so a value that
            // came from typing does not reset the cursor or echo back through the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developerIdNumber, vmSecuritiesQuantitySubmitterGet);
        }
        // Watchers are installed only when 0x20 is set, on each full invalidation. They look up
        // mVm at each change, so a later setVm needs no new watchers.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.developerIdNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)developerIdNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.developerName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)developerNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // developerName shows the price of one security, the same LiveData its inverse
            // listener writes to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developerName, vmPriceOneSecurityGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.currencyCode
        flag 1 (0x2L): vm.securitiesQuantitySubmitter
        flag 2 (0x4L): vm.countryCode
        flag 3 (0x8L): vm.priceOneSecurity
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
