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
 * ViewBinding class for the custom toast layout.
 *
 * @see R.layout.custom_toast
 */
public final class CustomToastBinding implements ViewBinding {

    /**
     * Same object getRoot returns. It is set only through bind, after the cast to LinearLayout has
     * succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Text view to display the toast message.
     */
    @NonNull
    public final TextView text;

    /**
     * Called only from bind once text has been found, so neither field is null.
     */
    private CustomToastBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds the layout for the custom toast view.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The CustomToastBinding instance with the inflated view.
     */
    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds the layout for the custom toast view.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent ViewGroup to which the inflated view should be attached.
     * @param attachToParent Whether the inflated view should be attached to the parent ViewGroup.
     * @return The CustomToastBinding instance with the inflated view.
     */
    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Attach stays false so the LinearLayout root is what gets bound. Attaching, when asked
        // for, is done below.
        View root = inflater.inflate(R.layout.custom_toast, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view with the CustomToastBinding.
     *
     * @param rootView The root view to bind.
     * @return The CustomToastBinding instance with the bound view.
     * @throws NullPointerException If any required view is missing.
     */
    @NonNull
    public static CustomToastBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's ID for the error message after the block.
        int id;
        missingId:
        {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this throws ClassCastException.
            return new CustomToastBinding((LinearLayout) rootView, text);
        }
        // Only text is looked up, so this message always names text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
