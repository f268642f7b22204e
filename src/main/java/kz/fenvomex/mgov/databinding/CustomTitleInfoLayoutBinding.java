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
 * ViewBinding class for the custom title info layout.
 * <p>
 * This class binds the views in the custom_title_info_layout.xml layout.
 */
public final class CustomTitleInfoLayoutBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The title info TextView from the layout.
     */
    @NonNull
    public final TextView titleInfo;

    /**
     * Private constructor for the CustomTitleInfoLayoutBinding class.
     *
     * @param rootView The root view of the layout.
     * @param titleInfo The title info TextView from the layout.
     */
    private CustomTitleInfoLayoutBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView titleInfo) {
        // Reached only from bind once titleInfo was found, so both fields are non-null.
        this.rootView = rootView;
        this.titleInfo = titleInfo;
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the custom_title_info_layout.xml layout and returns a new instance of CustomTitleInfoLayoutBinding.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of CustomTitleInfoLayoutBinding.
     */
    @NonNull
    public static CustomTitleInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the LinearLayout root gets no layout params from a container and its
        // layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the custom_title_info_layout.xml layout and returns a new instance of CustomTitleInfoLayoutBinding.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent ViewGroup to which the layout should be attached.
     * @param attachToParent Whether the layout should be attached to the parent ViewGroup as a child.
     * @return A new instance of CustomTitleInfoLayoutBinding.
     */
    @NonNull
    public static CustomTitleInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Attach is false, so the layout root is returned, which bind requires. The parent only
        // decides the layout params type.
        View root = inflater.inflate(R.layout.custom_title_info_layout, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of CustomTitleInfoLayoutBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of CustomTitleInfoLayoutBinding.
     * @throws NullPointerException if any of the required views are missing.
     */
    @NonNull
    public static CustomTitleInfoLayoutBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up, so the failure path can name it.
        int id;
        missingId:
        {
            id = R.id.titleInfo;
            TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleInfo == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new CustomTitleInfoLayoutBinding((LinearLayout) rootView, titleInfo);
        }
        // Only reachable when titleInfo was not found, so the message always names titleInfo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
