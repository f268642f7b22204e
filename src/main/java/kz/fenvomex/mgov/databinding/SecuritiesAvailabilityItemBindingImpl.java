/*
 * Fills text views from a SecuritiesAvailability: two strings directly and two ints through
 * String.valueOf. It also writes five labels built as "<string resource>:". mDirtyFlags holds
 * pending work: setItem ORs in 0x1 and invalidateAll sets 0x2. executeBindings, reached through
 * requestRebind, takes and zeroes the mask under the object's lock and then updates only what the
 * bits call for. Labels come from resources alone, so only flag 0x2 rewrites them; either bit
 * rewrites the item values.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class SecuritiesAvailabilityItemBindingImpl extends SecuritiesAvailabilityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // numberTextView is the single view found by id, and it lands in slot 10 of the 11 slots
        // that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.numberTextView, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * All bits start set, so bindings count as pending until the constructor's invalidateAll
     * replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SecuritiesAvailabilityItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SecuritiesAvailabilityItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            @NonNull final java.lang.Object[] bindings) {
        // No observable fields are tracked (count 0), which is why onFieldChange returns false.
        // Slot 7, not slot 3, becomes firstInfoTextView here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.firstInfoTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Clears the view tags and tags the root with this binding so a later bind() on that view
        // can reuse it.
        setRootTag(root);
        // Queues the first pass so the labels are drawn even without an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces a pending 0x1 rather than adding to it. That is harmless, because
                // the item block tests 0x3 and 0x2 & 0x3 = 2.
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
        boolean variableSet = true;
        // Variable id 1 is the only id accepted, and others return false. Passing another type
        // makes the cast throw ClassCastException.
        if (1 == variableId) {
            setItem((kz.fenvomex.mgov.features.services.p250.data.SecuritiesAvailability) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable kz.fenvomex.mgov.features.services.p250.data.SecuritiesAvailability Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing preserves a queued full invalidation; property id 1 listeners are notified
            // before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a concurrent setItem sets its bit
            // again for the next pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfItemGetSecuritiesQuantitySubmitter = null;
        java.lang.String itemGetSecuritiesRegCountry = null;
        int itemGetPriceOneSecurity = 0;
        int itemGetSecuritiesQuantitySubmitter = 0;
        java.lang.String stringValueOfItemGetPriceOneSecurity = null;
        kz.fenvomex.mgov.features.services.p250.data.SecuritiesAvailability item = mItem;
        java.lang.String itemGetCurrencyCode = null;

        // Runs for flag 0x1 or 0x2. The String.valueOf calls sit outside the null check, so a null
        // item shows "0" for quantity and price, while the two string fields show no text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.securitiesRegCountry
                    itemGetSecuritiesRegCountry = item.getSecuritiesRegCountry();
                    // read item.priceOneSecurity
                    itemGetPriceOneSecurity = item.getPriceOneSecurity();
                    // read item.securitiesQuantitySubmitter
                    itemGetSecuritiesQuantitySubmitter = item.getSecuritiesQuantitySubmitter();
                    // read item.currencyCode
                    itemGetCurrencyCode = item.getCurrencyCode();
                }


                // read String.valueOf(item.securitiesQuantitySubmitter)
                stringValueOfItemGetSecuritiesQuantitySubmitter = java.lang.String.valueOf(itemGetSecuritiesQuantitySubmitter);
                // read String.valueOf(item.priceOneSecurity)
                stringValueOfItemGetPriceOneSecurity = java.lang.String.valueOf(itemGetPriceOneSecurity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The quantity goes into firstInfoTextView; if the item reports 25, the text is "25".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInfoTextView, stringValueOfItemGetSecuritiesQuantitySubmitter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemGetSecuritiesRegCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemGetCurrencyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringValueOfItemGetPriceOneSecurity);
        }
        // Labels only: each is its resource text plus a colon, so a resource value "Price" becomes
        // "Price:". They are skipped when only setItem ran (0x1 & 0x2 = 0).
        if ((dirtyFlags & 0x2L) != 0) {

            android.view.View view;
            java.lang.String[] formatArgs;

            view = this.mboundView1;
            formatArgs = new java.lang.String[1];

            formatArgs[0] = view.getResources().getString(R.string.number);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1
                , java.lang.String.format(
                    "%s:", (java.lang.Object[]) formatArgs));

            view = this.mboundView2;
            formatArgs = new java.lang.String[1];

            formatArgs[0] = view.getResources().getString(R.string.country_code);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2
                , java.lang.String.format(
                    "%s:", (java.lang.Object[]) formatArgs));

            view = this.mboundView4;
            formatArgs = new java.lang.String[1];

            formatArgs[0] = view.getResources().getString(R.string.currency_code);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4
                , java.lang.String.format(
                    "%s:", (java.lang.Object[]) formatArgs));

            view = this.mboundView6;
            formatArgs = new java.lang.String[1];

            formatArgs[0] = view.getResources().getString(R.string.securitiesQuantitySubmitter);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6
                , java.lang.String.format(
                    "%s:", (java.lang.Object[]) formatArgs));

            view = this.mboundView8;
            formatArgs = new java.lang.String[1];

            formatArgs[0] = view.getResources().getString(R.string.priceOneSecurity);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8
                , java.lang.String.format(
                    "%s:", (java.lang.Object[]) formatArgs));
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
