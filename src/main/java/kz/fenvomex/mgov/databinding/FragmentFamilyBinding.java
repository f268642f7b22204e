/*
 * Binds the fragment_family layout, a LinearLayout at the top with eight required child views, to
 * final fields. These include custom label views, an empty-state view, a nested LinearLayout and a
 * shimmer container. inflate creates the view tree and hands its root to bind, and bind may also
 * be called alone on a view tree that was already inflated. Lookups run in a fixed order and stop
 * at the first absent view, so a layout lacking several of these ids reports the first of them in
 * that order.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy;

public final class FragmentFamilyBinding implements ViewBinding {
    /**
     * The top view is kept private and reached only through getRoot, which returns it as a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LabelCustomView dateRegistration;

    @NonNull
    public final EmptyCustomView emptyListMarriage;

    @NonNull
    public final LabelCustomView fullName;

    @NonNull
    public final LabelCustomViewCopy iin;

    @NonNull
    public final LabelCustomView marriageActNumber;

    @NonNull
    public final LinearLayout marriageInfo;

    @NonNull
    public final LabelCustomView marriageZagsName;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    private FragmentFamilyBinding(@NonNull LinearLayout rootView,
            @NonNull LabelCustomView dateRegistration, @NonNull EmptyCustomView emptyListMarriage,
            @NonNull LabelCustomView fullName, @NonNull LabelCustomViewCopy iin,
            @NonNull LabelCustomView marriageActNumber, @NonNull LinearLayout marriageInfo,
            @NonNull LabelCustomView marriageZagsName, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.dateRegistration = dateRegistration;
        this.emptyListMarriage = emptyListMarriage;
        this.fullName = fullName;
        this.iin = iin;
        this.marriageActNumber = marriageActNumber;
        this.marriageInfo = marriageInfo;
        this.marriageZagsName = marriageZagsName;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params from the root element
        // are not applied until a caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout params. Attaching is done after inflation by
        // addView, so bind still gets the layout root.
        View root = inflater.inflate(R.layout.fragment_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.date_registration;
            LabelCustomView dateRegistration = ViewBindings.findChildViewById(rootView, id);
            if (dateRegistration == null) {
                break missingId;
            }

            id = R.id.empty_list_marriage;
            EmptyCustomView emptyListMarriage = ViewBindings.findChildViewById(rootView, id);
            if (emptyListMarriage == null) {
                break missingId;
            }

            id = R.id.full_name;
            LabelCustomView fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.iin;
            // The result type is inferred from the variable. If a view under this id exists but is
            // not a LabelCustomViewCopy, the assignment fails with a ClassCastException rather
            // than the missing-view error below.
            LabelCustomViewCopy iin = ViewBindings.findChildViewById(rootView, id);
            if (iin == null) {
                break missingId;
            }

            id = R.id.marriage_act_number;
            LabelCustomView marriageActNumber = ViewBindings.findChildViewById(rootView, id);
            if (marriageActNumber == null) {
                break missingId;
            }

            id = R.id.marriage_info;
            LinearLayout marriageInfo = ViewBindings.findChildViewById(rootView, id);
            if (marriageInfo == null) {
                break missingId;
            }

            id = R.id.marriage_zags_name;
            LabelCustomView marriageZagsName = ViewBindings.findChildViewById(rootView, id);
            if (marriageZagsName == null) {
                break missingId;
            }

            id = R.id.shimmer_view;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the inflated root
            // to be a LinearLayout.
            return new FragmentFamilyBinding((LinearLayout) rootView, dateRegistration,
                    emptyListMarriage, fullName, iin, marriageActNumber, marriageInfo,
                    marriageZagsName, shimmerView);
        }
        // id still holds the value from the lookup that failed, and getResourceName resolves it to
        // a full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
