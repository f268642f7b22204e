/*
 * Fills one card of text views from a ParticipationInLegalEntity item. The constructor maps the
 * view tree into fields and calls invalidateAll, which sets bit 0x2 and schedules a rebind.
 * setItem sets bit 0x1 and also schedules one. executeBindings takes and clears the bits under the
 * lock. It rewrites the item values when either bit is set, and the colon-suffixed labels only on
 * 0x2.
 */
package kz.fenvomex.mgov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class ParticipationInLegalEntityItemBindingImpl extends ParticipationInLegalEntityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // numberTextView is looked up by its view id and placed in slot 10, the last of the 11
        // slots, which the constructor passes to the parent.
        sViewsWithIds.put(R.id.numberTextView, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView numberLabel;
    @NonNull
    private final android.widget.TextView identificationNumberLabel;
    @NonNull
    private final android.widget.TextView legalEntityNameLabel;
    @NonNull
    private final android.widget.TextView legalEntityNameValue;
    @NonNull
    private final android.widget.TextView countryCodeLabel;
    @NonNull
    private final android.widget.TextView countryCodeValue;
    @NonNull
    private final android.widget.TextView shareInfoLabel;
    @NonNull
    private final android.widget.TextView shareValue;
    /**
     * The -1 starting value is replaced with 0x2 by the constructor's invalidateAll before any
     * binding pass.
     */
    private long mDirtyFlags = -1;

    public ParticipationInLegalEntityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests an 11-slot array, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ParticipationInLegalEntityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes firstInfoTextView, which shows the identification number, and slot 10
        // becomes numberTextView. No local observable fields are declared.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
        );
        // Each mapped view has its tag cleared once it is held in a field.
        this.firstInfoTextView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.numberLabel = (android.widget.TextView) bindings[1];
        this.numberLabel.setTag(null);
        this.identificationNumberLabel = (android.widget.TextView) bindings[2];
        this.identificationNumberLabel.setTag(null);
        this.legalEntityNameLabel = (android.widget.TextView) bindings[4];
        this.legalEntityNameLabel.setTag(null);
        this.legalEntityNameValue = (android.widget.TextView) bindings[5];
        this.legalEntityNameValue.setTag(null);
        this.countryCodeLabel = (android.widget.TextView) bindings[6];
        this.countryCodeLabel.setTag(null);
        this.countryCodeValue = (android.widget.TextView) bindings[7];
        this.countryCodeValue.setTag(null);
        this.shareInfoLabel = (android.widget.TextView) bindings[8];
        this.shareInfoLabel.setTag(null);
        this.shareValue = (android.widget.TextView) bindings[9];
        this.shareValue.setTag(null);
        // Stores this binding on the root view so it can be found from that root later.
        setRootTag(root);
        // Comes after all field assignments because the binding pass it schedules writes to every
        // one of these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit; that is harmless because 0x2 alone makes
            // executeBindings rewrite the item values and the labels.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still due; executeBindings clears the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is handled; any other id returns false without touching the item.
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((kz.fenvomex.mgov.features.services.p250.data.ParticipationInLegalEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable kz.fenvomex.mgov.features.services.p250.data.ParticipationInLegalEntity Item) {
        // A null item is allowed; the next pass then shows null for the strings and "0" for the
        // share.
        this.mItem = Item;
        synchronized (this) {
            // OR keeps a queued 0x2 refresh from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed atomically, so bits set by a concurrent setItem are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringOfParticipationShare = null;
        java.lang.String fileName = null;
        int participationShare = 0;
        java.lang.String fileRegCountry = null;
        java.lang.String fileIdNumber = null;
        // The item is read once, so all four values come from the same object.
        kz.fenvomex.mgov.features.services.p250.data.ParticipationInLegalEntity item = mItem;

        // For example, the first pass has flags 0x2, and 0x2 & 0x3 is nonzero, so item values are
        // bound along with the labels.
        if ((dirtyFlags & 0x3L) != 0) {



            // On a null item participationShare keeps its default 0, so shareValue shows "0".
            if (item != null) {
                // read item.legalEntityName
                fileName = item.getLegalEntityName();
                // read item.legalEntityRegCountry
                fileRegCountry = item.getLegalEntityRegCountry();
                // read item.legalEntityIdNumber
                fileIdNumber = item.getLegalEntityIdNumber();
                // read item.participationProportionSize
                participationShare = item.getParticipationProportionSize();
            }


            // read String.valueOf(item.participationProportionSize)
            javaLangStringOfParticipationShare = java.lang.String.valueOf(participationShare);
        }
        // Same mask as the read block, so the views receive exactly the values just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInfoTextView, fileIdNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legalEntityNameValue, fileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeValue, fileRegCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareValue, javaLangStringOfParticipationShare);
        }
        // A plain setItem leaves only 0x1 set, and 0x1 & 0x2 = 0, so labels are not reformatted on
        // item changes.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each label is its string resource plus a trailing colon, for example Name becomes
            // "Name:".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberLabel, java.lang.String.format("%s:", this.numberLabel.getResources().getString(R.string.number)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.identificationNumberLabel, java.lang.String.format("%s:", this.identificationNumberLabel.getResources().getString(R.string.legal_entitiy_identification_number)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legalEntityNameLabel, java.lang.String.format("%s:", this.legalEntityNameLabel.getResources().getString(R.string.legal_entity_name)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeLabel, java.lang.String.format("%s:", this.countryCodeLabel.getResources().getString(R.string.country_code)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareInfoLabel, java.lang.String.format("%s:", this.shareInfoLabel.getResources().getString(R.string.share_info)));
        }
    }
}
