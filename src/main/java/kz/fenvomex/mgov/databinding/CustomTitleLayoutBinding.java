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

/**
 * ViewBinding class for the custom title layout.
 */
public final class CustomTitleLayoutBinding implements ViewBinding {

    /**
     * The root view of the custom title layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The title info TextView.
     */
    @NonNull
    public final TextView titleInfo;

    /**
     * Private constructor for the binding class.
     *
     * @param rootView   The root view of the layout.
     * @param titleInfo  The title info TextView.
     */
    private CustomTitleLayoutBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView titleInfo) {
        // Only bind calls this, after titleInfo was found, so neither field is null.
        this.rootView = rootView;
        this.titleInfo = titleInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the custom title layout.
     *
     * @param inflater The LayoutInflater to inflate the layout.
     * @return The inflated CustomTitleLayoutBinding instance.
     */
    @NonNull
    public static CustomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout_* attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the custom title layout with a parent ViewGroup.
     *
     * @param inflater     The LayoutInflater to inflate the layout.
     * @param parent       The parent ViewGroup.
     * @param attachToRoot Whether to attach the inflated layout to the parent ViewGroup.
     * @return The inflated CustomTitleLayoutBinding instance.
     */
    @NonNull
    public static CustomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToRoot) {
        // Attach is kept false so the layout root is returned and bound. Attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.custom_title_layout, parent, false);
        if (attachToRoot) {
            // A null parent with attachToRoot set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated layout to a CustomTitleLayoutBinding instance.
     *
     * @param rootView The root view of the layout.
     * @return The CustomTitleLayoutBinding instance.
     * @throws NullPointerException If any required view is missing.
     */
    @NonNull
    public static CustomTitleLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup, so it can be named if that lookup fails.
        int id;
        missingId:
        {
            id = R.id.titleInfo;
            TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleInfo == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new CustomTitleLayoutBinding((LinearLayout) rootView, titleInfo);
        }
        // Only titleInfo is looked up, so this always reports titleInfo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
