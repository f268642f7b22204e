/*
 * Holds typed references to the child views of the penalty_detail_fragment layout, so callers
 * reach them as fields instead of repeated id lookups. Either inflate method inflates that layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves 26 child views by id
 * in a fixed sequence and hands them, with the root, to the private constructor. Every field is
 * final and set once there, so an instance holds all of its views or is never built. The first
 * missing id ends bind with a NullPointerException that names it.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

/**
 * Implements ViewBinding, so getRoot is the view a caller shows or attaches. The public fields are
 * the layout's child views, and each is final, so callers can read them but cannot replace them.
 */
public final class PenaltyDetailFragmentBinding implements ViewBinding {
    /**
     * Holds the same view bind received, after bind's cast to LinearLayout. It is private and
     * reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.btn_pay. The field name is the camel-case form of the id, so a search for
     * the id string will not find this field.
     */
    @NonNull
    public final AppCompatButton btnPay;

    @NonNull
    public final LinearLayout llFile;

    /**
     * Typed as MGovToolbar, so the view under that id must be that class or a subclass. Otherwise
     * the typed assignment in bind throws ClassCastException instead of reporting the view as
     * missing.
     */
    @NonNull
    public final MGovToolbar mGovToolbarDetail;

    /**
     * Bound from R.id.text, a lone TextView separate from the eleven title and description pairs
     * that follow.
     */
    @NonNull
    public final TextView text;

    /**
     * Eleven title/description TextView pairs follow, named by ordinal words. They are declared in
     * alphabetical order of name, not in ordinal order, and every one of the 22 is required.
     */
    @NonNull
    public final TextView tvEightDescription;

    @NonNull
    public final TextView tvEightTitle;

    @NonNull
    public final TextView tvElevenDescription;

    @NonNull
    public final TextView tvElevenTitle;

    @NonNull
    public final TextView tvFirstDescription;

    @NonNull
    public final TextView tvFirstTitle;

    @NonNull
    public final TextView tvFivesDescription;

    @NonNull
    public final TextView tvFivesTitle;

    @NonNull
    public final TextView tvFourthDescription;

    @NonNull
    public final TextView tvFourthTitle;

    @NonNull
    public final TextView tvNineDescription;

    @NonNull
    public final TextView tvNineTitle;

    @NonNull
    public final TextView tvSecondDescription;

    @NonNull
    public final TextView tvSecondTitle;

    @NonNull
    public final TextView tvSevenDescription;

    @NonNull
    public final TextView tvSevenTitle;

    @NonNull
    public final TextView tvSixDescription;

    @NonNull
    public final TextView tvSixTitle;

    @NonNull
    public final TextView tvTenDescription;

    @NonNull
    public final TextView tvTenTitle;

    @NonNull
    public final TextView tvThirdDescription;

    @NonNull
    public final TextView tvThirdTitle;

    /**
     * Private, so bind is the only way to get an instance. It only stores references and does no
     * checks, relying on bind to have found every argument non-null. Most parameters share the
     * TextView type, so arguments swapped at the call in bind would still compile but wire a view
     * to the wrong field.
     */
    private PenaltyDetailFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnPay, @NonNull LinearLayout llFile,
            @NonNull MGovToolbar mGovToolbarDetail, @NonNull TextView text,
            @NonNull TextView tvEightDescription, @NonNull TextView tvEightTitle,
            @NonNull TextView tvElevenDescription, @NonNull TextView tvElevenTitle,
            @NonNull TextView tvFirstDescription, @NonNull TextView tvFirstTitle,
            @NonNull TextView tvFivesDescription, @NonNull TextView tvFivesTitle,
            @NonNull TextView tvFourthDescription, @NonNull TextView tvFourthTitle,
            @NonNull TextView tvNineDescription, @NonNull TextView tvNineTitle,
            @NonNull TextView tvSecondDescription, @NonNull TextView tvSecondTitle,
            @NonNull TextView tvSevenDescription, @NonNull TextView tvSevenTitle,
            @NonNull TextView tvSixDescription, @NonNull TextView tvSixTitle,
            @NonNull TextView tvTenDescription, @NonNull TextView tvTenTitle,
            @NonNull TextView tvThirdDescription, @NonNull TextView tvThirdTitle) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.llFile = llFile;
        this.mGovToolbarDetail = mGovToolbarDetail;
        this.text = text;
        this.tvEightDescription = tvEightDescription;
        this.tvEightTitle = tvEightTitle;
        this.tvElevenDescription = tvElevenDescription;
        this.tvElevenTitle = tvElevenTitle;
        this.tvFirstDescription = tvFirstDescription;
        this.tvFirstTitle = tvFirstTitle;
        this.tvFivesDescription = tvFivesDescription;
        this.tvFivesTitle = tvFivesTitle;
        this.tvFourthDescription = tvFourthDescription;
        this.tvFourthTitle = tvFourthTitle;
        this.tvNineDescription = tvNineDescription;
        this.tvNineTitle = tvNineTitle;
        this.tvSecondDescription = tvSecondDescription;
        this.tvSecondTitle = tvSecondTitle;
        this.tvSevenDescription = tvSevenDescription;
        this.tvSevenTitle = tvSevenTitle;
        this.tvSixDescription = tvSixDescription;
        this.tvSixTitle = tvSixTitle;
        this.tvTenDescription = tvTenDescription;
        this.tvTenTitle = tvTenTitle;
        this.tvThirdDescription = tvThirdDescription;
        this.tvThirdTitle = tvThirdTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
     * on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater has no container to build the root's layout params
     * from its XML attributes. Use the three-argument form when the parent is known.
     */
    @NonNull
    public static PenaltyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PenaltyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params come from its XML. Attaching is
        // left to addView below, so the returned view is always the inflated root and never the
        // parent.
        View root = inflater.inflate(R.layout.penalty_detail_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. If bind throws, the root has already been added to the
        // parent.
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, as long as the required ids sit beneath it.
     * rootView must be a LinearLayout, or the cast at construction throws ClassCastException after
     * all 26 lookups have succeeded.
     */
    @NonNull
    public static PenaltyDetailFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Each break jumps past the return to the throw below. id still holds the id being
        // searched when the break fired.
        missingId: {
            // Lookups follow field order. With btn_pay present but llFile absent, the second check
            // breaks with id equal to R.id.llFile, and only llFile is reported.
            id = R.id.btn_pay;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing matches. The typed local then casts whatever it does find.
            AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.llFile;
            LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
            if (llFile == null) {
                break missingId;
            }

            id = R.id.mGovToolbarDetail;
            MGovToolbar mGovToolbarDetail = ViewBindings.findChildViewById(rootView, id);
            if (mGovToolbarDetail == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The pair lookups follow the alphabetical field order. When a layout lacks several of
            // them, the one reported is the earliest in this sequence, not the lowest ordinal.
            id = R.id.tvEightDescription;
            TextView tvEightDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEightDescription == null) {
                break missingId;
            }

            id = R.id.tvEightTitle;
            TextView tvEightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEightTitle == null) {
                break missingId;
            }

            id = R.id.tvElevenDescription;
            TextView tvElevenDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvElevenDescription == null) {
                break missingId;
            }

            id = R.id.tvElevenTitle;
            TextView tvElevenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvElevenTitle == null) {
                break missingId;
            }

            id = R.id.tvFirstDescription;
            TextView tvFirstDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstDescription == null) {
                break missingId;
            }

            id = R.id.tvFirstTitle;
            TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstTitle == null) {
                break missingId;
            }

            id = R.id.tvFivesDescription;
            TextView tvFivesDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvFivesDescription == null) {
                break missingId;
            }

            id = R.id.tvFivesTitle;
            TextView tvFivesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFivesTitle == null) {
                break missingId;
            }

            id = R.id.tvFourthDescription;
            TextView tvFourthDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvFourthDescription == null) {
                break missingId;
            }

            id = R.id.tvFourthTitle;
            TextView tvFourthTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFourthTitle == null) {
                break missingId;
            }

            id = R.id.tvNineDescription;
            TextView tvNineDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvNineDescription == null) {
                break missingId;
            }

            id = R.id.tvNineTitle;
            TextView tvNineTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNineTitle == null) {
                break missingId;
            }

            id = R.id.tvSecondDescription;
            TextView tvSecondDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondDescription == null) {
                break missingId;
            }

            id = R.id.tvSecondTitle;
            TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTitle == null) {
                break missingId;
            }

            id = R.id.tvSevenDescription;
            TextView tvSevenDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSevenDescription == null) {
                break missingId;
            }

            id = R.id.tvSevenTitle;
            TextView tvSevenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSevenTitle == null) {
                break missingId;
            }

            id = R.id.tvSixDescription;
            TextView tvSixDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSixDescription == null) {
                break missingId;
            }

            id = R.id.tvSixTitle;
            TextView tvSixTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSixTitle == null) {
                break missingId;
            }

            id = R.id.tvTenDescription;
            TextView tvTenDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTenDescription == null) {
                break missingId;
            }

            id = R.id.tvTenTitle;
            TextView tvTenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTenTitle == null) {
                break missingId;
            }

            id = R.id.tvThirdDescription;
            TextView tvThirdDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdDescription == null) {
                break missingId;
            }

            id = R.id.tvThirdTitle;
            TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdTitle == null) {
                break missingId;
            }

            // Reached only when all 26 lookups returned non-null. The argument order must match
            // the constructor's parameter order.
            return new PenaltyDetailFragmentBinding((LinearLayout) rootView, btnPay, llFile,
                    mGovToolbarDetail, text, tvEightDescription, tvEightTitle, tvElevenDescription,
                    tvElevenTitle, tvFirstDescription, tvFirstTitle, tvFivesDescription,
                    tvFivesTitle, tvFourthDescription, tvFourthTitle, tvNineDescription,
                    tvNineTitle, tvSecondDescription, tvSecondTitle, tvSevenDescription,
                    tvSevenTitle, tvSixDescription, tvSixTitle, tvTenDescription, tvTenTitle,
                    tvThirdDescription, tvThirdTitle);
        }
        // getResourceName gives the full package:type/entry name, so the message names the view
        // rather than a bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of inflate and bind are not forced to catch it. The
        // message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
