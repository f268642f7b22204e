/*
 * Wraps the fragment_rolling_stock_exclusion_layout view tree in an object with one final field
 * per required view. Callers reach the add button, file chooser, file name and number inputs, file
 * title and file list without repeated lookups. Either inflate overload builds the tree and passes
 * it to bind, which resolves seven children by id and takes the container from the root itself.
 * Construction goes only through bind, so any instance it returns has every field filled. A layout
 * lacking any of the seven ids produces an exception instead.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class FragmentRollingStockExclusionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView fragmentP7001RollingStockExclusionFileAdd;

    @NonNull
    public final GeneralSelectorButton fragmentP7001RollingStockExclusionFileChooser;

    @NonNull
    public final LinearLayout fragmentP7001RollingStockExclusionFileLayout;

    @NonNull
    public final MGovEditText fragmentP7001RollingStockExclusionFileName;

    @NonNull
    public final TextView fragmentP7001RollingStockExclusionFileTitle;

    @NonNull
    public final RecyclerView fragmentP7001RollingStockExclusionFiles;

    @NonNull
    public final MGovEditText fragmentP7001RollingStockExclusionNumber;

    /**
     * This is the same object as rootView and getRoot(). bind fills it by casting the root, not by
     * an id lookup.
     */
    @NonNull
    public final LinearLayout fragmentRollingStockExclusionContainer;

    /**
     * Private, so instances come only from bind, which checks each argument for null before
     * calling this.
     */
    private FragmentRollingStockExclusionLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ButtonView fragmentP7001RollingStockExclusionFileAdd,
            @NonNull GeneralSelectorButton fragmentP7001RollingStockExclusionFileChooser,
            @NonNull LinearLayout fragmentP7001RollingStockExclusionFileLayout,
            @NonNull MGovEditText fragmentP7001RollingStockExclusionFileName,
            @NonNull TextView fragmentP7001RollingStockExclusionFileTitle,
            @NonNull RecyclerView fragmentP7001RollingStockExclusionFiles,
            @NonNull MGovEditText fragmentP7001RollingStockExclusionNumber,
            @NonNull LinearLayout fragmentRollingStockExclusionContainer) {
        this.rootView = rootView;
        this.fragmentP7001RollingStockExclusionFileAdd = fragmentP7001RollingStockExclusionFileAdd;
        this.fragmentP7001RollingStockExclusionFileChooser = fragmentP7001RollingStockExclusionFileChooser;
        this.fragmentP7001RollingStockExclusionFileLayout = fragmentP7001RollingStockExclusionFileLayout;
        this.fragmentP7001RollingStockExclusionFileName = fragmentP7001RollingStockExclusionFileName;
        this.fragmentP7001RollingStockExclusionFileTitle = fragmentP7001RollingStockExclusionFileTitle;
        this.fragmentP7001RollingStockExclusionFiles = fragmentP7001RollingStockExclusionFiles;
        this.fragmentP7001RollingStockExclusionNumber = fragmentP7001RollingStockExclusionNumber;
        this.fragmentRollingStockExclusionContainer = fragmentRollingStockExclusionContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRollingStockExclusionLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRollingStockExclusionLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When a parent is passed, it is used only to build
        // layout params, and attaching is done by the addView call below. This keeps root equal to
        // the layout's own root view, which bind needs.
        View root = inflater.inflate(R.layout.fragment_rolling_stock_exclusion_layout, parent, false);
        // A non-null parent is required when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRollingStockExclusionLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, carrying its id.
        int id;
        // Lookups run in field order and stop at the first null, so when several views are missing
        // only the first in this sequence is reported.
        missingId: {
            // id is reassigned before each lookup, so when the break happens it always names the
            // view that was being searched.
            id = R.id.fragment_p7001_rolling_stock_exclusion_file_add;
            ButtonView fragmentP7001RollingStockExclusionFileAdd = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001RollingStockExclusionFileAdd == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_rolling_stock_exclusion_file_chooser;
            GeneralSelectorButton fragmentP7001RollingStockExclusionFileChooser = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001RollingStockExclusionFileChooser == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_rolling_stock_exclusion_file_layout;
            LinearLayout fragmentP7001RollingStockExclusionFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001RollingStockExclusionFileLayout == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_rolling_stock_exclusion_file_name;
            MGovEditText fragmentP7001RollingStockExclusionFileName = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001RollingStockExclusionFileName == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_rolling_stock_exclusion_file_title;
            TextView fragmentP7001RollingStockExclusionFileTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001RollingStockExclusionFileTitle == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_rolling_stock_exclusion_files;
            RecyclerView fragmentP7001RollingStockExclusionFiles = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001RollingStockExclusionFiles == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_rolling_stock_exclusion_number;
            MGovEditText fragmentP7001RollingStockExclusionNumber = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001RollingStockExclusionNumber == null) {
                break missingId;
            }

            // The container needs no lookup because it is the root. A root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            LinearLayout fragmentRollingStockExclusionContainer = (LinearLayout) rootView;

            return new FragmentRollingStockExclusionLayoutBinding((LinearLayout) rootView,
                    fragmentP7001RollingStockExclusionFileAdd,
                    fragmentP7001RollingStockExclusionFileChooser,
                    fragmentP7001RollingStockExclusionFileLayout,
                    fragmentP7001RollingStockExclusionFileName, fragmentP7001RollingStockExclusionFileTitle,
                    fragmentP7001RollingStockExclusionFiles, fragmentP7001RollingStockExclusionNumber,
                    fragmentRollingStockExclusionContainer);
        }
        // Example: if the file add button is found but the chooser is not, id still holds
        // R.id.fragment_p7001_rolling_stock_exclusion_file_chooser. getResourceName then turns it
        // into a package:id/fragment_p7001_rolling_stock_exclusion_file_chooser string.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
