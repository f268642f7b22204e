/*
 * Gives typed access to the views of the fragment_p18_position_status layout, whose root is a
 * NestedScrollView holding status, queue, region, date and result text views, two dividers, a
 * LinearLayout and a RecyclerView. The inflate overloads produce the layout root and pass it to
 * bind, which can also be used on a root inflated elsewhere. bind resolves twenty-five child IDs
 * in field-name order, and the first absent one ends binding with a NullPointerException built by
 * missing. The private constructor stores the root and every child in final fields, so a binding
 * that bind returns holds only non-null views and never changes.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentP18PositionStatusBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView applicant;

    @NonNull
    public final TextView categoryInfoNew;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView dateOfStart;

    /**
     * Typed only as View, so any view class under this ID passes the lookup; dividerMinor is
     * handled the same way.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerMinor;

    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final RecyclerView recyclerCheckQueue;

    @NonNull
    public final TextView regionOblast;

    /**
     * Bound from R.id.request_number: several fields are camelCase forms of snake_case IDs, such
     * as serviceIcon from service_icon, serviceName from service_name and statusTitle from
     * status_title, so search by the ID, not the field name, when editing the layout.
     */
    @NonNull
    public final TextView requestNumber;

    @NonNull
    public final TextView resultTitle;

    @NonNull
    public final AppCompatImageView serviceIcon;

    @NonNull
    public final TextView serviceName;

    @NonNull
    public final TextView servicePriceTimeNote;

    @NonNull
    public final TextView statusNumber;

    @NonNull
    public final TextView statusTitle;

    @NonNull
    public final ConstraintLayout statusView;

    @NonNull
    public final TextView textCategory;

    @NonNull
    public final TextView textCheckingQueue;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textNumberQueue;

    @NonNull
    public final TextView textRegion;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView tvPositionResult;

    private FragmentP18PositionStatusBinding(
            @NonNull NestedScrollView rootView,
            @NonNull TextView applicant,
            @NonNull TextView categoryInfoNew,
            @NonNull AppCompatImageView close,
            @NonNull TextView date,
            @NonNull TextView dateOfStart,
            @NonNull View divider,
            @NonNull View dividerMinor,
            @NonNull LinearLayout mainContent,
            @NonNull RecyclerView recyclerCheckQueue,
            @NonNull TextView regionOblast,
            @NonNull TextView requestNumber,
            @NonNull TextView resultTitle,
            @NonNull AppCompatImageView serviceIcon,
            @NonNull TextView serviceName,
            @NonNull TextView servicePriceTimeNote,
            @NonNull TextView statusNumber,
            @NonNull TextView statusTitle,
            @NonNull ConstraintLayout statusView,
            @NonNull TextView textCategory,
            @NonNull TextView textCheckingQueue,
            @NonNull TextView textDate,
            @NonNull TextView textNumberQueue,
            @NonNull TextView textRegion,
            @NonNull TextView textStatus,
            @NonNull TextView tvPositionResult
    ) {
        this.rootView = rootView;
        this.applicant = applicant;
        this.categoryInfoNew = categoryInfoNew;
        this.close = close;
        this.date = date;
        this.dateOfStart = dateOfStart;
        this.divider = divider;
        this.dividerMinor = dividerMinor;
        this.mainContent = mainContent;
        this.recyclerCheckQueue = recyclerCheckQueue;
        this.regionOblast = regionOblast;
        this.requestNumber = requestNumber;
        this.resultTitle = resultTitle;
        this.serviceIcon = serviceIcon;
        this.serviceName = serviceName;
        this.servicePriceTimeNote = servicePriceTimeNote;
        this.statusNumber = statusNumber;
        this.statusTitle = statusTitle;
        this.statusView = statusView;
        this.textCategory = textCategory;
        this.textCheckingQueue = textCheckingQueue;
        this.textDate = textDate;
        this.textNumberQueue = textNumberQueue;
        this.textRegion = textRegion;
        this.textStatus = textStatus;
        this.tvPositionResult = tvPositionResult;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // The root here is a NestedScrollView, not a ConstraintLayout, so code that treats it as a
        // ConstraintLayout would fail at its own cast.
        return rootView;
    }

    /** Inflate layout XML. */
    @NonNull
    public static FragmentP18PositionStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentP18PositionStatusBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so inflate returns the layout root that bind needs; the parent, if
        // given, only supplies layout params until the manual attach below.
        View root = inflater.inflate(R.layout.fragment_p18_position_status, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Bind from a root view. */
    @NonNull
    public static FragmentP18PositionStatusBinding bind(@NonNull View view) {
        // Each lookup assigns its ID to id inside the call, so missing always receives the ID of
        // the lookup that just failed.
        int id;

        // findChildViewById looks only below the root and returns null for a root that is not a
        // ViewGroup, so such a root fails here on applicant before any other check.
        TextView applicant = ViewBindings.findChildViewById(view, id = R.id.applicant);
        // missing only builds the exception; the throw stays here, so each check ends bind at once
        // and later lookups never run.
        if (applicant == null) throw missing(view, id);

        TextView categoryInfoNew = ViewBindings.findChildViewById(view, id = R.id.categoryInfoNew);
        if (categoryInfoNew == null) throw missing(view, id);

        AppCompatImageView close = ViewBindings.findChildViewById(view, id = R.id.close);
        if (close == null) throw missing(view, id);

        TextView date = ViewBindings.findChildViewById(view, id = R.id.date);
        if (date == null) throw missing(view, id);

        TextView dateOfStart = ViewBindings.findChildViewById(view, id = R.id.dateOfStart);
        if (dateOfStart == null) throw missing(view, id);

        View divider = ViewBindings.findChildViewById(view, id = R.id.divider);
        if (divider == null) throw missing(view, id);

        View dividerMinor = ViewBindings.findChildViewById(view, id = R.id.dividerMinor);
        if (dividerMinor == null) throw missing(view, id);

        LinearLayout mainContent = ViewBindings.findChildViewById(view, id = R.id.mainContent);
        if (mainContent == null) throw missing(view, id);

        // The generic result is cast to RecyclerView at this assignment, so a view of another
        // class under this ID raises ClassCastException rather than the null check.
        RecyclerView recyclerCheckQueue = ViewBindings.findChildViewById(view, id = R.id.recyclerCheckQueue);
        if (recyclerCheckQueue == null) throw missing(view, id);

        TextView regionOblast = ViewBindings.findChildViewById(view, id = R.id.regionOblast);
        if (regionOblast == null) throw missing(view, id);

        TextView requestNumber = ViewBindings.findChildViewById(view, id = R.id.request_number);
        if (requestNumber == null) throw missing(view, id);

        TextView resultTitle = ViewBindings.findChildViewById(view, id = R.id.resultTitle);
        if (resultTitle == null) throw missing(view, id);

        AppCompatImageView serviceIcon = ViewBindings.findChildViewById(view, id = R.id.service_icon);
        if (serviceIcon == null) throw missing(view, id);

        TextView serviceName = ViewBindings.findChildViewById(view, id = R.id.service_name);
        if (serviceName == null) throw missing(view, id);

        TextView servicePriceTimeNote = ViewBindings.findChildViewById(view, id = R.id.servicePriceTimeNote);
        if (servicePriceTimeNote == null) throw missing(view, id);

        TextView statusNumber = ViewBindings.findChildViewById(view, id = R.id.statusNumber);
        if (statusNumber == null) throw missing(view, id);

        TextView statusTitle = ViewBindings.findChildViewById(view, id = R.id.status_title);
        if (statusTitle == null) throw missing(view, id);

        ConstraintLayout statusView = ViewBindings.findChildViewById(view, id = R.id.statusView);
        if (statusView == null) throw missing(view, id);

        TextView textCategory = ViewBindings.findChildViewById(view, id = R.id.textCategory);
        if (textCategory == null) throw missing(view, id);

        TextView textCheckingQueue = ViewBindings.findChildViewById(view, id = R.id.textCheckingQueue);
        if (textCheckingQueue == null) throw missing(view, id);

        TextView textDate = ViewBindings.findChildViewById(view, id = R.id.textDate);
        if (textDate == null) throw missing(view, id);

        TextView textNumberQueue = ViewBindings.findChildViewById(view, id = R.id.textNumberQueue);
        if (textNumberQueue == null) throw missing(view, id);

        TextView textRegion = ViewBindings.findChildViewById(view, id = R.id.textRegion);
        if (textRegion == null) throw missing(view, id);

        TextView textStatus = ViewBindings.findChildViewById(view, id = R.id.textStatus);
        if (textStatus == null) throw missing(view, id);

        TextView tvPositionResult = ViewBindings.findChildViewById(view, id = R.id.tvPositionResult);
        if (tvPositionResult == null) throw missing(view, id);

        // The root cast fails with ClassCastException if the given view is a ViewGroup other than
        // NestedScrollView, and only after every child lookup has succeeded.
        return new FragmentP18PositionStatusBinding(
                (NestedScrollView) view,
                applicant,
                categoryInfoNew,
                close,
                date,
                dateOfStart,
                divider,
                dividerMinor,
                mainContent,
                recyclerCheckQueue,
                regionOblast,
                requestNumber,
                resultTitle,
                serviceIcon,
                serviceName,
                servicePriceTimeNote,
                statusNumber,
                statusTitle,
                statusView,
                textCategory,
                textCheckingQueue,
                textDate,
                textNumberQueue,
                textRegion,
                textStatus,
                tvPositionResult
        );
    }

    @NonNull
    private static NullPointerException missing(@NonNull View view, int id) {
        // Produces the fixed prefix plus a package:type/entry name, for example one ending in
        // id/applicant for the first check; getResourceName throws Resources.NotFoundException for
        // an ID the resources do not define.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
