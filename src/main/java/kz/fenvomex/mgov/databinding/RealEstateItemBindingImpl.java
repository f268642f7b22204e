/*
 * Copies four strings from an EstateInfo into text views and writes five fixed labels of the form
 * "<string resource>:". Pending work is tracked in the mDirtyFlags bit mask: setItem sets 0x1 and
 * invalidateAll sets 0x2. executeBindings, run by ViewDataBinding after requestRebind, copies and
 * clears the mask under the object's lock and then updates only the views that the set bits cover.
 * Labels depend only on resources, so only a full invalidation rewrites them; item text is
 * rewritten for either bit.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class RealEstateItemBindingImpl extends RealEstateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only numberTextView is mapped by id, to slot 10 of the 11-entry bindings array that
        // mapBindings fills.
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

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RealEstateItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RealEstateItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            @NonNull final java.lang.Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. Slot 3 becomes firstInfoTextView and slot 10
        // becomes numberTextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.firstInfoTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // The tags are cleared on the bound views, and the root is tagged with this binding so
        // bind() can find it again from that view.
        setRootTag(root);
        // Schedules the first pass, so the labels appear even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask instead of OR-ing it, which drops a pending 0x1. Nothing
                // is lost, because executeBindings also runs the item section for 0x2 (0x2 & 0x3 =
                // 2).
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
        // Only variable id 1 is handled, and any other id returns false. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (1 == variableId) {
            setItem((kz.fenvomex.mgov.features.services.p250.presentation_new.views.EstateInfoFragment.EstateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.views.EstateInfoFragment.EstateInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full invalidation (0x2); listeners on property id 1 are told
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
            // The mask is read and reset together under the lock. A setItem arriving on another
            // thread mid-pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kz.fenvomex.mgov.features.services.p250.presentation_new.views.EstateInfoFragment.EstateInfo item = mItem;
        java.lang.String itemGetType = null;
        java.lang.String itemGetCountryCode = null;
        java.lang.String itemGetCadastrialNumber = null;
        java.lang.String itemGetLocation = null;

        // Runs for an item change or a full invalidation. For example, after only setItem the
        // flags are 0x1: this block runs, but the label block is skipped because 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, so the views are set to no text
                // instead of keeping the old row's values.
                if (item != null) {
                    // read item.type
                    itemGetType = item.getType();
                    // read item.countryCode
                    itemGetCountryCode = item.getCountryCode();
                    // read item.cadastrialNumber
                    itemGetCadastrialNumber = item.getCadastrialNumber();
                    // read item.location
                    itemGetLocation = item.getLocation();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInfoTextView, itemGetType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemGetCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemGetCadastrialNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemGetLocation);
        }
        // Each label is its string resource followed by a colon; a resource value "Type" becomes
        // "Type:". The string is read through the target view's resources.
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

            formatArgs[0] = view.getResources().getString(R.string.real_estate_type);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2
                , java.lang.String.format(
                    "%s:", (java.lang.Object[]) formatArgs));

            view = this.mboundView4;
            formatArgs = new java.lang.String[1];

            formatArgs[0] = view.getResources().getString(R.string.country_code);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4
                , java.lang.String.format(
                    "%s:", (java.lang.Object[]) formatArgs));

            view = this.mboundView6;
            formatArgs = new java.lang.String[1];

            formatArgs[0] = view.getResources().getString(R.string.cadNumber);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6
                , java.lang.String.format(
                    "%s:", (java.lang.Object[]) formatArgs));

            view = this.mboundView8;
            formatArgs = new java.lang.String[1];

            formatArgs[0] = view.getResources().getString(R.string.real_estate_location);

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
