/*
 * Fills one card of text views from a ParticipationInConstruction item. The constructor maps the
 * inflated view tree into fields, then calls invalidateAll, which marks everything dirty and
 * schedules a rebind. setItem or setVariable stores a new item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock and writes
 * the text. Bit 0x1 means the item changed and bit 0x2 means a full refresh: item values are
 * rewritten when either bit is set, and the colon-suffixed labels only when 0x2 is set.
 */
package kz.fenvomex.mgov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class ParticipationInConstructionItemBindingImpl extends ParticipationInConstructionItemBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings sets up no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts numberTextView, looked up by its view id, in slot 14 of the bindings array, the
        // slot the constructor passes to the parent as numberTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberTextView, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView numberLabel;
    @NonNull
    private final android.widget.TextView addressLabel;
    @NonNull
    private final android.widget.TextView addressValue;
    @NonNull
    private final android.widget.TextView sumLabel;
    @NonNull
    private final android.widget.TextView sumValue;
    @NonNull
    private final android.widget.TextView countryCodeLabel;
    @NonNull
    private final android.widget.TextView countryCodeValue;
    @NonNull
    private final android.widget.TextView currencyCodeLabel;
    @NonNull
    private final android.widget.TextView currencyCodeValue;
    @NonNull
    private final android.widget.TextView identificationNumberLabel;
    @NonNull
    private final android.widget.TextView companyNameLabel;
    @NonNull
    private final android.widget.TextView companyNameValue;
    /**
     * Starts at -1 (all bits set), but the constructor's call to invalidateAll replaces it with
     * 0x2 before any binding pass runs.
     */
    private long mDirtyFlags = -1;

    public ParticipationInConstructionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 15-slot array, indices 0 to 14, and the private constructor casts
        // each slot to the type of its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ParticipationInConstructionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, since nothing here is observed; slot 7
        // becomes firstInfoTextView and slot 14 becomes numberTextView.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[14]
        );
        // Each mapped view has its tag cleared once it is held in a field.
        this.firstInfoTextView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.numberLabel = (android.widget.TextView) bindings[1];
        this.numberLabel.setTag(null);
        this.addressLabel = (android.widget.TextView) bindings[10];
        this.addressLabel.setTag(null);
        this.addressValue = (android.widget.TextView) bindings[11];
        this.addressValue.setTag(null);
        this.sumLabel = (android.widget.TextView) bindings[12];
        this.sumLabel.setTag(null);
        this.sumValue = (android.widget.TextView) bindings[13];
        this.sumValue.setTag(null);
        this.countryCodeLabel = (android.widget.TextView) bindings[2];
        this.countryCodeLabel.setTag(null);
        this.countryCodeValue = (android.widget.TextView) bindings[3];
        this.countryCodeValue.setTag(null);
        this.currencyCodeLabel = (android.widget.TextView) bindings[4];
        this.currencyCodeLabel.setTag(null);
        this.currencyCodeValue = (android.widget.TextView) bindings[5];
        this.currencyCodeValue.setTag(null);
        this.identificationNumberLabel = (android.widget.TextView) bindings[6];
        this.identificationNumberLabel.setTag(null);
        this.companyNameLabel = (android.widget.TextView) bindings[8];
        this.companyNameLabel.setTag(null);
        this.companyNameValue = (android.widget.TextView) bindings[9];
        this.companyNameValue.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // root.
        setRootTag(root);
        // Must run after every field is assigned, because it schedules the first binding pass,
        // which writes to these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so a pending 0x1 bit is dropped; 0x2 alone already makes
            // executeBindings rewrite both the item values and the labels.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to 0, and becomes true again on
            // the next setItem or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((kz.fenvomex.mgov.features.services.p250.data.ParticipationInConstruction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable kz.fenvomex.mgov.features.services.p250.data.ParticipationInConstruction Item) {
        // Null is accepted: the next pass then shows null in the text fields and "0" in the sum.
        this.mItem = Item;
        synchronized (this) {
            // OR keeps a pending 0x2 bit, so a full refresh queued before this call still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a setItem that runs during this
            // pass sets its bit again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringOfDeveloperAmount = null;
        java.lang.String developerAddress = null;
        java.lang.String developerIdNumber = null;
        // The item is read once into a local, so every value below comes from the same object even
        // if setItem runs meanwhile.
        kz.fenvomex.mgov.features.services.p250.data.ParticipationInConstruction item = mItem;
        java.lang.String developerName = null;
        java.lang.String developerCurrencyCode = null;
        int developerAmount = 0;
        java.lang.String developerRegCountry = null;

        // Mask 0x3 covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 = 0x2, so the item values are bound as well as the labels.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null item every string stays null and developerAmount stays 0, so the sum
            // view shows "0" rather than staying blank.
            if (item != null) {
                // read item.developerIdNumber
                developerIdNumber = item.getDeveloperIdNumber();
                // read item.developerName
                developerName = item.getDeveloperName();
                // read item.address
                developerAddress = item.getAddress();
                // read item.developerRegCountry
                developerRegCountry = item.getDeveloperRegCountry();
                // read item.currencyCode
                developerCurrencyCode = item.getCurrencyCode();
                // read item.amount
                developerAmount = item.getAmount();
            }


            // read String.valueOf(item.amount)
            javaLangStringOfDeveloperAmount = java.lang.String.valueOf(developerAmount);
        }
        // Uses the same mask as the read block above, so values are written only in the passes
        // where they were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInfoTextView, developerIdNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressValue, developerAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumValue, javaLangStringOfDeveloperAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeValue, developerRegCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyCodeValue, developerCurrencyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameValue, developerName);
        }
        // Labels come only from resources, so a plain setItem (flags 0x1, and 0x1 & 0x2 = 0) skips
        // them.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each label is its string resource followed by a colon; for example a resource text
            // Name is shown as "Name:".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberLabel, java.lang.String.format("%s:", this.numberLabel.getResources().getString(R.string.number)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLabel, java.lang.String.format("%s:", this.addressLabel.getResources().getString(R.string.location_address)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumLabel, java.lang.String.format("%s:", this.sumLabel.getResources().getString(R.string.sum)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeLabel, java.lang.String.format("%s:", this.countryCodeLabel.getResources().getString(R.string.country_code)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyCodeLabel, java.lang.String.format("%s:", this.currencyCodeLabel.getResources().getString(R.string.currency_code)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.identificationNumberLabel, java.lang.String.format("%s:", this.identificationNumberLabel.getResources().getString(R.string.building_company_identification_number)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameLabel, java.lang.String.format("%s:", this.companyNameLabel.getResources().getString(R.string.building_company_name)));
        }
    }
}
