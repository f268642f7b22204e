/*
 * Keeps the tax-payer-category form in step with four LiveData values on
 * TaxPayerCategoryViewModel: the month text, the checked radio id, the category-A flag and the
 * year. Each value owns one observer slot (0 to 3) and one dirty bit (0x1, 0x2, 0x4, 0x8), while
 * setVm sets 0x10 and invalidateAll sets 0x20. onFieldChange marks the bit of whichever LiveData
 * fired, and requestRebind leads to executeBindings. That method snapshots and clears the flags,
 * re-reads only the values whose mask matches, re-registers their observers, and then writes the
 * views. The category flag decides which of the two TextInputLayouts is visible.
 */
package kz.fenvomex.mgov.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.TaxPayerCategoryViewModel;

import q19.kenes_widget.R;

public class FragmentTaxPayerCategoryBindingImpl extends FragmentTaxPayerCategoryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only these five views are found by id. Indices 1 to 5 and the root at 0 are the views the
    // layout marks for binding.
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(kz.fenvomex.mgov.R.id.nestedScrollView, 7);
    sViewsWithIds.put(kz.fenvomex.mgov.R.id.taxPayerCategoryA, 8);
    sViewsWithIds.put(kz.fenvomex.mgov.R.id.taxPayerCategoryB, 9);
    sViewsWithIds.put(kz.fenvomex.mgov.R.id.applyButton, 10);
  }

  /**
   * The value -1 lasts only until the constructor's invalidateAll replaces it with 0x20.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final TextInputLayout mboundView2;

  @NonNull
  private final TextInputLayout mboundView4;

  public FragmentTaxPayerCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots, indices 0 to 10, match the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentTaxPayerCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local fields are reserved, one per LiveData slot passed to updateLiveDataRegistration
    // and dispatched in onFieldChange.
    super(bindingComponent, root, 4
        , (kz.fenvomex.mgov.common.widgets.ButtonView) bindings[10]
        , (android.widget.RadioGroup) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[6]
        );
    // Clearing the tag drops the marker that located this view during mapping, leaving the view's
    // tag free.
    this.declarationTypeRadioGroup.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.taxablePeriodMonth.setTag(null);
    this.taxablePeriodYear.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 lies inside every section mask (0x31, 0x32, 0x34, 0x38), so a full invalidation
        // rewrites all four bound views.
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
    // Only id 2 is recognised. Any other id returns false, and a value of the wrong type under id
    // 2 fails the cast.
    boolean variableSet = true;
    // variable id 2 is the layout's "vm" variable
    if (2 == variableId) {
      setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.TaxPayerCategoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.TaxPayerCategoryViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x10 is also part of every section mask, so swapping the model re-reads all four values
      // and moves each observer onto the new model's LiveData.
      mDirtyFlags |= 0x10L;
    }
    // Informs observers of property id 2 that the model changed; the rebind request then schedules
    // executeBindings.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration. Returning false, as for an
    // unknown slot, means no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeVmTaxablePeriodMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVmCheckedButtonId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeVmTaxpayerCategoryA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeVmTaxablePeriodYear((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmTaxablePeriodMonth(androidx.lifecycle.MutableLiveData<java.lang.String> VmTaxablePeriodMonth, int fieldId) {
    // LiveData changes arrive with field id 0. Only then is the bit set and true returned, which
    // lets the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmCheckedButtonId(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCheckedButtonId, int fieldId) {
    // Bit 0x2 falls only in mask 0x32, so a change here re-checks the radio group and nothing
    // else.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmTaxpayerCategoryA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTaxpayerCategoryA, int fieldId) {
    // Bit 0x4 falls only in mask 0x34, which drives the two TextInputLayout visibilities.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmTaxablePeriodYear(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTaxablePeriodYear, int fieldId) {
    // Bit 0x8 falls only in mask 0x38, so only the year text is rewritten.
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
    // The flags are copied and cleared under the lock, so a change that arrives while views are
    // being written sets a fresh bit for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The locals start at null, 0 and false. With a null vm they stay that way, giving null texts,
    // checked id 0 and both TextInputLayouts GONE.
    String vmTaxablePeriodYearGetValueToString = null;
    Integer vmCheckedButtonIdGetValue = null;
    int vmCheckedButtonIdSafeUnbox = 0;
    MutableLiveData<Boolean> vmTaxpayerCategoryA = null;
    Boolean vmTaxpayerCategoryAGetValue = null;
    boolean vmTaxpayerCategoryAGetValueSafeUnbox = false;
    boolean vmTaxpayerCategoryAGetValueNull = false;
    String vmTaxablePeriodMonthGetValue = null;
    MutableLiveData<Integer> vmTaxablePeriodYear = null;
    Integer vmTaxablePeriodYearGetValue = null;
    MutableLiveData<Integer> vmCheckedButtonId = null;
    MutableLiveData<String> vmTaxablePeriodMonth = null;
    int mboundView2Visibility = 0;
    int mboundView4Visibility = 0;
    TaxPayerCategoryViewModel vm = mVm;

    // 0x3f spans bits 0x1 through 0x20. With none of them set, no LiveData is read and every view
    // write below is skipped.
    if ((dirtyFlags & 0x3fL) != 0) {

        // For example, when only the month LiveData fires, dirtyFlags is 0x1. That matches 0x31
        // but not 0x32, 0x34 or 0x38, so only taxablePeriodMonth is touched.
        if ((dirtyFlags & 0x31L) != 0) {
          if (vm != null) {
            // read vm.getTaxablePeriodMonth()
            vmTaxablePeriodMonth = vm.getTaxablePeriodMonth();
          }
          // Re-registers slot 0 against the current month LiveData, which routes its later changes
          // into onFieldChange case 0. A null value leaves nothing observed in that slot.
          updateLiveDataRegistration(0, vmTaxablePeriodMonth);

          if (vmTaxablePeriodMonth != null) {
            // read vm.getTaxablePeriodMonth().getValue()
            vmTaxablePeriodMonthGetValue = vmTaxablePeriodMonth.getValue();
          }
        }
        // ViewDataBinding.safeUnbox turns a null Integer into 0, so a model without a checked id
        // still yields an int for the radio group.
        if ((dirtyFlags & 0x32L) != 0) {
          if (vm != null) {
            // read vm.getCheckedButtonId()
            vmCheckedButtonId = vm.getCheckedButtonId();
          }
          updateLiveDataRegistration(1, vmCheckedButtonId);

          if (vmCheckedButtonId != null) {
            // read vm.getCheckedButtonId().getValue()
            vmCheckedButtonIdGetValue = vmCheckedButtonId.getValue();
          }
          // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getCheckedButtonId().getValue())
          vmCheckedButtonIdSafeUnbox = ViewDataBinding.safeUnbox(vmCheckedButtonIdGetValue);
        }
        // A null value differs from false here. With null, both layouts are GONE; with false,
        // mboundView2 is GONE and mboundView4 is VISIBLE; with true, both are VISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {
          if (vm != null) {
            // read vm.getTaxpayerCategoryA()
            vmTaxpayerCategoryA = vm.getTaxpayerCategoryA();
          }
          updateLiveDataRegistration(2, vmTaxpayerCategoryA);

          if (vmTaxpayerCategoryA != null) {
            // read vm.getTaxpayerCategoryA().getValue()
            vmTaxpayerCategoryAGetValue = vmTaxpayerCategoryA.getValue();
          }
          // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getTaxpayerCategoryA().getValue())
          vmTaxpayerCategoryAGetValueSafeUnbox = ViewDataBinding.safeUnbox(vmTaxpayerCategoryAGetValue);
          // read vm.getTaxpayerCategoryA().getValue() == null
          vmTaxpayerCategoryAGetValueNull = (vmTaxpayerCategoryAGetValue) == (null);
          if((dirtyFlags & 0x34L) != 0) {
            if(vmTaxpayerCategoryAGetValueSafeUnbox) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
          }
          if((dirtyFlags & 0x34L) != 0) {
            if(vmTaxpayerCategoryAGetValueNull) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
          }

          // read vm.getTaxpayerCategoryA().getValue() == null ? View.GONE : View.VISIBLE
          mboundView4Visibility = ((vmTaxpayerCategoryAGetValueNull) ? (View.GONE) : (View.VISIBLE));
          // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getTaxpayerCategoryA().getValue()) ? View.VISIBLE : View.GONE
          mboundView2Visibility = ((vmTaxpayerCategoryAGetValueSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // The Integer year is converted with toString only when it is non-null, so a value of 5
        // becomes "5" and a null value leaves the text null.
        if ((dirtyFlags & 0x38L) != 0) {
          if (vm != null) {
            // read vm.getTaxablePeriodYear()
            vmTaxablePeriodYear = vm.getTaxablePeriodYear();
          }
          updateLiveDataRegistration(3, vmTaxablePeriodYear);

          if (vmTaxablePeriodYear != null) {
            // read vm.getTaxablePeriodYear().getValue()
            vmTaxablePeriodYearGetValue = vmTaxablePeriodYear.getValue();
          }

          if (vmTaxablePeriodYearGetValue != null) {
            // read vm.getTaxablePeriodYear().getValue().toString()
            vmTaxablePeriodYearGetValueToString = vmTaxablePeriodYearGetValue.toString();
          }
        }
    }
    // View writes come after all reads and reuse each section's mask, so a view changes only when
    // its own LiveData, the model or a full invalidation marked it.
    if ((dirtyFlags & 0x32L) != 0) {
        // The unboxed id goes to RadioGroupBindingAdapter, which checks the button only when it
        // differs from the group's current selection.
        RadioGroupBindingAdapter.setCheckedButton(this.declarationTypeRadioGroup, vmCheckedButtonIdSafeUnbox);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // Both layouts are updated together because both visibilities derive from the same
        // category-A value.
        this.mboundView2.setVisibility(mboundView2Visibility);
        this.mboundView4.setVisibility(mboundView4Visibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // The text is the raw String from the month LiveData, with no formatting applied.
        this.taxablePeriodMonth.setText(vmTaxablePeriodMonthGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // Uses the string computed above, which is null whenever the model, the LiveData or its
        // value is null.
        this.taxablePeriodYear.setText(vmTaxablePeriodYearGetValueToString);
    }
  }
}
