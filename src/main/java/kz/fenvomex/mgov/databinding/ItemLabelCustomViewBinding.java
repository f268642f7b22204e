/*
 * Wraps the item_label_custom_view layout, a LinearLayout root with one LabelCustomView child, in
 * typed fields. The one-argument inflate delegates with no parent. The three-argument one inflates
 * and may attach. Both finish in bind, which does the id lookup.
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

public final class ItemLabelCustomViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LabelCustomView customView;

    private ItemLabelCustomViewBinding(@NonNull LinearLayout rootView,
            @NonNull LabelCustomView customView) {
        this.rootView = rootView;
        this.customView = customView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLabelCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelCustomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent provide layout params without adding the
        // view twice. The explicit addView then does the attach, and it throws on a null parent.
        View root = inflater.inflate(R.layout.item_label_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelCustomViewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        missingId: {
            id = R.id.customView;
            // If the view is absent, break leaves the block with id still holding R.id.customView,
            // which the message below turns into a resource name.
            LabelCustomView customView = ViewBindings.findChildViewById(rootView, id);
            if (customView == null) {
                break missingId;
            }

            return new ItemLabelCustomViewBinding((LinearLayout) rootView, customView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
