/*
 * Wraps the item_informayion_profile layout, a LinearLayout root holding one TextView, in typed
 * fields. Both inflate overloads end in bind, which finds each required child by id and throws if
 * one is absent.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemInformayionProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView informationText;

    private ItemInformayionProfileBinding(@NonNull LinearLayout rootView,
            @NonNull TextView informationText) {
        this.rootView = rootView;
        this.informationText = informationText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInformayionProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInformayionProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params. Attaching is done
        // by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_informayion_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInformayionProfileBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // id is set before each lookup so that, after a break, it still names the view that was
        // not found.
        missingId: {
            id = R.id.informationText;
            TextView informationText = ViewBindings.findChildViewById(rootView, id);
            if (informationText == null) {
                break missingId;
            }

            // Raises ClassCastException if the layout root is not a LinearLayout.
            return new ItemInformayionProfileBinding((LinearLayout) rootView, informationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
