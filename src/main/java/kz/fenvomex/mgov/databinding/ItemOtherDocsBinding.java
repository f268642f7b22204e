/*
 * Wraps the item_other_docs layout, a CardView root with an ImageView, two TextViews and a
 * LinearLayout, in typed fields. Both inflate overloads inflate the layout and pass the tree to
 * bind, which checks each required child and throws for the first missing one.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemOtherDocsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView itemFioOwner;

    @NonNull
    public final TextView itemNameTv;

    /**
     * Typed as LinearLayout, so the view under linearNotarialDocs must be one. Otherwise the
     * assignment of the generic findChildViewById result in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout linearNotarialDocs;

    private ItemOtherDocsBinding(@NonNull CardView rootView, @NonNull ImageView arrowIcon,
            @NonNull TextView itemFioOwner, @NonNull TextView itemNameTv,
            @NonNull LinearLayout linearNotarialDocs) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.itemFioOwner = itemFioOwner;
        this.itemNameTv = itemNameTv;
        this.linearNotarialDocs = linearNotarialDocs;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherDocsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherDocsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params. The explicit addView
        // attaches it and throws if parent is null.
        View root = inflater.inflate(R.layout.item_other_docs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherDocsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Order of checks is arrowIcon, item_fio_owner, item_name_tv, linearNotarialDocs. Each id
        // is stored before its lookup, so the break carries it out of the block.
        missingId: {
            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.item_fio_owner;
            TextView itemFioOwner = ViewBindings.findChildViewById(rootView, id);
            if (itemFioOwner == null) {
                break missingId;
            }

            id = R.id.item_name_tv;
            TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
            if (itemNameTv == null) {
                break missingId;
            }

            id = R.id.linearNotarialDocs;
            LinearLayout linearNotarialDocs = ViewBindings.findChildViewById(rootView, id);
            if (linearNotarialDocs == null) {
                break missingId;
            }

            // Only reached once all four were found; the CardView cast fails if the root has
            // another type.
            return new ItemOtherDocsBinding((CardView) rootView, arrowIcon, itemFioOwner,
                    itemNameTv, linearNotarialDocs);
        }
        // For example, a missing item_name_tv yields a message ending with its resource name, such
        // as one ending in id/item_name_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
