/*
 * Gives typed access to the five child views of the personal_documents_fragment2 layout. Either
 * inflate method inflates that layout and passes the root to bind. bind looks up a RecyclerView, a
 * DriverLicenseView, a TextView, an MGovToolbar and a SwitchLabelView by id. It builds the
 * instance only if all five are found, and otherwise throws a NullPointerException naming the
 * first missing id.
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
import kz.fenvomex.mgov.common.widgets.DriverLicenseView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.SwitchLabelView;

public final class PersonalDocumentsFragment2Binding implements ViewBinding {
    /**
     * The view bind received, narrowed to LinearLayout by the cast in bind. It is exposed only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView documentsRv;

    @NonNull
    public final DriverLicenseView driverLicense;

    @NonNull
    public final TextView edsRequiredTv;

    @NonNull
    public final MGovToolbar mGovToolbar;

    @NonNull
    public final SwitchLabelView switchLabelView;

    /**
     * Private and does no checks: bind has already found each argument non-null, so the
     * constructor only stores references.
     */
    private PersonalDocumentsFragment2Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView documentsRv, @NonNull DriverLicenseView driverLicense,
            @NonNull TextView edsRequiredTv, @NonNull MGovToolbar mGovToolbar,
            @NonNull SwitchLabelView switchLabelView) {
        this.rootView = rootView;
        this.documentsRv = documentsRv;
        this.driverLicense = driverLicense;
        this.edsRequiredTv = edsRequiredTv;
        this.mGovToolbar = mGovToolbar;
        this.switchLabelView = switchLabelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalDocumentsFragment2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalDocumentsFragment2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's layout params, and attaching is left to addView below. A
        // true attachToParent with a null parent fails at that call.
        View root = inflater.inflate(R.layout.personal_documents_fragment2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout. Otherwise the cast before construction throws
     * ClassCastException, even after all five lookups succeed.
     */
    @NonNull
    public static PersonalDocumentsFragment2Binding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.documents_rv;
            // If the view under documents_rv is not a RecyclerView, the typed assignment throws
            // ClassCastException instead of breaking out as missing.
            RecyclerView documentsRv = ViewBindings.findChildViewById(rootView, id);
            if (documentsRv == null) {
                break missingId;
            }

            id = R.id.driverLicense;
            DriverLicenseView driverLicense = ViewBindings.findChildViewById(rootView, id);
            if (driverLicense == null) {
                break missingId;
            }

            id = R.id.eds_required_tv;
            TextView edsRequiredTv = ViewBindings.findChildViewById(rootView, id);
            if (edsRequiredTv == null) {
                break missingId;
            }

            id = R.id.mGovToolbar;
            MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mGovToolbar == null) {
                break missingId;
            }

            id = R.id.switchLabelView;
            SwitchLabelView switchLabelView = ViewBindings.findChildViewById(rootView, id);
            if (switchLabelView == null) {
                break missingId;
            }

            return new PersonalDocumentsFragment2Binding((LinearLayout) rootView, documentsRv,
                    driverLicense, edsRequiredTv, mGovToolbar, switchLabelView);
        }
        // id still holds the failed lookup. For example, with the first two views found it is
        // R.id.eds_required_tv, which getResourceName expands to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
