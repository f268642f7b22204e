/*
 * Keeps five text views of the add-cash-info screen in two-way sync with five MutableLiveData
 * string fields of the AddCashInfoOutsideKZViewModel held in mVm. A seven-bit mask in mDirtyFlags
 * records what changed. setVm, invalidateAll and the LiveData observers (through onFieldChange)
 * set bits and request a rebind. executeBindings later snapshots and clears the mask, re-reads
 * only the affected LiveData and pushes their values into the views. In the other direction, three
 * InverseBindingListeners attached as text watchers copy typed text from accountBalance,
 * estateType and mark back into the view model, while countryCode and currencyCode are only
 * written to.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.fenvomex.mgov.R;

public class FragmentAddCashInfoOutsideBindingImpl extends FragmentAddCashInfoOutsideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to fixed slots in the array built
        // by mapBindings; slots 0 to 5 hold the root and the bound views, so these take 6, 7 and
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        // The toolbar id comes from the R class of the q19.kenes_widget package, not from this
        // app's R.
        sViewsWithIds.put(q19.kenes_widget.R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accountBalanceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits accountBalance: reads its current text and stores it in
        // vm.getAccountBalance(). If mVm or that LiveData is null the edit is dropped, so typing
        // before setVm changes nothing.
        @Override
        public void onChange() {
            // Inverse of vm.getAccountBalance()
            //         is vm.getAccountBalance().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountBalance);
            // localize variables for thread safety
            // vm.getAccountBalance()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAccountBalance = null;
            // vm.getAccountBalance() != null
            boolean vmAccountBalanceJavaLangObjectNull = false;
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashInfoOutsideKZViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAccountBalance = vm.getAccountBalance();

                vmAccountBalanceJavaLangObjectNull = (vmAccountBalance) != (null);
                if (vmAccountBalanceJavaLangObjectNull) {




                    // setValue notifies the LiveData observer, which sets flag 0x10 and schedules
                    // executeBindings again; setText there skips unchanged text, so this round
                    // trip ends after one pass.
                    vmAccountBalance.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener estateTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same steps for the estateType view: its text goes into vm.getBik(), the LiveData that
        // executeBindings also reads to fill estateType.
        @Override
        public void onChange() {
            // Inverse of vm.getBik()
            //         is vm.getBik().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(estateType);
            // localize variables for thread safety
            // vm.getBik()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmBik = null;
            // vm.getBik() != null
            boolean vmBikJavaLangObjectNull = false;
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashInfoOutsideKZViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBik = vm.getBik();

                vmBikJavaLangObjectNull = (vmBik) != (null);
                if (vmBikJavaLangObjectNull) {




                    vmBik.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener markandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same steps for the mark view: its text goes into vm.getBankName(), which executeBindings
        // reads back into mark.
        @Override
        public void onChange() {
            // Inverse of vm.getBankName()
            //         is vm.getBankName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mark);
            // localize variables for thread safety
            // vm.getBankName()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmBankName = null;
            // vm.getBankName() != null
            boolean vmBankNameJavaLangObjectNull = false;
            // vm
            kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashInfoOutsideKZViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBankName = vm.getBankName();

                vmBankNameJavaLangObjectNull = (vmBankName) != (null);
                if (vmBankNameJavaLangObjectNull) {




                    vmBankName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists; the
     * constructor's invalidateAll then replaces this with 0x40. Bits 0 to 4 are the five LiveData
     * fields, 0x20 the vm variable and 0x40 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddCashInfoOutsideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 9-slot bindings array from root, using sViewsWithIds for the unbound views,
        // and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddCashInfoOutsideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching slots 0 to 4 used with
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[3]
            , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the tags free for
        // other use.
        this.accountBalance.setTag(null);
        this.countryCode.setTag(null);
        this.currencyCode.setTag(null);
        this.estateType.setTag(null);
        this.mark.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Schedules the first executeBindings with 0x40, which loads every value and also attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x40 alone already selects every block in
                // executeBindings: each of their masks includes it, for example 0x40 & 0x61 is
                // nonzero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one set by a change that arrived during
            // executeBindings.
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
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashInfoOutsideKZViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout; returning false tells the caller the
            // value was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashInfoOutsideKZViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of every LiveData mask (0x61 through 0x70), so a new vm makes
            // executeBindings fetch all five LiveData again and move its observers to the new
            // instance's fields.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding that variable id 2 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 bankName, 1
        // currencyCode, 2 bik, 3 countryCode, 4 accountBalance. Returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBankName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCurrencyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBik((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmAccountBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBankName(androidx.lifecycle.MutableLiveData<java.lang.String> VmBankName, int fieldId) {
        // Only fieldId 0, the whole-value change, sets bit 0x1; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrencyCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrencyCode, int fieldId) {
        // Same rule for currencyCode, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBik(androidx.lifecycle.MutableLiveData<java.lang.String> VmBik, int fieldId) {
        // Same rule for bik, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        // Same rule for countryCode, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountBalance(androidx.lifecycle.MutableLiveData<java.lang.String> VmAccountBalance, int fieldId) {
        // Same rule for accountBalance, bit 0x10.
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
        synchronized(this) {
            // Reads and resets the mask in one locked step, so a change that lands while the views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBankNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrencyCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAccountBalance = null;
        java.lang.String vmCurrencyCodeGetValue = null;
        java.lang.String vmCountryCodeGetValue = null;
        // vm is read once, so every block below works on the same instance even if setVm runs
        // meanwhile.
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashInfoOutsideKZViewModel vm = mVm;
        java.lang.String vmAccountBalanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBankName = null;
        java.lang.String vmBikGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBik = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a bankName update sets only 0x1, so dirtyFlags & 0x61 is nonzero here while
            // the other four masks give zero and skip; a new vm (0x20) or invalidateAll (0x40)
            // selects all five blocks.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read vm.getBankName()
                    vmBankName = null;
                if (vm != null) {
                    // read vm.getBankName()
                    vmBankName = vm.getBankName();
                }


                // Points observer slot 0 at the current LiveData, or clears it when vm or
                // getBankName() is null, so later setValue calls reach onFieldChange with id 0.
                updateLiveDataRegistration(0, vmBankName);


                // With a null LiveData the value stays null and is still written to the view
                // below.
                if (vmBankName != null) {
                    // read vm.getBankName().getValue()
                    vmBankNameGetValue = vmBankName.getValue();
                }
            }
            // Same steps for currencyCode on slot 1, chosen by bit 0x2, 0x20 or 0x40.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read vm.getCurrencyCode()
                    vmCurrencyCode = null;
                if (vm != null) {
                    // read vm.getCurrencyCode()
                    vmCurrencyCode = vm.getCurrencyCode();
                }


                updateLiveDataRegistration(1, vmCurrencyCode);


                if (vmCurrencyCode != null) {
                    // read vm.getCurrencyCode().getValue()
                    vmCurrencyCodeGetValue = vmCurrencyCode.getValue();
                }
            }
            // Same steps for bik on slot 2, chosen by bit 0x4, 0x20 or 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read vm.getBik()
                    vmBik = null;
                if (vm != null) {
                    // read vm.getBik()
                    vmBik = vm.getBik();
                }


                updateLiveDataRegistration(2, vmBik);


                if (vmBik != null) {
                    // read vm.getBik().getValue()
                    vmBikGetValue = vmBik.getValue();
                }
            }
            // Same steps for countryCode on slot 3, chosen by bit 0x8, 0x20 or 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read vm.getCountryCode()
                    vmCountryCode = null;
                if (vm != null) {
                    // read vm.getCountryCode()
                    vmCountryCode = vm.getCountryCode();
                }


                updateLiveDataRegistration(3, vmCountryCode);


                if (vmCountryCode != null) {
                    // read vm.getCountryCode().getValue()
                    vmCountryCodeGetValue = vmCountryCode.getValue();
                }
            }
            // Same steps for accountBalance on slot 4, chosen by bit 0x10, 0x20 or 0x40.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read vm.getAccountBalance()
                    vmAccountBalance = null;
                if (vm != null) {
                    // read vm.getAccountBalance()
                    vmAccountBalance = vm.getAccountBalance();
                }


                updateLiveDataRegistration(4, vmAccountBalance);


                if (vmAccountBalance != null) {
                    // read vm.getAccountBalance().getValue()
                    vmAccountBalanceGetValue = vmAccountBalance.getValue();
                }
            }
        }
        // Each view is written only when its own bits are set, using the values read above.
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so the
        // echo of a user's own edit does not reset the cursor.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountBalance, vmAccountBalanceGetValue);
        }
        // Text watchers are attached only on a full rebind (0x40), which happens after
        // construction, not on each value change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountBalance, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountBalanceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.estateType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, estateTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, markandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // countryCode and currencyCode are SelectItemView widgets set through their own
            // setText, with no listener that writes back to the view model.
            this.countryCode.setText(vmCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.currencyCode.setText(vmCurrencyCodeGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estateType, vmBikGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mark, vmBankNameGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.bankName
        flag 1 (0x2L): vm.currencyCode
        flag 2 (0x4L): vm.bik
        flag 3 (0x8L): vm.countryCode
        flag 4 (0x10L): vm.accountBalance
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
