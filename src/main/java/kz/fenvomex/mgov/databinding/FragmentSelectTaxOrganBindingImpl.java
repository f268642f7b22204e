/*
 * Maps the select-tax-organ layout onto fixed binding indices: the root LinearLayout at 0, then
 * the back button, the search view and the recycler view. It keeps a dirty-flag word, and its only
 * bit, 0x2, is set by invalidateAll. The layout reads no observable values, so onFieldChange
 * always returns false and executeBindings just clears the flags.
 */
package kz.fenvomex.mgov.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class FragmentSelectTaxOrganBindingImpl extends FragmentSelectTaxOrganBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These indices must match the casts in the private constructor: 1 is the back button, 2 the
    // search view and 3 the recycler view, while index 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.search, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The flags start with every bit set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll narrows them to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentSelectTaxOrganBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots hold the root plus the three views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSelectTaxOrganBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are reserved because no LiveData or observable is registered here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.SearchView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tagging the root with this binding lets a later bind() on the same view find it again.
    setRootTag(root);
    // Queues a first binding pass, which here only resets the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only id 2 is recognised; any other id leaves the state untouched and returns false.
    boolean variableSet = true;
    // variable id 2 is the layout's "vm" variable
    if (2 == variableId) {
      setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.SelectTaxOrganViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.SelectTaxOrganViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to zero makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
