package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

/**
 * A view binding class for the layout file "custom_service_price_time_view.xml".
 * <p>
 * It is recommended to use the {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}
 * methods on this class to get an instance of CustomServicePriceTimeViewBinding.
 */
public final class CustomServicePriceTimeViewBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view representing a guideline for alignment within the layout.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * A text view for the first title.
     */
    @NonNull
    public final TextView title1;

    /**
     * A text view for the second title.
     */
    @NonNull
    public final TextView title2;

    /**
     * A text view for the first value.
     */
    @NonNull
    public final TextView value1;

    /**
     * A text view for the second value.
     */
    @NonNull
    public final TextView value2;

    /**
     * Private constructor to initialize the binding object with references to its views.
     *
     * @param rootView  the root view of the layout
     * @param guideline the guideline view
     * @param title1    the first title text view
     * @param title2    the second title text view
     * @param value1    the first value text view
     * @param value2    the second value text view
     */
    private CustomServicePriceTimeViewBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull Guideline guideline,
                                              @NonNull TextView title1,
                                              @NonNull TextView title2,
                                              @NonNull TextView value1,
                                              @NonNull TextView value2) {
        // Only bind calls this constructor, and only after every lookup has returned a view. So
        // the @NonNull fields hold for any instance that comes from inflate or bind.
        this.rootView = rootView;
        this.guideline = guideline;
        this.title1 = title1;
        this.title2 = title2;
        this.value1 = value1;
        this.value2 = value2;
    }

    /**
     * Returns the root view of this layout.
     *
     * @return the root view of the layout
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater the LayoutInflater to inflate the views.
     * @return a new instance of CustomServicePriceTimeViewBinding.
     */
    @NonNull
    public static CustomServicePriceTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, so layout_* attributes
        // on the root element are not applied. Use the three-argument form when the target
        // container is known.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater the LayoutInflater to inflate the views.
     * @param parent   the parent ViewGroup to attach the views.
     * @param attachToParent whether to attach the inflated views to the parent ViewGroup.
     * @return a new instance of CustomServicePriceTimeViewBinding.
     */
    @NonNull
    public static CustomServicePriceTimeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The parent is passed so the root's layout params are built for that parent type. Attach
        // is always false here, so the inflater returns the layout root rather than the parent,
        // and that root is what gets bound.
        View root = inflater.inflate(R.layout.custom_service_price_time_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the given layout to the binding object.
     *
     * @param rootView the root view of the layout
     * @return a new instance of the CustomServicePriceTimeViewBinding
     * @throws NullPointerException if any of the required views are missing
     */
    @NonNull
    public static CustomServicePriceTimeViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When a lookup fails, the labeled block is left
        // and this value names the missing view.
        int id;
        missingId:
        {
            // The lookups run in this order, so only the first missing view is reported, even if
            // several are absent.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.value1;
            TextView value1 = ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            id = R.id.value2;
            TextView value2 = ViewBindings.findChildViewById(rootView, id);
            if (value2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a ConstraintLayout, even
            // after every child was found.
            return new CustomServicePriceTimeViewBinding((ConstraintLayout) rootView, guideline,
                    title1, title2, value1, value2);
        }
        // Reached only by a break, so id is the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
