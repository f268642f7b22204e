/*
 * Gives typed access to eight child views of the personal_documents_fragment layout. These are two
 * RecyclerView lists, two EmptyCustomView views, two TextViews, an MGovToolbar and a
 * ShimmerFrameLayout from the Facebook Shimmer library. Either inflate method inflates the layout
 * and passes its root to bind, which resolves the views by id in field order. bind constructs the
 * instance only when all eight are present, and a missing id ends it with a NullPointerException
 * naming that id. The root must be a LinearLayout for the final cast.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class PersonalDocumentsFragmentBinding implements ViewBinding {
    /**
     * Set from bind's LinearLayout cast and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView although its id starts with btn_. A Button declared in the layout would
     * still bind, since Button extends TextView.
     */
    @NonNull
    public final TextView btnUpdateDocuments;

    /**
     * driverLicences and rvDocuments are separate RecyclerViews, and emptyDriverLicense and
     * emptyViewDocuments are separate EmptyCustomViews. Each is bound by its own id, so if two
     * shared an id, both fields would point to the same view.
     */
    @NonNull
    public final RecyclerView driverLicences;

    @NonNull
    public final TextView driverLicencesText;

    @NonNull
    public final EmptyCustomView emptyDriverLicense;

    @NonNull
    public final EmptyCustomView emptyViewDocuments;

    /**
     * Bound through R.id.mGovToolbar, the same id the personal_documents_fragment2 binding uses.
     * Each lookup is confined to its own root, so the shared id does not mix the two layouts.
     */
    @NonNull
    public final MGovToolbar mGovToolbar;

    @NonNull
    public final RecyclerView rvDocuments;

    /**
     * The view under shimmer_view must be a ShimmerFrameLayout or a subclass, or the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /**
     * Private; it only stores the references bind has already checked for null.
     */
    private PersonalDocumentsFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnUpdateDocuments, @NonNull RecyclerView driverLicences,
            @NonNull TextView driverLicencesText, @NonNull EmptyCustomView emptyDriverLicense,
            @NonNull EmptyCustomView emptyViewDocuments, @NonNull MGovToolbar mGovToolbar,
            @NonNull RecyclerView rvDocuments, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.btnUpdateDocuments = btnUpdateDocuments;
        this.driverLicences = driverLicences;
        this.driverLicencesText = driverLicencesText;
        this.emptyDriverLicense = emptyDriverLicense;
        this.emptyViewDocuments = emptyViewDocuments;
        this.mGovToolbar = mGovToolbar;
        this.rvDocuments = rvDocuments;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the root's layout params. Any attach happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.personal_documents_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalDocumentsFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        missingId: {
            // Lookups follow field order. For a layout lacking only empty_driver_license and
            // shimmer_view, the break fires at empty_driver_license, and only that name is
            // reported.
            id = R.id.btn_update_documents;
            TextView btnUpdateDocuments = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateDocuments == null) {
                break missingId;
            }

            id = R.id.driverLicences;
            RecyclerView driverLicences = ViewBindings.findChildViewById(rootView, id);
            if (driverLicences == null) {
                break missingId;
            }

            id = R.id.driverLicencesText;
            TextView driverLicencesText = ViewBindings.findChildViewById(rootView, id);
            if (driverLicencesText == null) {
                break missingId;
            }

            id = R.id.empty_driver_license;
            EmptyCustomView emptyDriverLicense = ViewBindings.findChildViewById(rootView, id);
            if (emptyDriverLicense == null) {
                break missingId;
            }

            id = R.id.empty_view_documents;
            EmptyCustomView emptyViewDocuments = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewDocuments == null) {
                break missingId;
            }

            id = R.id.mGovToolbar;
            MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mGovToolbar == null) {
                break missingId;
            }

            id = R.id.rvDocuments;
            RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
            if (rvDocuments == null) {
                break missingId;
            }

            id = R.id.shimmer_view;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null. The argument order must
            // match the constructor's, since several parameters share a type.
            return new PersonalDocumentsFragmentBinding((LinearLayout) rootView, btnUpdateDocuments,
                    driverLicences, driverLicencesText, emptyDriverLicense, emptyViewDocuments,
                    mGovToolbar, rvDocuments, shimmerView);
        }
        // Turns the failed id into its full package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
