/*
 * Wraps the item_label_view layout, a LinearLayout root holding two LabelCustomView children, in
 * typed fields. Inflation always goes through bind, which checks the children in a fixed order and
 * throws for the first one missing.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;

public final class ItemLabelViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LabelCustomView militaryPeriod;

    @NonNull
    public final LabelCustomView typeOfBenefits;

    private ItemLabelViewBinding(@NonNull LinearLayout rootView,
            @NonNull LabelCustomView militaryPeriod, @NonNull LabelCustomView typeOfBenefits) {
        this.rootView = rootView;
        this.militaryPeriod = militaryPeriod;
        this.typeOfBenefits = typeOfBenefits;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. Attaching is left to the addView below, so the
        // view is never added twice.
        View root = inflater.inflate(R.layout.item_label_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelViewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Lookups run in order, and id is overwritten only just before each lookup. So if
        // militaryPeriod is missing, the exception names it and typeOfBenefits is never checked.
        missingId: {
            id = R.id.militaryPeriod;
            LabelCustomView militaryPeriod = ViewBindings.findChildViewById(rootView, id);
            if (militaryPeriod == null) {
                break missingId;
            }

            id = R.id.typeOfBenefits;
            LabelCustomView typeOfBenefits = ViewBindings.findChildViewById(rootView, id);
            if (typeOfBenefits == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemLabelViewBinding((LinearLayout) rootView, militaryPeriod,
                    typeOfBenefits);
        }
        // For example, a layout lacking only typeOfBenefits leaves id equal to
        // R.id.typeOfBenefits, so the message carries that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
