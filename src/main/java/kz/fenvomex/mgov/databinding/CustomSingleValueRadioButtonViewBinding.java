package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

/**
 * View binding class for the custom single-value radio button view layout.
 * It is recommended to use the [inflate] and [bind] methods to create an instance of this class.
 * This class represents a layout for a custom single-value radio button view with a radio button and a text view.
 */
public final class CustomSingleValueRadioButtonViewBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The radio button for the custom single-value radio button view.
     */
    @NonNull
    public final RadioButton radioButton;

    /**
     * The text view for displaying the value of the custom single-value radio button view.
     */
    @NonNull
    public final TextView value1;

    /**
     * Private constructor for the view binding class.
     *
     * @param rootView     The root view of the layout.
     * @param radioButton  The radio button for the custom single-value radio button view.
     * @param value1       The text view for displaying the value of the custom single-value radio button view.
     */
    private CustomSingleValueRadioButtonViewBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull RadioButton radioButton,
                                                    @NonNull TextView value1) {
        // Called only from bind after both lookups succeeded, so radioButton and value1 are never
        // null.
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.value1 = value1;
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the view binding from a LayoutInflater.
     *
     * @param inflater The LayoutInflater used to create the view binding.
     * @return A new instance of CustomSingleValueRadioButtonViewBinding.
     */
    @NonNull
    public static CustomSingleValueRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_* attributes are not applied, because
        // there is no container to create layout params for.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the view binding from a LayoutInflater with a parent ViewGroup.
     *
     * @param inflater    The LayoutInflater used to create the view binding.
     * @param parent      The parent ViewGroup to which the view binding will be attached.
     * @param attachToRoot  Whether the view binding should be attached to the parent ViewGroup as a child view.
     * @return A new instance of CustomSingleValueRadioButtonViewBinding.
     */
    @NonNull
    public static CustomSingleValueRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToRoot) {
        // Attach is always false, so the layout root is returned and bound. Attachment, if
        // requested, is done separately below.
        View root = inflater.inflate(R.layout.custom_single_value_radio_button_view, parent, false);
        if (attachToRoot) {
            // Needs a non-null parent whenever attachToRoot is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view layout to the provided root view.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of CustomSingleValueRadioButtonViewBinding.
     * @throws NullPointerException if any of the required views are missing.
     */
    @NonNull
    public static CustomSingleValueRadioButtonViewBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup, so a failed lookup leaves the missing view's ID here
        // for the error message.
        int id;
        missingId:
        {
            // radioButton is checked before value1. If both are absent, only radioButton is
            // reported.
            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.value1;
            TextView value1 = ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even though both
            // children were found.
            return new CustomSingleValueRadioButtonViewBinding((ConstraintLayout) rootView, radioButton,
                    value1);
        }
        // Reached only by a break, so id is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
