/*
 * Gives typed access to the views of the fragment_p18_position layout, among them a progress bar,
 * a scroll container, a check view and price and period text views. Either inflate overload
 * produces the layout root and passes it to bind, and bind can also be called directly on a root
 * inflated elsewhere. bind checks fifteen child IDs in a fixed order, throwing a
 * NullPointerException with the resource name of the first one missing, and takes the root itself
 * by a cast to ConstraintLayout. The private constructor stores each view in a final field, and
 * the root is reachable both through getRoot and through the public root field.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.CheckView;

public final class FragmentP18PositionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final ButtonView btnEvaluate;

    @NonNull
    public final CheckView checkView;

    @NonNull
    public final TextView freeTxt;

    @NonNull
    public final AppCompatButton nextBnt;

    @NonNull
    public final TextView p18ImmediateText;

    @NonNull
    public final TextView p18PeriodText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ProgressBar progreess;

    /**
     * Same object as rootView: bind passes its cast root for both constructor arguments, so this
     * field and getRoot() return the identical view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final AppCompatTextView serviceCategoryName;

    @NonNull
    public final AppCompatImageView serviceInfo;

    @NonNull
    public final AppCompatTextView serviceName;

    @NonNull
    public final ConstraintLayout servicePriceTimeView;

    @NonNull
    public final TextView title;

    private FragmentP18PositionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backIcon,
            @NonNull ButtonView btnEvaluate,
            @NonNull CheckView checkView,
            @NonNull TextView freeTxt,
            @NonNull AppCompatButton nextBnt,
            @NonNull TextView p18ImmediateText,
            @NonNull TextView p18PeriodText,
            @NonNull TextView priceText,
            @NonNull ProgressBar progreess,
            @NonNull ConstraintLayout root,
            @NonNull NestedScrollView scroll,
            @NonNull AppCompatTextView serviceCategoryName,
            @NonNull AppCompatImageView serviceInfo,
            @NonNull AppCompatTextView serviceName,
            @NonNull ConstraintLayout servicePriceTimeView,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.btnEvaluate = btnEvaluate;
        this.checkView = checkView;
        this.freeTxt = freeTxt;
        this.nextBnt = nextBnt;
        this.p18ImmediateText = p18ImmediateText;
        this.p18PeriodText = p18PeriodText;
        this.priceText = priceText;
        this.progreess = progreess;
        this.root = root;
        this.scroll = scroll;
        this.serviceCategoryName = serviceCategoryName;
        this.serviceInfo = serviceInfo;
        this.serviceName = serviceName;
        this.servicePriceTimeView = servicePriceTimeView;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflate layout XML */
    @NonNull
    public static FragmentP18PositionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the result is a detached root with no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentP18PositionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent;
        // the parent only lends layout params here, and attaching happens below when requested.
        View root = inflater.inflate(R.layout.fragment_p18_position, parent, false);
        if (attachToParent) {
            // Runs only for attachToParent true, so parent must be non-null whenever that flag is
            // set.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Bind from a root view */
    @NonNull
    public static FragmentP18PositionBinding bind(@NonNull View view) {
        // Left unassigned on purpose: each lookup assigns it inside the argument list, so every
        // throw reads the ID of the lookup that just returned null.
        int id;

        // findChildViewById searches only the root's descendants, never the root itself, and
        // returns null for a root that is not a ViewGroup, in which case this first check throws
        // for back_icon.
        AppCompatImageView backIcon = ViewBindings.findChildViewById(view, id = R.id.back_icon);
        if (backIcon == null) {
            // The message is the fixed prefix followed by the package:id/entry resource name;
            // getResourceName itself throws Resources.NotFoundException if the ID is not defined.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The generic lookup is cast to the variable's type on assignment, so a view of another
        // class under this ID fails with ClassCastException instead of the null check.
        ButtonView btnEvaluate = ViewBindings.findChildViewById(view, id = R.id.btnEvaluate);
        if (btnEvaluate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        CheckView checkView = ViewBindings.findChildViewById(view, id = R.id.checkView);
        if (checkView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView freeTxt = ViewBindings.findChildViewById(view, id = R.id.freeTxt);
        if (freeTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatButton nextBnt = ViewBindings.findChildViewById(view, id = R.id.next_bnt);
        if (nextBnt == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView p18ImmediateText = ViewBindings.findChildViewById(view, id = R.id.p18ImmediateText);
        if (p18ImmediateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView p18PeriodText = ViewBindings.findChildViewById(view, id = R.id.p18PeriodText);
        if (p18PeriodText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView priceText = ViewBindings.findChildViewById(view, id = R.id.priceText);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ProgressBar progreess = ViewBindings.findChildViewById(view, id = R.id.progreess);
        if (progreess == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Taken by cast rather than by ID because the lookups cannot match the root; placed
        // between the progreess and scroll lookups, so a ViewGroup root of another class passes
        // nine checks and then fails here with ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;

        NestedScrollView scroll = ViewBindings.findChildViewById(view, id = R.id.scroll);
        if (scroll == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatTextView serviceCategoryName = ViewBindings.findChildViewById(view, id = R.id.serviceCategoryName);
        if (serviceCategoryName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatImageView serviceInfo = ViewBindings.findChildViewById(view, id = R.id.serviceInfo);
        if (serviceInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatTextView serviceName = ViewBindings.findChildViewById(view, id = R.id.serviceName);
        if (serviceName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ConstraintLayout servicePriceTimeView = ViewBindings.findChildViewById(view, id = R.id.servicePriceTimeView);
        if (servicePriceTimeView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView title = ViewBindings.findChildViewById(view, id = R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // root is passed twice, once for the private rootView behind getRoot and once for the
        // public root field.
        return new FragmentP18PositionBinding(
                root,
                backIcon,
                btnEvaluate,
                checkView,
                freeTxt,
                nextBnt,
                p18ImmediateText,
                p18PeriodText,
                priceText,
                progreess,
                root,
                scroll,
                serviceCategoryName,
                serviceInfo,
                serviceName,
                servicePriceTimeView,
                title
        );
    }
}
