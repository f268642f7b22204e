/*
 * Wraps the item_meta_data layout, a LinearLayout root holding a plain View, an ImageView and two
 * TextViews, in typed fields. bind resolves each child by id and throws for the first one missing;
 * both inflate overloads finish by calling it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemMetaDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view type under child_divider satisfies the lookup.
     */
    @NonNull
    public final View childDivider;

    @NonNull
    public final ImageView ivDocument;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvValue;

    private ItemMetaDataBinding(@NonNull LinearLayout rootView, @NonNull View childDivider,
            @NonNull ImageView ivDocument, @NonNull TextView tvName, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.childDivider = childDivider;
        this.ivDocument = ivDocument;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMetaDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMetaDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-based layout params while
        // leaving the attach to the addView below. A null parent with attachToParent true fails
        // there.
        View root = inflater.inflate(R.layout.item_meta_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMetaDataBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Field names differ from the ids (child_divider maps to childDivider), so id is what the
        // error reports. Checks run in the order child_divider, iv_document, tv_name, tv_value,
        // stopping at the first absent one.
        missingId: {
            id = R.id.child_divider;
            View childDivider = ViewBindings.findChildViewById(rootView, id);
            if (childDivider == null) {
                break missingId;
            }

            id = R.id.iv_document;
            ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
            if (ivDocument == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a LinearLayout.
            return new ItemMetaDataBinding((LinearLayout) rootView, childDivider, ivDocument,
                    tvName, tvValue);
        }
        // The message carries the full resource name, for example one ending in id/tv_value when
        // that view is the one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
