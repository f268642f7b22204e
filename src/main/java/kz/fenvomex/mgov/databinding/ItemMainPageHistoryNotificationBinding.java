/*
 * Wraps the item_main_page_history_notification layout, a CardView root with six required children
 * (two ImageViews, a RelativeLayout and three TextViews), in typed final fields. Both inflate
 * overloads produce the view tree and hand it to bind, and bind can also wrap a tree inflated
 * elsewhere. The class keeps no state beyond these view references.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemMainPageHistoryNotificationBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object passed to bind, cast to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivHistoryStatus;

    @NonNull
    public final RelativeLayout llStatus;

    @NonNull
    public final TextView tvAppealStatus;

    @NonNull
    public final TextView tvHistoryDate;

    @NonNull
    public final TextView tvHistoryTitle;

    @NonNull
    public final ImageView viewStatusPoint;

    private ItemMainPageHistoryNotificationBinding(@NonNull CardView rootView,
            @NonNull ImageView ivHistoryStatus, @NonNull RelativeLayout llStatus,
            @NonNull TextView tvAppealStatus, @NonNull TextView tvHistoryDate,
            @NonNull TextView tvHistoryTitle, @NonNull ImageView viewStatusPoint) {
        this.rootView = rootView;
        this.ivHistoryStatus = ivHistoryStatus;
        this.llStatus = llStatus;
        this.tvAppealStatus = tvAppealStatus;
        this.tvHistoryDate = tvHistoryDate;
        this.tvHistoryTitle = tvHistoryTitle;
        this.viewStatusPoint = viewStatusPoint;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainPageHistoryNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to build layout params from, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainPageHistoryNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here. Attaching is done by the addView below, which throws if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_main_page_history_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainPageHistoryNotificationBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Six lookups run in declared order, each assigning id first, so a break leaves id
        // pointing at the first missing view and the remaining ones go unchecked. For instance, if
        // only tvHistoryDate is absent, ivHistoryStatus, llStatus and tvAppealStatus are found, id
        // becomes R.id.tvHistoryDate, and the exception names it.
        missingId: {
            id = R.id.ivHistoryStatus;
            ImageView ivHistoryStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivHistoryStatus == null) {
                break missingId;
            }

            id = R.id.llStatus;
            RelativeLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.tvAppealStatus;
            TextView tvAppealStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAppealStatus == null) {
                break missingId;
            }

            id = R.id.tvHistoryDate;
            TextView tvHistoryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryDate == null) {
                break missingId;
            }

            id = R.id.tvHistoryTitle;
            TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            id = R.id.viewStatusPoint;
            ImageView viewStatusPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusPoint == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast requires the layout root to be
            // a CardView.
            return new ItemMainPageHistoryNotificationBinding((CardView) rootView, ivHistoryStatus,
                    llStatus, tvAppealStatus, tvHistoryDate, tvHistoryTitle, viewStatusPoint);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
