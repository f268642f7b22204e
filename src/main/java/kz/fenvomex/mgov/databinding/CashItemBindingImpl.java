/*
 * Fills the cash_item card. Three label TextViews each get a string resource followed by a colon.
 * firstInfoTextView gets the entity's currency code, and secondInfoTextView gets its amount as
 * text. The labels depend only on bit 0x2, which invalidateAll sets. The item fields depend on bit
 * 0x1 or 0x2, so a later setItem refreshes only the two value views. The flags are copied and
 * cleared under the lock at the start of executeBindings. numberTextView is held but never written
 * here.
 */
package kz.fenvomex.mgov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.fenvomex.mgov.R;

public class CashItemBindingImpl extends CashItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // numberTextView has no binding expression, so it is located by its id and stored at index
        // 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberTextView, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public CashItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array. Indices 0 to 5 are the tagged views, and index 6 is
        // the id-only numberTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CashItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order matters here: 3 is firstInfoTextView, 6 is numberTextView and 5 is
        // secondInfoTextView, matching the parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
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
        // numberTextView is not cleared, because it was found by id and not by a binding tag.
        this.secondInfoTextView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes both the labels and the item values.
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
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((kz.fenvomex.mgov.features.services.p250.presentation_new.views.CashInfoFragment.CashEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.views.CashInfoFragment.CashEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codeEntityCurrencyCode = null;
        java.lang.String javaLangStringValueOfItemAmount = null;
        kz.fenvomex.mgov.features.services.p250.presentation_new.views.CashInfoFragment.CashEntity item = mItem;
        java.lang.String mboundView2AndroidStringCurrencyCodeMboundView2Resources = null;
        java.lang.String mboundView1AndroidStringNumberMboundView1Resources = null;
        // Stays 0 when item is null, so secondInfoTextView then shows "0" instead of being empty.
        int itemAmount = 0;
        java.lang.String mboundView4AndroidStringSumMboundView4Resources = null;

        // Example: setItem alone gives dirtyFlags 0x1. Since 0x1 & 0x3 is nonzero, the values are
        // recomputed. Since 0x1 & 0x2 is zero, the label lookups below are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.currencyCode
                    codeEntityCurrencyCode = item.getCurrencyCode();
                    // read item.amount
                    itemAmount = item.getAmount();
                }


                // read String.valueOf(item.amount)
                javaLangStringValueOfItemAmount = java.lang.String.valueOf(itemAmount);
        }
        // The resource strings are read only on a full invalidation, because the labels do not
        // depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {



                // read @string/number
                mboundView1AndroidStringNumberMboundView1Resources = mboundView1.getResources().getString(R.string.number);
                // read @string/currency_code
                mboundView2AndroidStringCurrencyCodeMboundView2Resources = mboundView2.getResources().getString(R.string.currency_code);
                // read @string/sum
                mboundView4AndroidStringSumMboundView4Resources = mboundView4.getResources().getString(R.string.sum);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Each label is the resource text with a colon appended, so a resource text of Sum
            // would be shown as "Sum:".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, java.lang.String.format("%s:", mboundView1AndroidStringNumberMboundView1Resources));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, java.lang.String.format("%s:", mboundView2AndroidStringCurrencyCodeMboundView2Resources));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, java.lang.String.format("%s:", mboundView4AndroidStringSumMboundView4Resources));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item yields a null currency code, which leaves firstInfoTextView empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInfoTextView, codeEntityCurrencyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInfoTextView, javaLangStringValueOfItemAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
