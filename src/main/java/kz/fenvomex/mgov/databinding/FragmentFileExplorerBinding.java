/*
 * Maps the fragment_file_explorer layout, a LinearLayout root with a title TextView and an
 * ImageView, onto two final fields. inflate and bind share one path in which both children must be
 * found, or a NullPointerException naming the missing id is thrown.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentFileExplorerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fileExplorerTitle;

    @NonNull
    public final ImageView imageButton;

    private FragmentFileExplorerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fileExplorerTitle, @NonNull ImageView imageButton) {
        this.rootView = rootView;
        this.fileExplorerTitle = fileExplorerTitle;
        this.imageButton = imageButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFileExplorerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFileExplorerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent by hand after inflation, so the returned value stays the
        // layout root. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_file_explorer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFileExplorerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The title is looked up first, so if both views are missing the error names
            // file_explorer_title.
            id = R.id.file_explorer_title;
            TextView fileExplorerTitle = ViewBindings.findChildViewById(rootView, id);
            if (fileExplorerTitle == null) {
                break missingId;
            }

            id = R.id.imageButton;
            ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            // The root is cast, so a layout whose top view is not a LinearLayout throws a
            // ClassCastException here.
            return new FragmentFileExplorerBinding((LinearLayout) rootView, fileExplorerTitle,
                    imageButton);
        }
        // Resolves the numeric id saved by the failed step into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
