/*
 * Binds the fragment_health_status layout to final fields: a LinearLayout root with nine required
 * children, including a toolbar, text views, an image, a nested LinearLayout and a
 * ConstraintLayout. inflate builds the tree and always hands the layout root to bind. bind looks
 * each child up in order and builds the holder only if all nine are found. The first absent child
 * ends the lookups and triggers a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentHealthStatusBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView danger;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView insuranceBtn;

    @NonNull
    public final MGovToolbar mGovToolbarHealth;

    @NonNull
    public final LinearLayout mainTabs;

    @NonNull
    public final TextView medicalRecordsBtn;

    @NonNull
    public final TextView noData;

    @NonNull
    public final ConstraintLayout placeholder;

    @NonNull
    public final TextView toProfileBtn;

    private FragmentHealthStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView danger,
            @NonNull TextView info, @NonNull TextView insuranceBtn,
            @NonNull MGovToolbar mGovToolbarHealth, @NonNull LinearLayout mainTabs,
            @NonNull TextView medicalRecordsBtn, @NonNull TextView noData,
            @NonNull ConstraintLayout placeholder, @NonNull TextView toProfileBtn) {
        this.rootView = rootView;
        this.danger = danger;
        this.info = info;
        this.insuranceBtn = insuranceBtn;
        this.mGovToolbarHealth = mGovToolbarHealth;
        this.mainTabs = mainTabs;
        this.medicalRecordsBtn = medicalRecordsBtn;
        this.noData = noData;
        this.placeholder = placeholder;
        this.toProfileBtn = toProfileBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHealthStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, which is allowed because attachToParent is false and
        // addView is then skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHealthStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the root gets layout params for it but is not attached by the
        // inflater. The if below adds it by hand, so root stays the layout's own top view.
        View root = inflater.inflate(R.layout.fragment_health_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHealthStatusBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each lookup writes id before searching, so a break leaves id set to the failed
            // view's id for the error after the block.
            id = R.id.danger;
            ImageView danger = ViewBindings.findChildViewById(rootView, id);
            if (danger == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            // The resource name insurance_btn fills the field insuranceBtn; underscores in id
            // names become camel case in the fields.
            id = R.id.insurance_btn;
            TextView insuranceBtn = ViewBindings.findChildViewById(rootView, id);
            if (insuranceBtn == null) {
                break missingId;
            }

            id = R.id.mGovToolbarHealth;
            // The toolbar field is typed as MGovToolbar, so a view with this id of another class
            // fails at this assignment with a ClassCastException.
            MGovToolbar mGovToolbarHealth = ViewBindings.findChildViewById(rootView, id);
            if (mGovToolbarHealth == null) {
                break missingId;
            }

            id = R.id.main_tabs;
            LinearLayout mainTabs = ViewBindings.findChildViewById(rootView, id);
            if (mainTabs == null) {
                break missingId;
            }

            id = R.id.medical_records_btn;
            TextView medicalRecordsBtn = ViewBindings.findChildViewById(rootView, id);
            if (medicalRecordsBtn == null) {
                break missingId;
            }

            id = R.id.no_data;
            TextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.placeholder;
            ConstraintLayout placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.to_profile_btn;
            TextView toProfileBtn = ViewBindings.findChildViewById(rootView, id);
            if (toProfileBtn == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other type throws
            // a ClassCastException instead of the missing-view error.
            return new FragmentHealthStatusBinding((LinearLayout) rootView, danger, info,
                    insuranceBtn, mGovToolbarHealth, mainTabs, medicalRecordsBtn, noData,
                    placeholder, toProfileBtn);
        }
        // If every view except to_profile_btn is present, id is R.id.to_profile_btn here, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
