package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.fenvomex.mgov.R;

/**
 * ViewBinding class for the custom toolbar layout with map.
 */
public final class CustomToolbarMapBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final AppBarLayout rootView;

    /**
     * The app bar layout for the action bar.
     */
    @NonNull
    public final AppBarLayout actionBar;

    /**
     * The app compat toolbar for the action bar.
     */
    @NonNull
    public final Toolbar appCompatToolbar;

    /**
     * The container linear layout.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * The toolbar title image view.
     */
    @NonNull
    public final ImageView titleImageView;

    /**
     * The toolbar city text view.
     */
    @NonNull
    public final TextView toolbarCity;

    /**
     * The toolbar title text view.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private constructor for the ViewBinding class.
     *
     * @param rootView         The root view of the layout.
     * @param actionBar        The app bar layout for the action bar.
     * @param appCompatToolbar The app compat toolbar for the action bar.
     * @param container        The container linear layout.
     * @param titleImageView   The toolbar title image view.
     * @param toolbarCity      The toolbar city text view.
     * @param toolbarTitle     The toolbar title text view.
     */
    private CustomToolbarMapBinding(@NonNull AppBarLayout rootView,
                                    @NonNull AppBarLayout actionBar,
                                    @NonNull Toolbar appCompatToolbar,
                                    @NonNull LinearLayout container,
                                    @NonNull ImageView titleImageView,
                                    @NonNull TextView toolbarCity,
                                    @NonNull TextView toolbarTitle) {
        // Set only from bind, after all five child lookups succeed. rootView and actionBar are the
        // same object.
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.appCompatToolbar = appCompatToolbar;
        this.container = container;
        this.titleImageView = titleImageView;
        this.toolbarCity = toolbarCity;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new ViewBinding instance for the custom toolbar layout with map.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of CustomToolbarMapBinding.
     */
    @NonNull
    public static CustomToolbarMapBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new ViewBinding instance for the custom toolbar layout with map.
     *
     * @param inflater       The LayoutInflater used to inflate the layout.
     * @param parent         The parent ViewGroup for the inflated layout.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of CustomToolbarMapBinding.
     */
    @NonNull
    public static CustomToolbarMapBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Attach stays false, so the AppBarLayout root is returned for bind to cast. The parent
        // only supplies the layout params type.
        View root = inflater.inflate(R.layout.custom_toolbar_map, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root View to create a ViewBinding instance for the custom toolbar layout with map.
     *
     * @param rootView The root View to bind.
     * @return A new instance of CustomToolbarMapBinding.
     * @throws NullPointerException If any required View is missing.
     */
    @NonNull
    public static CustomToolbarMapBinding bind(@NonNull View rootView) {
        // Holds the ID of the current child lookup for the error message. The root cast below
        // never sets it.
        int id;
        missingId:
        {
            // The root doubles as actionBar, so no lookup is made. A root of another type throws
            // ClassCastException before any children are checked.
            AppBarLayout actionBar = (AppBarLayout) rootView;

            // Lookups run in this fixed order, so only the first missing child is reported.
            id = R.id.appCompatToolbar;
            Toolbar appCompatToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appCompatToolbar == null) {
                break missingId;
            }

            // container is looked up by its own ID, separately from the toolbar lookup.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.titleImageView;
            ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
            if (titleImageView == null) {
                break missingId;
            }

            id = R.id.toolbarCity;
            TextView toolbarCity = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCity == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Repeats the cast already done for actionBar, so it passes the same object twice.
            return new CustomToolbarMapBinding((AppBarLayout) rootView, actionBar, appCompatToolbar,
                    container, titleImageView, toolbarCity, toolbarTitle);
        }
        // Reached only by a break, so id is the child view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
