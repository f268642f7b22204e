/*
 * Keeps the amount field and currency picker of the add-cash-entity screen in step with two string
 * LiveData on the view model. The amount is two-way: a text watcher writes edits back to
 * vm.currencySum, while currencyCode only flows from model to view. setVm, a change in either
 * LiveData (through onFieldChange) and invalidateAll each set bits in mDirtyFlags. executeBindings
 * takes and clears those bits under the lock, reads again only the values whose bits are set, and
 * pushes them to the views.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.fenvomex.mgov.R;

public class FragmentAddCashEntityBindingImpl extends FragmentAddCashEntityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Views that have ids but no bound value get fixed slots 3 to 5. Slots 1 and 2 are the bound
    // currency picker and amount field, and slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.applyButton, 3);
    sViewsWithIds.put(R.id.contentLayout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentAddCashEntityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentAddCashEntityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two local fields are observed: slot 0 is vm.currencyCode and slot 1 is vm.currencySum,
    // matching the ids in onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (kz.fenvomex.mgov.common.widgets.SelectItemView) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[5]
        );
    this.currencyCode.setTag(null);
    this.currencySum.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 lies inside both masks 0xd and 0xe. One invalidate therefore refreshes both
      // values, and it also installs the text watcher, which happens only on this bit.
      mDirtyFlags = 0x8L;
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
    if (2 == variableId) {
      setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashEntityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashEntityViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // A new view model sets 0x4. Both 0x4 & 0xd and 0x4 & 0xe are nonzero, so both LiveData are
      // fetched and observed again, but the watcher is not installed again.
      mDirtyFlags |= 0x4L;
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
        return onChangeVmCurrencySum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmCurrencyCode(
      androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrencyCode, int fieldId) {
    // Only field id 0, the LiveData value itself, is reported; returning true makes the parent
    // request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmCurrencySum(
      androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrencySum, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrencyCode = null;
    java.lang.String vmCurrencyCodeGetValue = null;
    java.lang.String vmCurrencySumGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrencySum = null;
    kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashEntityViewModel vm = mVm;

    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

        if (vm != null) {
          // read vm.currencyCode
          vmCurrencyCode = vm.getCurrencyCode();
        }
        // Moves observer slot 0 onto the current LiveData, or removes it when the view model or
        // its LiveData is null, so a replaced view model stops driving the view.
        updateLiveDataRegistration(0, vmCurrencyCode);

        if (vmCurrencyCode != null) {
          // read vm.currencyCode.getValue()
          vmCurrencyCodeGetValue = vmCurrencyCode.getValue();
        }
      }
      // Mask 0xe means an amount change, a new view model or an invalidate. A change only to
      // currencyCode (0x1) skips this block, so the amount field is left alone.
      if ((dirtyFlags & 0xeL) != 0) {

        if (vm != null) {
          // read vm.currencySum
          vmCurrencySum = vm.getCurrencySum();
        }
        updateLiveDataRegistration(1, vmCurrencySum);

        if (vmCurrencySum != null) {
          // read vm.currencySum.getValue()
          vmCurrencySumGetValue = vmCurrencySum.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

      this.currencyCode.setText(vmCurrencyCodeGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // A null view model or LiveData leaves the value null, and null is still written to the
      // field.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencySum, vmCurrencySumGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // currencySumAttrChanged is the only listener passed, so edits come back through it; the
      // before, on and after callbacks stay empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currencySum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currencySumAttrChanged);
    }
  }
  // callback impls
  private androidx.databinding.InverseBindingListener currencySumAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back into vm.currencySum
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currencySum);
      // vm
      kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddCashEntityViewModel vm = mVm;
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm.currencySum
      androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrencySum = null;
      // vm.currencySum != null
      boolean vmCurrencySumJavaLangObjectNull = false;



      vmJavaLangObjectNull = (vm) != (null);
      // If the view model or its amount LiveData is missing, the typed text is dropped and nothing
      // is stored.
      if (vmJavaLangObjectNull) {


        vmCurrencySum = vm.getCurrencySum();

        vmCurrencySumJavaLangObjectNull = (vmCurrencySum) != (null);
        if (vmCurrencySumJavaLangObjectNull) {




          // Setting the value makes the observer set bit 0x2 and rebind. The text adapter then
          // finds the same text in the field and does not set it again.
          vmCurrencySum.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.currencyCode
      flag 1 (0x2L): vm.currencySum
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
  flag mapping end*/
}
