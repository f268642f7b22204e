/*
 * Holds typed references to the views of the fragment_face_camera layout, whose top view is a
 * FrameLayout, so callers need no id lookups of their own. Both inflate overloads end in bind,
 * which resolves each child by id and either builds the holder or throws an exception naming the
 * first id it could not find. With a private constructor, bind is the only place an instance is
 * made.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class FragmentFaceCameraBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ButtonView buttonStart;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView9;

    private FragmentFaceCameraBinding(@NonNull FrameLayout rootView,
            @NonNull ButtonView buttonStart, @NonNull ImageButton ibClose,
            @NonNull ImageView imageView6, @NonNull TextView textView7, @NonNull TextView textView9) {
        this.rootView = rootView;
        this.buttonStart = buttonStart;
        this.ibClose = ibClose;
        this.imageView6 = imageView6;
        this.textView7 = textView7;
        this.textView9 = textView9;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaceCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaceCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own top view rather than the
        // parent, which is the view bind must receive. The parent is still passed so the root gets
        // layout params for it. With attachToParent true, parent must be non-null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_face_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaceCameraBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each step stores its id before the lookup, so a break leaves id naming the view that
            // failed: if buttonStart is found but ibClose is not, id is R.id.ibClose at the throw.
            id = R.id.buttonStart;
            ButtonView buttonStart = ViewBindings.findChildViewById(rootView, id);
            if (buttonStart == null) {
                break missingId;
            }

            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            return new FragmentFaceCameraBinding((FrameLayout) rootView, buttonStart, ibClose,
                    imageView6, textView7, textView9);
        }
        // getResourceName turns the int id into its full resource name, so the message is readable
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
