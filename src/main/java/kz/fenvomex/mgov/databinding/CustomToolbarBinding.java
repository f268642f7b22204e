package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.fenvomex.mgov.R;

/**
 * ViewBinding class for the custom toolbar layout.
 */
public final class CustomToolbarBinding implements ViewBinding {
    /**
     * This is the same object as actionBar, since bind casts the root once and passes it for both.
     */
    @NonNull
    private final AppBarLayout rootView;

    /**
     * The app bar layout for the toolbar.
     */
    @NonNull
    public final AppBarLayout actionBar;

    /**
     * The app compat toolbar.
     */
    @NonNull
    public final Toolbar appCompatToolbar;

    /**
     * The image view for displaying the toolbar title image.
     */
    @NonNull
    public final ImageView titleImageView;

    /**
     * The text view for displaying the toolbar title.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private constructor for the CustomToolbarBinding class.
     *
     * @param rootView           The root view of the layout.
     * @param actionBar          The app bar layout for the toolbar.
     * @param appCompatToolbar   The app compat toolbar.
     * @param titleImageView     The image view for displaying the toolbar title image.
     * @param toolbarTitle       The text view for displaying the toolbar title.
     */
    private CustomToolbarBinding(@NonNull AppBarLayout rootView,
                                 @NonNull AppBarLayout actionBar,
                                 @NonNull Toolbar appCompatToolbar,
                                 @NonNull ImageView titleImageView,
                                 @NonNull TextView toolbarTitle) {
        // Only bind calls this, after every child was found, so all fields are non-null. rootView
        // and actionBar receive the same object.
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.appCompatToolbar = appCompatToolbar;
        this.titleImageView = titleImageView;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the CustomToolbarBinding.
     *
     * @param inflater LayoutInflater used to inflate the layout.
     * @return A new instance of CustomToolbarBinding.
     */
    @NonNull
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the AppBarLayout root gets no layout params from a container and its
        // layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the CustomToolbarBinding.
     *
     * @param inflater       LayoutInflater used to inflate the layout.
     * @param parent         The parent ViewGroup for the inflated layout.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of CustomToolbarBinding.
     */
    @NonNull
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attach is false, so the returned view is the AppBarLayout root, which bind casts.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of the CustomToolbarBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of CustomToolbarBinding.
     * @throws NullPointerException If any of the required views are missing.
     */
    @NonNull
    public static CustomToolbarBinding bind(@NonNull View rootView) {
        // Holds the ID of the child lookup in progress. actionBar needs no lookup, so it is never
        // what gets reported.
        int id;
        missingId:
        {
            // The root itself serves as actionBar, with no child search. A root of any other type
            // throws ClassCastException here, before any child lookup.
            AppBarLayout actionBar = (AppBarLayout) rootView;

            // Children are checked in this order, and the first missing one ends the search.
            id = R.id.appCompatToolbar;
            Toolbar appCompatToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appCompatToolbar == null) {
                break missingId;
            }

            id = R.id.titleImageView;
            ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
            if (titleImageView == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // This second cast cannot fail once the one above has passed. It gives the same object
            // as actionBar.
            return new CustomToolbarBinding((AppBarLayout) rootView, actionBar, appCompatToolbar,
                    titleImageView, toolbarTitle);
        }
        // id is the first child that was not found; missing views after it are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
