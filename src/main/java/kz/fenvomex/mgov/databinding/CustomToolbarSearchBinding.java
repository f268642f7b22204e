package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.fenvomex.mgov.R;

/**
 * View binding class for the custom toolbar search layout.
 */
public final class CustomToolbarSearchBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final AppBarLayout rootView;

    /**
     * The root app bar layout, exposed as the action bar.
     */
    @NonNull
    public final AppBarLayout actionBar;

    /**
     * The toolbar used for the action bar.
     */
    @NonNull
    public final Toolbar appCompatToolbar;

    /**
     * The search view inside the toolbar.
     */
    @NonNull
    public final SearchView searchView;

    /**
     * Private constructor for the binding class.
     *
     * @param rootView          The root view of the layout.
     * @param actionBar         The root app bar layout, exposed as the action bar.
     * @param appCompatToolbar  The toolbar used for the action bar.
     * @param searchView        The search view inside the toolbar.
     */
    private CustomToolbarSearchBinding(@NonNull AppBarLayout rootView,
                                       @NonNull AppBarLayout actionBar,
                                       @NonNull Toolbar appCompatToolbar,
                                       @NonNull SearchView searchView) {
        // Only bind builds instances, after both child lookups succeed. rootView and actionBar
        // hold the same AppBarLayout.
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.appCompatToolbar = appCompatToolbar;
        this.searchView = searchView;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the binding class.
     *
     * @param inflater The layout inflater.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static CustomToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the binding class.
     *
     * @param inflater  The layout inflater.
     * @param parent    The parent view group.
     * @param attachToParent  Whether to attach the inflated layout to the parent view group.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static CustomToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attach is false so the returned view is the AppBarLayout root, which bind casts.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.custom_toolbar_search, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the root view of the layout to the binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of the binding class.
     * @throws NullPointerException  If a required view is missing.
     */
    @NonNull
    public static CustomToolbarSearchBinding bind(@NonNull View rootView) {
        // Tracks the child ID being looked up. The root cast below never changes it.
        int id;
        missingId:
        {
            // The root itself is used as actionBar without a lookup. A root of another type fails
            // with ClassCastException first.
            AppBarLayout actionBar = (AppBarLayout) rootView;

            // The toolbar is checked before searchView. If both are absent, only appCompatToolbar
            // is reported.
            id = R.id.appCompatToolbar;
            Toolbar appCompatToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appCompatToolbar == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            return new CustomToolbarSearchBinding((AppBarLayout) rootView, actionBar, appCompatToolbar,
                    searchView);
        }
        // Only reached through a break, so id names the child view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
