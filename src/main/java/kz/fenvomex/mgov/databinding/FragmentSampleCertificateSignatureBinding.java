/*
 * Holds typed references to the views of fragment_sample_certificate_signature: a toolbar, a photo
 * ImageView with two TextViews, a GeneralProfileItemView and a save ButtonView, along with the
 * root LinearLayout. The inflate overloads build the tree and pass it to bind. bind finds the six
 * children by id and either returns a complete binding or throws, naming the first absent one.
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
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentSampleCertificateSignatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chosePhoto;

    @NonNull
    public final ImageView photoOnID;

    @NonNull
    public final GeneralProfileItemView requirement1;

    @NonNull
    public final ButtonView saveButton;

    @NonNull
    public final TextView sizePhoto;

    @NonNull
    public final MGovToolbar toolbar;

    /**
     * Reachable only from bind, after all six views have been found.
     */
    private FragmentSampleCertificateSignatureBinding(@NonNull LinearLayout rootView,
            @NonNull TextView chosePhoto, @NonNull ImageView photoOnID,
            @NonNull GeneralProfileItemView requirement1, @NonNull ButtonView saveButton,
            @NonNull TextView sizePhoto, @NonNull MGovToolbar toolbar) {
        this.rootView = rootView;
        this.chosePhoto = chosePhoto;
        this.photoOnID = photoOnID;
        this.requirement1 = requirement1;
        this.saveButton = saveButton;
        this.sizePhoto = sizePhoto;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSampleCertificateSignatureBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Builds a tree that is not attached to any parent; the caller attaches getRoot() itself
        // if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSampleCertificateSignatureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's root rather than the
        // parent. A given parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_sample_certificate_signature, parent, false);
        // A non-null parent is needed whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSampleCertificateSignatureBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, carrying its id.
        int id;
        // Checks follow the order chosePhoto, photoOnID, requirement1, saveButton, sizePhoto,
        // toolbar. If both photoOnID and toolbar are absent, the error names photoOnID because the
        // block exits there.
        missingId: {
            id = R.id.chosePhoto;
            TextView chosePhoto = ViewBindings.findChildViewById(rootView, id);
            if (chosePhoto == null) {
                break missingId;
            }

            id = R.id.photoOnID;
            ImageView photoOnID = ViewBindings.findChildViewById(rootView, id);
            if (photoOnID == null) {
                break missingId;
            }

            id = R.id.requirement1;
            GeneralProfileItemView requirement1 = ViewBindings.findChildViewById(rootView, id);
            if (requirement1 == null) {
                break missingId;
            }

            id = R.id.saveButton;
            ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.sizePhoto;
            TextView sizePhoto = ViewBindings.findChildViewById(rootView, id);
            if (sizePhoto == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Unlike the children, the root is only cast, not looked up. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new FragmentSampleCertificateSignatureBinding((LinearLayout) rootView, chosePhoto,
                    photoOnID, requirement1, saveButton, sizePhoto, toolbar);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
