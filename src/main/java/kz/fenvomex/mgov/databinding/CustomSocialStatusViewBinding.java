package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.SeekBarWithText;

/**
 * ViewBinding class for the Custom Social Status View.
 *
 * This class represents a layout for a custom social status view. It contains various UI components
 * such as a seek bar, time period layout, text views, etc.
 *
 * @see CardView
 * @see SeekBarWithText
 * @see LinearLayout
 * @see TextView
 */
public final class CustomSocialStatusViewBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final CardView rootView;

    /**
     * SeekBarWithText widget for displaying the progress of the social status.
     */
    @NonNull
    public final SeekBarWithText seekBar;

    /**
     * LinearLayout for displaying the time period of the social status.
     */
    @NonNull
    public final LinearLayout timePeriod;

    /**
     * TextView for displaying the begin date of the social status.
     */
    @NonNull
    public final TextView tvBeginDate;

    /**
     * TextView for displaying the document expiration time of the social status.
     */
    @NonNull
    public final TextView tvDocumentExpireTime;

    /**
     * TextView for displaying the issue date of the social status.
     */
    @NonNull
    public final TextView tvStatusIssueDate;

    /**
     * TextView for displaying the name of the social status.
     */
    @NonNull
    public final TextView tvStatusName;

    /**
     * TextView for displaying the valid date of the social status.
     */
    @NonNull
    public final TextView tvStatusValidDate;

    /**
     * Constructor for the Custom Social Status View Binding.
     *
     * @param rootView View representing the root CardView of the layout.
     * @param seekBar The SeekBarWithText widget for displaying the progress.
     * @param timePeriod The LinearLayout for displaying the time period.
     * @param tvBeginDate The TextView for displaying the begin date of the social status.
     * @param tvDocumentExpireTime The TextView for displaying the document expiration time.
     * @param tvStatusIssueDate The TextView for displaying the issue date of the social status.
     * @param tvStatusName The TextView for displaying the name of the social status.
     * @param tvStatusValidDate The TextView for displaying the valid date of the social status.
     */
    private CustomSocialStatusViewBinding(@NonNull CardView rootView,
                                          @NonNull SeekBarWithText seekBar,
                                          @NonNull LinearLayout timePeriod,
                                          @NonNull TextView tvBeginDate,
                                          @NonNull TextView tvDocumentExpireTime,
                                          @NonNull TextView tvStatusIssueDate,
                                          @NonNull TextView tvStatusName,
                                          @NonNull TextView tvStatusValidDate) {
        // Only bind creates instances, and only after all seven lookups succeed. So none of these
        // fields is ever null.
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.timePeriod = timePeriod;
        this.tvBeginDate = tvBeginDate;
        this.tvDocumentExpireTime = tvDocumentExpireTime;
        this.tvStatusIssueDate = tvStatusIssueDate;
        this.tvStatusName = tvStatusName;
        this.tvStatusValidDate = tvStatusValidDate;
    }

    /**
     * Get the root view of this layout.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout and return a new instance of this class.
     *
     * @param inflater LayoutInflater for inflating the layout.
     * @return A new instance of CustomSocialStatusViewBinding.
     */
    @NonNull
    public static CustomSocialStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the CardView root gets no layout params from a container and its
        // layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout and return a new instance of this class.
     *
     * @param inflater LayoutInflater for inflating the layout.
     * @param parent ViewGroup to attach the inflated layout.
     * @param attachToParent Determines whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of CustomSocialStatusViewBinding.
     */
    @NonNull
    public static CustomSocialStatusViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is used only to build layout params for the root. Passing false keeps the
        // returned view as the CardView root, which bind then expects.
        View root = inflater.inflate(R.layout.custom_social_status_view, parent, false);
        if (attachToParent) {
            // With attachToParent set to true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the layout's views to create a new instance of this class.
     *
     * @param rootView The root View representing the custom social status view.
     * @return A new instance of CustomSocialStatusViewBinding.
     * @throws NullPointerException If any of the required views are missing.
     */
    @NonNull
    public static CustomSocialStatusViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break out of the block, it is the ID of
        // the first view that was not found.
        int id;
        missingId:
        {
            // Lookups run in this order. A layout missing several views reports only the first one
            // in this sequence.
            id = R.id.seekBar;
            SeekBarWithText seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The resource ID uses the underscore form time_period, while the field is named
            // timePeriod. Renaming the ID in the layout means changing this reference too.
            id = R.id.time_period;
            LinearLayout timePeriod = ViewBindings.findChildViewById(rootView, id);
            if (timePeriod == null) {
                break missingId;
            }

            id = R.id.tvBeginDate;
            TextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBeginDate == null) {
                break missingId;
            }

            id = R.id.tvDocumentExpireTime;
            TextView tvDocumentExpireTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentExpireTime == null) {
                break missingId;
            }

            id = R.id.tvStatusIssueDate;
            TextView tvStatusIssueDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusIssueDate == null) {
                break missingId;
            }

            id = R.id.tvStatusName;
            TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusName == null) {
                break missingId;
            }

            id = R.id.tvStatusValidDate;
            TextView tvStatusValidDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusValidDate == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws ClassCastException after all child
            // lookups have passed.
            return new CustomSocialStatusViewBinding((CardView) rootView, seekBar, timePeriod,
                    tvBeginDate, tvDocumentExpireTime, tvStatusIssueDate, tvStatusName,
                    tvStatusValidDate);
        }
        // id was last set by the failing lookup, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
