/*
 * Fills one card of text views from a PropertiesTransferredToTrust item. The constructor maps 13
 * views into fields, then calls invalidateAll, which sets bit 0x2 and schedules a rebind. setItem
 * sets bit 0x1 and also schedules one. executeBindings takes and clears the bits under the lock
 * and writes the five item strings when either bit is set. It writes the six colon-suffixed labels
 * only on 0x2. All item values are strings, so no conversion happens before display.
 */
package kz.fenvomex.mgov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class PropertiesTransferredToTrustItemBindingImpl extends PropertiesTransferredToTrustItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // numberTextView is looked up by its view id and goes to slot 12, the last of 13 slots.
        sViewsWithIds.put(R.id.numberTextView, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView numberLabel;
    @NonNull
    private final android.widget.TextView trustEndDateLabel;
    @NonNull
    private final android.widget.TextView endDateValue;
    @NonNull
    private final android.widget.TextView propertyNameLabel;
    @NonNull
    private final android.widget.TextView propertyNumberLabel;
    @NonNull
    private final android.widget.TextView propertyNumberValue;
    @NonNull
    private final android.widget.TextView trusteeIinBinLabel;
    @NonNull
    private final android.widget.TextView trusteeIinBinValue;
    @NonNull
    private final android.widget.TextView trustBeginDateLabel;
    @NonNull
    private final android.widget.TextView beginDateValue;
    /**
     * The constructor's invalidateAll replaces this -1 with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1;

    public PropertiesTransferredToTrustItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 13 slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PropertiesTransferredToTrustItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes firstInfoTextView, which shows the property name, and slot 12 becomes
        // numberTextView. Zero observable fields are declared.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
        );
        // Each mapped view has its tag cleared once it is held in a field.
        this.firstInfoTextView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.numberLabel = (android.widget.TextView) bindings[1];
        this.numberLabel.setTag(null);
        this.trustEndDateLabel = (android.widget.TextView) bindings[10];
        this.trustEndDateLabel.setTag(null);
        this.endDateValue = (android.widget.TextView) bindings[11];
        this.endDateValue.setTag(null);
        this.propertyNameLabel = (android.widget.TextView) bindings[2];
        this.propertyNameLabel.setTag(null);
        this.propertyNumberLabel = (android.widget.TextView) bindings[4];
        this.propertyNumberLabel.setTag(null);
        this.propertyNumberValue = (android.widget.TextView) bindings[5];
        this.propertyNumberValue.setTag(null);
        this.trusteeIinBinLabel = (android.widget.TextView) bindings[6];
        this.trusteeIinBinLabel.setTag(null);
        this.trusteeIinBinValue = (android.widget.TextView) bindings[7];
        this.trusteeIinBinValue.setTag(null);
        this.trustBeginDateLabel = (android.widget.TextView) bindings[8];
        this.trustBeginDateLabel.setTag(null);
        this.beginDateValue = (android.widget.TextView) bindings[9];
        this.beginDateValue.setTag(null);
        // Stores this binding on the root view so it can be found from that root later.
        setRootTag(root);
        // Kept last because the scheduled pass writes to all of the view fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending 0x1; 0x2 alone still rebinds the item values as well as the
            // labels.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted; other ids return false and leave the item as it was.
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((kz.fenvomex.mgov.features.services.p250.data.PropertiesTransferredToTrust) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable kz.fenvomex.mgov.features.services.p250.data.PropertiesTransferredToTrust Item) {
        // Null is allowed; the next pass then passes null to every value view.
        this.mItem = Item;
        synchronized (this) {
            // OR preserves a queued 0x2 refresh.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property id 1 are told before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under one lock keeps bits from a concurrent setItem for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once so all five strings come from one object.
        kz.fenvomex.mgov.features.services.p250.data.PropertiesTransferredToTrust item = mItem;
        java.lang.String itemTrusteeIinBin = null;
        java.lang.String itemBeginDate = null;
        java.lang.String itemEndDate = null;
        java.lang.String itemPropertyNumber = null;
        java.lang.String itemPropertyName = null;

        // Flags of 0x1 (new item) or 0x2 (full refresh) both pass this 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all five strings stay null.
                if (item != null) {
                    // read item.endDate
                    itemEndDate = item.getEndDate();
                    // read item.beginDate
                    itemBeginDate = item.getBeginDate();
                    // read item.trusteeIinBin
                    itemTrusteeIinBin = item.getTrusteeIinBin();
                    // read item.propertyNumber
                    itemPropertyNumber = item.getPropertyNumber();
                    // read item.propertyName
                    itemPropertyName = item.getPropertyName();
                }
        }
        // Same mask as the read block, so the views get exactly the values just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInfoTextView, itemPropertyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateValue, itemEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyNumberValue, itemPropertyNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trusteeIinBinValue, itemTrusteeIinBin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beginDateValue, itemBeginDate);
        }
        // After a plain setItem the flags are 0x1, and 0x1 & 0x2 = 0, so the resource labels are
        // not rebuilt.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each label is its string resource followed by a colon, for example Name becomes
            // "Name:".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberLabel, java.lang.String.format("%s:", this.numberLabel.getResources().getString(R.string.number)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trustEndDateLabel, java.lang.String.format("%s:", this.trustEndDateLabel.getResources().getString(R.string.trustEndDate)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyNameLabel, java.lang.String.format("%s:", this.propertyNameLabel.getResources().getString(R.string.propertyName)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyNumberLabel, java.lang.String.format("%s:", this.propertyNumberLabel.getResources().getString(R.string.propertyNumber)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trusteeIinBinLabel, java.lang.String.format("%s:", this.trusteeIinBinLabel.getResources().getString(R.string.trusteeIinBin)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trustBeginDateLabel, java.lang.String.format("%s:", this.trustBeginDateLabel.getResources().getString(R.string.trustBeginDate)));
        }
    }
}
