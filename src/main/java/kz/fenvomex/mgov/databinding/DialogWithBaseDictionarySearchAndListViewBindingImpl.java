/*
 * Finds the root LinearLayout and the three child views through an index table and hands them to
 * the base class. mDirtyFlags is the only pending state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings resets it.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This layout binds no expressions: vm is only stored, and executeBindings only clears the flags.
 */
public class DialogWithBaseDictionarySearchAndListViewBindingImpl extends DialogWithBaseDictionarySearchAndListViewBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.backButton, 1);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.search, 2);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.recyclerView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogWithBaseDictionarySearchAndListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogWithBaseDictionarySearchAndListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
        // 2 is the id of the "vm" variable
        if (2 == variableId) {
            setVm((kz.fenvomex.mgov.common.presentation.base.BaseDictionarySelectDialogViewModel) variable);
            // Returning true tells the caller the id was accepted; any other id returns false and
            // the value is ignored.
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable kz.fenvomex.mgov.common.presentation.base.BaseDictionarySelectDialogViewModel Vm) {
        // No dirty flag is set and no rebind is requested, so changing vm triggers nothing in this
        // layout.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll then replaces it with its own value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
