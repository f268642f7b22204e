/*
 * Fills a vehicle_item card from a VehicleEntity. Five string properties (type, vin, mark,
 * countryCode, grnz) go into value views, and six resource labels, each with a colon appended, go
 * into caption views. State is a 64-bit dirty mask guarded by synchronized(this): bit 0x1 marks a
 * changed item and bit 0x2 marks a full invalidation. setItem and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the mask and writes only the views
 * whose bits call for it. numberTextView is located but never written here.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class VehicleItemBindingImpl extends VehicleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only numberTextView is registered by id, in slot 12; the other slots are filled from the
        // layout's binding tags when mapBindings walks the view tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.numberTextView, 12);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public VehicleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: indices 0 to 11 hold the tagged views and index 12 holds
        // numberTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VehicleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared once the views are found, because mapBindings needed them only to
        // locate the views.
        this.firstInfoTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes both the labels and the item values,
        // since 0x2 also passes the 0x3 test.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 bit; nothing is lost,
                // because 0x2 alone triggers every write that 0x1 does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value that exists
            // before invalidateAll runs in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "item" variable
        if (1 == variableId) {
            setItem((kz.fenvomex.mgov.features.services.p250.presentation_new.views.VehiclesInfoFragment.VehicleEntity) variable);
        }
        else {
            // Any id other than 1 is ignored and reported as false, so the caller can tell the
            // variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.views.VehiclesInfoFragment.VehicleEntity Item) {
        // The field is written outside the lock; only the dirty mask is synchronized.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified first, then a rebind is scheduled; the views are
        // not updated inside this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the item is observed, so changes inside a VehicleEntity never trigger a
        // rebind; only a new setItem call or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a setItem that arrives during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMark = null;
        java.lang.String itemType = null;
        kz.fenvomex.mgov.features.services.p250.presentation_new.views.VehiclesInfoFragment.VehicleEntity item = mItem;
        java.lang.String itemVin = null;
        java.lang.String itemGrnz = null;
        java.lang.String itemCountryCode = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all five strings stay null, and the value views below are
                // cleared.
                if (item != null) {
                    // read item.mark
                    itemMark = item.getMark();
                    // read item.type
                    itemType = item.getType();
                    // read item.vin
                    itemVin = item.getVin();
                    // read item.countryCode
                    itemCountryCode = item.getCountryCode();
                    // read item.grnz
                    itemGrnz = item.getGrnz();
                }
        }
        // 0x3 covers both bits. For example, after setItem alone the mask is 0x1: it passes this
        // test but fails the 0x2 test below, so only the values are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInfoTextView, itemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemVin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemGrnz);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Labels depend only on resources, so they are written just on a full invalidation; a
            // label string L is shown as "L:".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, String.format("%s:", mboundView1.getResources().getString(R.string.number)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, String.format("%s:", mboundView10.getResources().getString(R.string.vin_code)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, String.format("%s:", mboundView2.getResources().getString(R.string.transport_type)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, String.format("%s:", mboundView4.getResources().getString(R.string.mark_model)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, String.format("%s:", mboundView6.getResources().getString(R.string.country_code)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, String.format("%s:", mboundView8.getResources().getString(R.string.gos_number)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
