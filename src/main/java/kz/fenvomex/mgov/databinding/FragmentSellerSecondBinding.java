/*
 * Inflates the fragment_seller_second layout and collects its views into typed final fields, in
 * the same way as the first-step binding. Both inflate overloads funnel into bind, which resolves
 * each required id under the root in a fixed order. bind either returns a fully populated binding
 * or throws a NullPointerException naming the first id it could not find. Instances come only from
 * bind through the private constructor, and the fields point at views owned by that inflated
 * hierarchy.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class FragmentSellerSecondBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; bind sets it to the view it was given, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final MGovEditText buyerIin;

    @NonNull
    public final TextView buyerInfoTitle;

    @NonNull
    public final MGovEditText carCost;

    @NonNull
    public final LinearLayout charLayout;

    @NonNull
    public final RecyclerView checkFiz;

    /**
     * divider, divider1 and divider3 are three separate ids, each required. They are typed as
     * plain View, so any view class is accepted for them.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider3;

    @NonNull
    public final GeneralSelectorButton eds;

    @NonNull
    public final CheckBox isMoneyPaid;

    @NonNull
    public final CheckBox isSaveReg;

    @NonNull
    public final AppCompatButton nextBtnSec;

    @NonNull
    public final MGovEditText queryNum;

    @NonNull
    public final AppCompatTextView serviceTitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Takes the views in bind's order with no checks. The three View dividers share a type, as do
     * the three MGovEditText fields, so swapped arguments would compile and bind the wrong view.
     */
    private FragmentSellerSecondBinding(@NonNull RelativeLayout rootView,
        @NonNull AppCompatImageView backIcon, @NonNull MGovEditText buyerIin,
        @NonNull TextView buyerInfoTitle, @NonNull MGovEditText carCost,
        @NonNull LinearLayout charLayout, @NonNull RecyclerView checkFiz, @NonNull View divider,
        @NonNull View divider1, @NonNull View divider3, @NonNull GeneralSelectorButton eds,
        @NonNull CheckBox isMoneyPaid, @NonNull CheckBox isSaveReg,
        @NonNull AppCompatButton nextBtnSec, @NonNull MGovEditText queryNum,
        @NonNull AppCompatTextView serviceTitle, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.buyerIin = buyerIin;
        this.buyerInfoTitle = buyerInfoTitle;
        this.carCost = carCost;
        this.charLayout = charLayout;
        this.checkFiz = checkFiz;
        this.divider = divider;
        this.divider1 = divider1;
        this.divider3 = divider3;
        this.eds = eds;
        this.isMoneyPaid = isMoneyPaid;
        this.isSaveReg = isSaveReg;
        this.nextBtnSec = nextBtnSec;
        this.queryNum = queryNum;
        this.serviceTitle = serviceTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSellerSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams and the
        // caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSellerSecondBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false, so the layout root is returned rather than parent.
        // parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_seller_second, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException from addView
        // before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which checks only the descendants
     * of rootView. A found view of the wrong class throws ClassCastException at its typed
     * assignment.
     */
    @NonNull
    public static FragmentSellerSecondBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any null result breaks out with id holding the failing lookup, which skips the return.
        // Only a full pass through every lookup reaches the constructor.
        missingId: {
            // The first miss in this order wins. For example, if both back_icon and title are
            // absent, the error names back_icon.
            id = R.id.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.buyerIin;
            MGovEditText buyerIin = ViewBindings.findChildViewById(rootView, id);
            if (buyerIin == null) {
                break missingId;
            }

            id = R.id.buyer_info_title;
            TextView buyerInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (buyerInfoTitle == null) {
                break missingId;
            }

            id = R.id.carCost;
            MGovEditText carCost = ViewBindings.findChildViewById(rootView, id);
            if (carCost == null) {
                break missingId;
            }

            id = R.id.char_layout;
            LinearLayout charLayout = ViewBindings.findChildViewById(rootView, id);
            if (charLayout == null) {
                break missingId;
            }

            id = R.id.checkFiz;
            RecyclerView checkFiz = ViewBindings.findChildViewById(rootView, id);
            if (checkFiz == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.eds;
            GeneralSelectorButton eds = ViewBindings.findChildViewById(rootView, id);
            if (eds == null) {
                break missingId;
            }

            id = R.id.isMoneyPaid;
            CheckBox isMoneyPaid = ViewBindings.findChildViewById(rootView, id);
            if (isMoneyPaid == null) {
                break missingId;
            }

            id = R.id.isSaveReg;
            CheckBox isSaveReg = ViewBindings.findChildViewById(rootView, id);
            if (isSaveReg == null) {
                break missingId;
            }

            id = R.id.next_btn_sec;
            AppCompatButton nextBtnSec = ViewBindings.findChildViewById(rootView, id);
            if (nextBtnSec == null) {
                break missingId;
            }

            id = R.id.queryNum;
            MGovEditText queryNum = ViewBindings.findChildViewById(rootView, id);
            if (queryNum == null) {
                break missingId;
            }

            id = R.id.service_title;
            AppCompatTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (serviceTitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast only here, after every lookup. A root that is not a RelativeLayout
            // therefore fails with ClassCastException only once all ids were found.
            return new FragmentSellerSecondBinding((RelativeLayout) rootView, backIcon, buyerIin,
                buyerInfoTitle, carCost, charLayout, checkFiz, divider, divider1, divider3, eds,
                isMoneyPaid, isSaveReg, nextBtnSec, queryNum, serviceTitle, title);
        }
        // Reached only after a break. Turning id into its name requires the id to exist in
        // rootView's resources; otherwise getResourceName throws Resources.NotFoundException
        // instead of the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates through both inflate overloads. When attachToParent was
        // true, the root has already been added to parent by the time this is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
