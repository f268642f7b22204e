/*
 * Keeps six views of an arrears item form in step with six LiveData string fields of the bound
 * view model, in both directions. setVm, invalidateAll and the LiveData change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits,
 * re-reads only the fields whose bits are set, moves the LiveData observers to the current objects
 * and pushes the values into the views. Text typed into three of the inputs flows back through the
 * inverse listeners into the matching LiveData. Every read and write of mDirtyFlags happens while
 * holding the binding's own monitor.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class FragmentAddCreditDebitArrearsAvailabilityItemBindingImpl extends FragmentAddCreditDebitArrearsAvailabilityItemBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids locate slots 7 to 9 of the bindings array: the content layout, the toolbar and the
     * apply button, none of which carries a bound expression. The constructor takes its other
     * views from slots 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contentLayout, 7);
        // The toolbar id is taken from a different R class than the other two ids.
        sViewsWithIds.put(q19.kenes_widget.R.id.toolbar, 8);
        sViewsWithIds.put(R.id.applyButton, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener arrearAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.arrearAmount.getValue()
            //         is vm.arrearAmount.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(arrearAmount);
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCreditDebitArrearsAvailabilityItemViewModel vm = mVm;
            // vm.arrearAmount != null
            boolean vmArrearAmountJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.arrearAmount
            androidx.lifecycle.MutableLiveData<java.lang.String> vmArrearAmount = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmArrearAmount = vm.getArrearAmount();

                vmArrearAmountJavaLangObjectNull = (vmArrearAmount) != (null);
                if (vmArrearAmountJavaLangObjectNull) {




                    // Writing the LiveData calls back into onChangeVmArrearAmount and a rebind.
                    // TextViewBindingAdapter.setText skips text equal to what the view already
                    // shows, so this echo does not loop.
                    vmArrearAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the arrearAmount listener, for the id or IIN/BIN input and
     * vm.debitorCreditorIdOrIinBin. It does nothing when vm or that LiveData is null.
     */
    private androidx.databinding.InverseBindingListener debitorCreditorIdOrIinBinandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.debitorCreditorIdOrIinBin.getValue()
            //         is vm.debitorCreditorIdOrIinBin.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(debitorCreditorIdOrIinBin);
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCreditDebitArrearsAvailabilityItemViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.debitorCreditorIdOrIinBin != null
            boolean vmDebitorCreditorIdOrIinBinJavaLangObjectNull = false;
            // vm.debitorCreditorIdOrIinBin
            androidx.lifecycle.MutableLiveData<java.lang.String> vmDebitorCreditorIdOrIinBin = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDebitorCreditorIdOrIinBin = vm.getDebitorCreditorIdOrIinBin();

                vmDebitorCreditorIdOrIinBinJavaLangObjectNull = (vmDebitorCreditorIdOrIinBin) != (null);
                if (vmDebitorCreditorIdOrIinBinJavaLangObjectNull) {




                    vmDebitorCreditorIdOrIinBin.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the name input and vm.debitorCreditorName. Reading mVm after the locals
     * are declared changes nothing, because it is still read before use.
     */
    private androidx.databinding.InverseBindingListener debitorCreditorNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.debitorCreditorName.getValue()
            //         is vm.debitorCreditorName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(debitorCreditorName);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.debitorCreditorName != null
            boolean vmDebitorCreditorNameJavaLangObjectNull = false;
            // vm.debitorCreditorName
            androidx.lifecycle.MutableLiveData<java.lang.String> vmDebitorCreditorName = null;
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCreditDebitArrearsAvailabilityItemViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDebitorCreditorName = vm.getDebitorCreditorName();

                vmDebitorCreditorNameJavaLangObjectNull = (vmDebitorCreditorName) != (null);
                if (vmDebitorCreditorNameJavaLangObjectNull) {




                    vmDebitorCreditorName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills a 10-slot array: slots 0 to 6 come from the layout's
     * bound views and slots 7 to 9 come from sViewsWithIds.
     */
    public FragmentAddCreditDebitArrearsAvailabilityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAddCreditDebitArrearsAvailabilityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, one for each LiveData slot 0 to 5 used in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[2]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[8]
            );
        // Clears the tags that mapBindings used to find the bound views, once each view is held in
        // a field.
        this.arrearAmount.setTag(null);
        this.arrearView.setTag(null);
        this.countryCode.setTag(null);
        this.currencyCode.setTag(null);
        this.debitorCreditorIdOrIinBin.setTag(null);
        this.debitorCreditorName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass, which reads every field and installs the text watchers.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with only flag 7 (0x80). Every field mask in
     * executeBindings (0xc1 to 0xe0) contains 0x80, so this single bit forces all six fields to be
     * re-read. It is also the only bit that installs the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the vm, is accepted, and null is passed through as well. Any other id
     * returns false so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCreditDebitArrearsAvailabilityItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then marks it dirty, so the coming pass reads the new model.
     */
    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCreditDebitArrearsAvailabilityItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 6 (0x40) is in every field mask, so swapping the model re-reads and
            // re-registers all six LiveData objects. It does not set 0x80, so the text watchers
            // are not installed again.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding that its own vm property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and slot n sets dirty bit 1 <<
     * n. For example, a change in slot 3 (countryCode) sets 0x8. Returning true lets the base
     * class schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDebitorCreditorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCurrencyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmArrearView((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDebitorCreditorIdOrIinBin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmArrearAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports its changes with fieldId 0, meaning the whole value changed. That is the
     * only case that marks the field dirty.
     */
    private boolean onChangeVmDebitorCreditorName(androidx.lifecycle.MutableLiveData<java.lang.String> VmDebitorCreditorName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmCurrencyCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrencyCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmArrearView(androidx.lifecycle.MutableLiveData<java.lang.String> VmArrearView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmDebitorCreditorIdOrIinBin(androidx.lifecycle.MutableLiveData<java.lang.String> VmDebitorCreditorIdOrIinBin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmArrearAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmArrearAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one binding pass: first reads the dirty fields from the model, then writes them to the
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // pass runs sets fresh bits and so gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDebitorCreditorNameGetValue = null;
        java.lang.String vmCurrencyCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmArrearAmount = null;
        java.lang.String vmArrearViewGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDebitorCreditorIdOrIinBin = null;
        java.lang.String vmArrearAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrencyCode = null;
        java.lang.String vmCountryCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDebitorCreditorName = null;
        java.lang.String vmDebitorCreditorIdOrIinBinGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmArrearView = null;
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCreditDebitArrearsAvailabilityItemViewModel vm = mVm;

        // 0xff covers all eight flags, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the name bit 0x1 plus the vm bit 0x40 plus the invalidate bit 0x80. For
            // example, if only countryCode changed, dirtyFlags is 0x8: 0x8 & 0xc1 is 0 and this
            // block is skipped, while 0x8 & 0xc8 is nonzero and the country block runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.debitorCreditorName
                        vmDebitorCreditorName = vm.getDebitorCreditorName();
                    }
                    // Moves observation of slot 0 to the current LiveData, so later changes arrive
                    // through onFieldChange. With vm null, the LiveData stays null here and the
                    // old observer is simply dropped.
                    updateLiveDataRegistration(0, vmDebitorCreditorName);


                    // When vm or the LiveData is null, the value stays null and the view is later
                    // given null text.
                    if (vmDebitorCreditorName != null) {
                        // read vm.debitorCreditorName.getValue()
                        vmDebitorCreditorNameGetValue = vmDebitorCreditorName.getValue();
                    }
            }
            // Same pattern for currencyCode: 0xc2 is bit 0x2 plus the vm and invalidate bits.
            if ((dirtyFlags & 0xc2L) != 0) {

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
            // Same pattern for arrearView: 0xc4 is bit 0x4 plus the vm and invalidate bits.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.arrearView
                        vmArrearView = vm.getArrearView();
                    }
                    updateLiveDataRegistration(2, vmArrearView);


                    if (vmArrearView != null) {
                        // read vm.arrearView.getValue()
                        vmArrearViewGetValue = vmArrearView.getValue();
                    }
            }
            // Same pattern for countryCode in slot 3, using mask 0xc8.
            if ((dirtyFlags & 0xc8L) != 0) {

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
            // 0xd0 is bit 0x10 plus 0xc0, so the id or IIN/BIN field is read on its own change, a
            // model swap or a full invalidate.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.debitorCreditorIdOrIinBin
                        vmDebitorCreditorIdOrIinBin = vm.getDebitorCreditorIdOrIinBin();
                    }
                    updateLiveDataRegistration(4, vmDebitorCreditorIdOrIinBin);


                    if (vmDebitorCreditorIdOrIinBin != null) {
                        // read vm.debitorCreditorIdOrIinBin.getValue()
                        vmDebitorCreditorIdOrIinBinGetValue = vmDebitorCreditorIdOrIinBin.getValue();
                    }
            }
            // 0xe0 is bit 0x20 plus 0xc0, covering arrearAmount in slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.arrearAmount
                        vmArrearAmount = vm.getArrearAmount();
                    }
                    updateLiveDataRegistration(5, vmArrearAmount);


                    if (vmArrearAmount != null) {
                        // read vm.arrearAmount.getValue()
                        vmArrearAmountGetValue = vmArrearAmount.getValue();
                    }
            }
        }
        // The view writes reuse the same masks as the reads, so a view is only touched when the
        // value for it was read in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrearAmount, vmArrearAmountGetValue);
        }
        // The watchers are installed only on a full invalidate. Each listener looks up mVm when it
        // fires, so a model swap does not need new watchers.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.arrearAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, arrearAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.debitorCreditorIdOrIinBin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, debitorCreditorIdOrIinBinandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.debitorCreditorName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, debitorCreditorNameandroidTextAttrChanged);
        }
        // arrearView, countryCode and currencyCode get their text through their own setText method
        // rather than TextViewBindingAdapter, and they have no watcher, so they are one-way.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.arrearView.setText(vmArrearViewGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.countryCode.setText(vmCountryCodeGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.currencyCode.setText(vmCurrencyCodeGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debitorCreditorIdOrIinBin, vmDebitorCreditorIdOrIinBinGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debitorCreditorName, vmDebitorCreditorNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.debitorCreditorName
        flag 1 (0x2L): vm.currencyCode
        flag 2 (0x4L): vm.arrearView
        flag 3 (0x8L): vm.countryCode
        flag 4 (0x10L): vm.debitorCreditorIdOrIinBin
        flag 5 (0x20L): vm.arrearAmount
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
