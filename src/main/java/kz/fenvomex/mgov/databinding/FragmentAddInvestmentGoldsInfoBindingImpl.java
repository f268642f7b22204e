/*
 * Connects the investment-gold form layout to an AddInvestmentGoldViewModel: currency, country,
 * amount and gold weight LiveData values are shown in the views, and edits to two text fields go
 * back to amount and goldWeight. setVm, LiveData emissions and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings consumes the bits and updates only the
 * matching views. Local field ids 0 to 3 stand for currencyCode, countryCode, amount and
 * goldWeight in that order, and that order must stay the same in onFieldChange,
 * updateLiveDataRegistration and the 0x31 to 0x38 masks.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class FragmentAddInvestmentGoldsInfoBindingImpl extends FragmentAddInvestmentGoldsInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Stays null because the layout includes no sub-layouts.
        sIncludes = null;
        // Slots 5 to 7 hold the views that have ids but no binding expressions; slot 0 is the root
        // and slots 1 to 4 are the bound views used in the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(q19.kenes_widget.R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Copies developerIdNumber's text into vm.goldWeight whenever it changes. When vm or
     * getGoldWeight() is null, the edit is discarded.
     */
    private androidx.databinding.InverseBindingListener developerIdNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mVm.goldWeight.getValue()
            //         is mVm.goldWeight.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(developerIdNumber);
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // androidx.lifecycle.MutableLiveData<java.lang.String> mVm.getGoldWeight()
            androidx.lifecycle.MutableLiveData<java.lang.String> mVmGetGoldWeight = null;
            // mVm.getGoldWeight() != null
            boolean mVmGetGoldWeightJavaLangObjectNull = false;



            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {




                mVmGetGoldWeight = mVm.getGoldWeight();

                mVmGetGoldWeightJavaLangObjectNull = (mVmGetGoldWeight) != (null);
                if (mVmGetGoldWeightJavaLangObjectNull) {




                    // Runs inside a text-change callback on the main thread, which meets
                    // MutableLiveData.setValue's thread rule.
                    mVmGetGoldWeight.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies participationProportionSize's text into vm.amount. It drops the value the same way
     * when vm or its amount LiveData is null.
     */
    private androidx.databinding.InverseBindingListener participationProportionSizeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mVm.amount.getValue()
            //         is mVm.amount.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(participationProportionSize);
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // androidx.lifecycle.MutableLiveData<java.lang.String> mVm.getAmount()
            androidx.lifecycle.MutableLiveData<java.lang.String> mVmGetAmount = null;
            // mVm.getAmount() != null
            boolean mVmGetAmountJavaLangObjectNull = false;


            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {




                mVmGetAmount = mVm.getAmount();

                mVmGetAmountJavaLangObjectNull = (mVmGetAmount) != (null);
                if (mVmGetAmountJavaLangObjectNull) {




                    mVmGetAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public FragmentAddInvestmentGoldsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 matches the highest slot, 7, plus one; mapBindings fills the array that the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddInvestmentGoldsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData. The slot indices must match what
        // mapBindings produced, or the casts fail at runtime.
        super(bindingComponent, root, 4
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[1]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[7]
            );
        // Removes the binding tags from the bound views once they have been located.
        this.countryCode.setTag(null);
        this.currencyCode.setTag(null);
        this.developerIdNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.participationProportionSize.setTag(null);
        // Registers this binding on the root and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x20, clearing all other bits. Every read mask and the watcher block include 0x20,
     * so the next pass refreshes everything and attaches both text watchers.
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
        // Returns true while any change is waiting to be consumed by executeBindings.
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
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInvestmentGoldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInvestmentGoldViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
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
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmGoldWeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 for currencyCode, only when fieldId is 0.
     */
    private boolean onChangeVmCurrencyCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2 for countryCode, only when fieldId is 0.
     */
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4 for amount, only when fieldId is 0.
     */
    private boolean onChangeVmAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8 for goldWeight, only when fieldId is 0.
     */
    private boolean onChangeVmGoldWeight(androidx.lifecycle.MutableLiveData<java.lang.String> VmGoldWeight, int fieldId) {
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
        // The flags are copied and reset while holding the lock, so bits set by a concurrent
        // emission survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurrencyCodeGetValue = null;
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInvestmentGoldViewModel vm = mVm;
        java.lang.String vmAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmGoldWeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrencyCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = null;
        java.lang.String vmGoldWeightGetValue = null;
        java.lang.String vmCountryCodeGetValue = null;

        // Skips every read when none of flags 0 to 5 is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 combines the currencyCode bit with the vm and invalidateAll bits; 0x32, 0x34
            // and 0x38 do the same for country, amount and goldWeight.
            if ((dirtyFlags & 0x31L) != 0) {


                    // read vm.CurrencyCode
                    vmCurrencyCode = (vm != null) ? vm.getCurrencyCode() : null;
                    // read vm.currencyCode.getValue()
                    vmCurrencyCodeGetValue = (vmCurrencyCode != null) ? vmCurrencyCode.getValue() : null;

                    // Points slot 0's observer at the current currencyCode LiveData. Passing null
                    // when vm is null removes the earlier observation.
                    updateLiveDataRegistration(0, vmCurrencyCode);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    // read vm.CountryCode
                    vmCountryCode = (vm != null) ? vm.getCountryCode() : null;
                    // read vm.countryCode.getValue()
                    vmCountryCodeGetValue = (vmCountryCode != null) ? vmCountryCode.getValue() : null;

                    // Slot 1 must stay countryCode to match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, vmCountryCode);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read vm.Amount
                    vmAmount = (vm != null) ? vm.getAmount() : null;
                    // read vm.amount.getValue()
                    vmAmountGetValue = (vmAmount != null) ? vmAmount.getValue() : null;

                    // Slot 2 is amount, the LiveData that participationProportionSize shows and
                    // edits.
                    updateLiveDataRegistration(2, vmAmount);
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    // read vm.GoldWeight
                    vmGoldWeight = (vm != null) ? vm.getGoldWeight() : null;
                    // read vm.goldWeight.getValue()
                    vmGoldWeightGetValue = (vmGoldWeight != null) ? vmGoldWeight.getValue() : null;

                    // Slot 3 is goldWeight, paired with developerIdNumber.
                    updateLiveDataRegistration(3, vmGoldWeight);
            }
        }
        // The view writes come after all reads and reuse the same masks, so a view is only touched
        // when its value was just re-read.
        if ((dirtyFlags & 0x32L) != 0) {

            this.countryCode.setText(vmCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.currencyCode.setText(vmCurrencyCodeGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The adapter skips the write when the text is unchanged, so the echo of a user edit
            // does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developerIdNumber, vmGoldWeightGetValue);
        }
        // Both watchers are attached together only on 0x20, set by invalidateAll and the
        // constructor.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.developerIdNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, developerIdNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.participationProportionSize, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, participationProportionSizeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null amount, such as when vm is null, is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participationProportionSize, vmAmountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.currencyCode
        flag 1 (0x2L): vm.countryCode
        flag 2 (0x4L): vm.amount
        flag 3 (0x8L): vm.goldWeight
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
