/*
 * Binds fragment_search_by_iin_fragment to typed fields for a title, an EditText input, a name
 * TextView, a ProgressBar, a done TextView and two LinearLayouts. The inflate overloads create the
 * tree and call bind. bind performs every lookup and is the only caller of the private
 * constructor.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentSearchByIinFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same view as rootView and getRoot(); bind casts the root to fill it.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final TextView doneButton;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView name;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled by an id lookup, not from the root cast, so it need not be the same view as rootView.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    private FragmentSearchByIinFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomSheet, @NonNull TextView doneButton,
            @NonNull EditText inputText, @NonNull TextView name, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout root, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.doneButton = doneButton;
        this.inputText = inputText;
        this.name = name;
        this.progressBar = progressBar;
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchByIinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchByIinFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The local root here is the whole inflated tree, not the root field. attachToRoot is
        // false so the inflater returns this tree rather than the parent.
        View root = inflater.inflate(R.layout.fragment_search_by_iin_fragment, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchByIinFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, carrying its id.
        int id;
        missingId: {
            // Taken before any lookup because it is the root itself. A root that is not a
            // LinearLayout throws ClassCastException here, before any missing-view check.
            LinearLayout bottomSheet = (LinearLayout) rootView;

            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.inputText;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The lookups run in a fixed order and stop at the first null, so only that view's id
            // reaches the error message.
            id = R.id.root;
            LinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentSearchByIinFragmentBinding((LinearLayout) rootView, bottomSheet,
                    doneButton, inputText, name, progressBar, root, title);
        }
        // Example: if doneButton, inputText, name and progressBar are found but R.id.root is not,
        // id still holds R.id.root and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
