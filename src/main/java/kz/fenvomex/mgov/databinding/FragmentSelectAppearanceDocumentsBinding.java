/*
 * Binds fragment_select_appearance_documents to typed fields: a title and a done TextView, a
 * SearchView, a RecyclerView and two LinearLayouts besides the root. The inflate overloads produce
 * the tree and hand it to bind. bind resolves the children and is the only path to the private
 * constructor, so every field of a returned binding is non-null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentSelectAppearanceDocumentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind fills it by casting the root, not by id.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final TextView doneButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled by the R.id.root lookup rather than from the root view, so it is a separate field
     * from rootView.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SearchView searchViewCon;

    @NonNull
    public final TextView title;

    private FragmentSelectAppearanceDocumentsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomSheet, @NonNull TextView doneButton,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout root,
            @NonNull SearchView searchViewCon, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.doneButton = doneButton;
        this.recyclerView = recyclerView;
        this.root = root;
        this.searchViewCon = searchViewCon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectAppearanceDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectAppearanceDocumentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind requires. A
        // passed parent only shapes layout params.
        View root = inflater.inflate(R.layout.fragment_select_appearance_documents, parent, false);
        // A non-null parent is required when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectAppearanceDocumentsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, carrying its id.
        int id;
        missingId: {
            // A root that is not a LinearLayout throws ClassCastException here, before any id is
            // checked.
            LinearLayout bottomSheet = (LinearLayout) rootView;

            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            // The lookup order is doneButton, recycler_view, root, searchViewCon, title. A missing
            // SearchView is reported only if the first three were found.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.root;
            LinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.searchViewCon;
            SearchView searchViewCon = ViewBindings.findChildViewById(rootView, id);
            if (searchViewCon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentSelectAppearanceDocumentsBinding((LinearLayout) rootView,
                    bottomSheet, doneButton, recyclerView, root, searchViewCon, title);
        }
        // The message uses the id stored just before the failed lookup, resolved to its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
