/*
 * Wraps the item_penalties layout, a ConstraintLayout root with one ImageView and two TextViews,
 * in typed fields. The root appears both as rootView and as clContainer, one object under two
 * names. bind sets both from a single cast and looks up only the three children.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemPenaltiesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up: bind stores the root itself here, so it equals getRoot().
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivArrowLeft;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private ItemPenaltiesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull ImageView ivArrowLeft,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivArrowLeft = ivArrowLeft;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPenaltiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPenaltiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false leaves the addView below as the only attach; it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_penalties, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPenaltiesBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        missingId: {
            // The cast comes first and sets no id, so a root that is not a ConstraintLayout ends
            // in ClassCastException rather than the missing-view message.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            // The remaining lookups run ivArrowLeft, tvDescription, tvTitle; id is set before
            // each, so a break reports the first absent one.
            id = R.id.ivArrowLeft;
            ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowLeft == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The same cast object fills both rootView and clContainer.
            return new ItemPenaltiesBinding(clContainer, clContainer, ivArrowLeft, tvDescription,
                    tvTitle);
        }
        // The message uses the full resource name of the missing id, for example ending in
        // id/tvTitle when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
