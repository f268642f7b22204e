/*
 * Wraps the item_my_eds_view layout, a ConstraintLayout root with two ImageViews and two
 * TextViews, in typed fields. The root is exposed twice, through getRoot and through the myEds
 * field, which bind fills from the root itself rather than by lookup. Inflation always ends in
 * bind, which throws for the first child it cannot find.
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

public final class ItemMyEdsViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView chevronRight;

    @NonNull
    public final TextView description;

    /**
     * Same object as rootView; bind assigns it from the root cast, not from a child search.
     */
    @NonNull
    public final ConstraintLayout myEds;

    @NonNull
    public final ImageView profileItemIcon;

    @NonNull
    public final TextView title;

    private ItemMyEdsViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView chevronRight, @NonNull TextView description,
            @NonNull ConstraintLayout myEds, @NonNull ImageView profileItemIcon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.chevronRight = chevronRight;
        this.description = description;
        this.myEds = myEds;
        this.profileItemIcon = profileItemIcon;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyEdsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyEdsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching happens only through the addView below; that call
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_my_eds_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyEdsViewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Lookups run chevronRight, description, profileItemIcon, title, each setting id first, so
        // a break reports the first missing one.
        missingId: {
            id = R.id.chevronRight;
            ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
            if (chevronRight == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // No lookup for myEds: the root is cast directly and id is left unchanged. This step
            // cannot fail with a missing view, only with a ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout myEds = (ConstraintLayout) rootView;

            id = R.id.profileItemIcon;
            ImageView profileItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileItemIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemMyEdsViewBinding((ConstraintLayout) rootView, chevronRight, description,
                    myEds, profileItemIcon, title);
        }
        // Builds the message from the resource name of the id that triggered the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
