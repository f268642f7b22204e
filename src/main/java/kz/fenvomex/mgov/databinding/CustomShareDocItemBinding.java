package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

/**
 * ViewBinding class for the custom share doc item layout.
 */
public final class CustomShareDocItemBinding implements ViewBinding {

    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Radio button for selecting the document.
     */
    @NonNull
    public final RadioButton docRadioButton;

    /**
     * CardView container for other elements.
     */
    @NonNull
    public final CardView otherRoot;

    /**
     * TextView to display the document date.
     */
    @NonNull
    public final TextView tvDocumentDate;

    /**
     * TextView to display the document number.
     */
    @NonNull
    public final TextView tvDocumentNumber;

    /**
     * TextView to display the document title.
     */
    @NonNull
    public final TextView tvDocumentTitle;

    /**
     * Private constructor for the binding class.
     *
     * @param rootView        Root view of the layout.
     * @param docRadioButton  Radio button for selecting the document.
     * @param otherRoot       CardView container for other elements.
     * @param tvDocumentDate  TextView to display the document date.
     * @param tvDocumentNumber TextView to display the document number.
     * @param tvDocumentTitle  TextView to display the document title.
     */
    private CustomShareDocItemBinding(@NonNull LinearLayout rootView,
                                      @NonNull RadioButton docRadioButton,
                                      @NonNull CardView otherRoot,
                                      @NonNull TextView tvDocumentDate,
                                      @NonNull TextView tvDocumentNumber,
                                      @NonNull TextView tvDocumentTitle) {
        // Only bind reaches this constructor, once all five child views have been found. That
        // keeps every @NonNull field set.
        this.rootView = rootView;
        this.docRadioButton = docRadioButton;
        this.otherRoot = otherRoot;
        this.tvDocumentDate = tvDocumentDate;
        this.tvDocumentNumber = tvDocumentNumber;
        this.tvDocumentTitle = tvDocumentTitle;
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
     * Inflates a new instance of the CustomShareDocItemBinding.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of CustomShareDocItemBinding.
     */
    @NonNull
    public static CustomShareDocItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root's layout_* attributes then have no container to
        // resolve against and are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the CustomShareDocItemBinding.
     *
     * @param inflater       The LayoutInflater used to inflate the layout.
     * @param parent         The parent ViewGroup to which the layout should be attached.
     * @param attachToParent Determines whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of CustomShareDocItemBinding.
     */
    @NonNull
    public static CustomShareDocItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attach is always false here, so the returned view is the layout root itself. The parent
        // only supplies the layout params type; the attach step is done by hand below.
        View root = inflater.inflate(R.layout.custom_share_doc_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of the CustomShareDocItemBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of CustomShareDocItemBinding.
     */
    @NonNull
    public static CustomShareDocItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the error after the block can name the view that was
        // missing.
        int id;
        missingId:
        {
            // Lookups happen in this fixed order, and the first one that returns null ends the
            // search.
            id = R.id.docRadioButton;
            RadioButton docRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (docRadioButton == null) {
                break missingId;
            }

            id = R.id.otherRoot;
            CardView otherRoot = ViewBindings.findChildViewById(rootView, id);
            if (otherRoot == null) {
                break missingId;
            }

            id = R.id.tvDocumentDate;
            TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentDate == null) {
                break missingId;
            }

            id = R.id.tvDocumentNumber;
            TextView tvDocumentNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentNumber == null) {
                break missingId;
            }

            id = R.id.tvDocumentTitle;
            TextView tvDocumentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other type fails this cast with
            // ClassCastException.
            return new CustomShareDocItemBinding((LinearLayout) rootView, docRadioButton, otherRoot,
                    tvDocumentDate, tvDocumentNumber, tvDocumentTitle);
        }
        // Only reachable through a break, so id still names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
