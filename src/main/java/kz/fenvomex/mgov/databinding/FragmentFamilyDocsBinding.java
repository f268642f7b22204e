/*
 * Gives typed access to the fragment_family_docs layout, whose top view is a CoordinatorLayout
 * holding eight required children. These are buttons, an expandable list, an extended floating
 * action button, a progress bar, a LinearLayout and two text views. Callers get an instance
 * through inflate or bind, and both end in the same chain of id lookups, which builds the holder
 * only when every child is present. A missing child stops the chain and raises a
 * NullPointerException whose message names that view's resource.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.CustomExpandableListView;

public final class FragmentFamilyDocsBinding implements ViewBinding {
    /**
     * Private, so the root is exposed only through getRoot, typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button addChildBtn;

    @NonNull
    public final CustomExpandableListView elvMain;

    @NonNull
    public final ExtendedFloatingActionButton extendedFab;

    @NonNull
    public final MaterialButton ivRefresh;

    @NonNull
    public final LinearLayout lay;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvOtherChild;

    private FragmentFamilyDocsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button addChildBtn, @NonNull CustomExpandableListView elvMain,
            @NonNull ExtendedFloatingActionButton extendedFab, @NonNull MaterialButton ivRefresh,
            @NonNull LinearLayout lay, @NonNull ProgressBar progressBar,
            @NonNull TextView tvNoData, @NonNull TextView tvOtherChild) {
        this.rootView = rootView;
        this.addChildBtn = addChildBtn;
        this.elvMain = elvMain;
        this.extendedFab = extendedFab;
        this.ivRefresh = ivRefresh;
        this.lay = lay;
        this.progressBar = progressBar;
        this.tvNoData = tvNoData;
        this.tvOtherChild = tvOtherChild;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFamilyDocsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyDocsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. With true, the inflater would return
        // the parent instead of the layout root, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.fragment_family_docs, parent, false);
        if (attachToParent) {
            // This line requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyDocsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The labeled block lets any failed lookup jump straight past the constructor call to
            // the error code after the block, with id still set to the failed lookup.
            id = R.id.addChildBtn;
            Button addChildBtn = ViewBindings.findChildViewById(rootView, id);
            if (addChildBtn == null) {
                break missingId;
            }

            id = R.id.elvMain;
            CustomExpandableListView elvMain = ViewBindings.findChildViewById(rootView, id);
            if (elvMain == null) {
                break missingId;
            }

            id = R.id.extended_fab;
            // Resource id names use underscores while the fields use camel case, so
            // R.id.extended_fab fills extendedFab.
            ExtendedFloatingActionButton extendedFab = ViewBindings.findChildViewById(rootView, id);
            if (extendedFab == null) {
                break missingId;
            }

            id = R.id.ivRefresh;
            MaterialButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.lay;
            LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
            if (lay == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvOtherChild;
            TextView tvOtherChild = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherChild == null) {
                break missingId;
            }

            // The cast needs the root of the inflated layout to be a CoordinatorLayout; any other
            // type throws a ClassCastException.
            return new FragmentFamilyDocsBinding((CoordinatorLayout) rootView, addChildBtn,
                    elvMain, extendedFab, ivRefresh, lay, progressBar, tvNoData, tvOtherChild);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name: for example, if only tvNoData is absent, it ends
        // with the full name behind R.id.tvNoData.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
