/*
 * Resolves the views of fragment_rolling_stock_register_layout once and keeps them as final typed
 * fields. These are an amount row with title and value text, a LinkButton, an add-stock block with
 * a title, an action button and a RecyclerView of added stocks, and the root container. The
 * inflate overloads create the tree and defer to bind, which does all lookups. The constructor is
 * private, so bind is the only way to get an instance. Every field is non-null in a returned
 * binding because bind throws on the first absent id.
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
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.LinkButton;

public final class FragmentRollingStockRegisterLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fragmentP7001AmountTitle;

    @NonNull
    public final TextView fragmentP7001AmountValue;

    @NonNull
    public final LinearLayout fragmentP7001LayoutAmount;

    @NonNull
    public final LinkButton fragmentP7001OwnRights;

    @NonNull
    public final ButtonView fragmentP7001RollingStockAddAction;

    @NonNull
    public final LinearLayout fragmentP7001RollingStockAddLayout;

    @NonNull
    public final TextView fragmentP7001RollingStockAddTitle;

    @NonNull
    public final RecyclerView fragmentP7001RollingStockAddedStocks;

    /**
     * Holds the same LinearLayout as rootView. bind fills it by casting the root rather than
     * searching for an id.
     */
    @NonNull
    public final LinearLayout fragmentRollingStockRegisterContainer;

    /**
     * Takes views that bind has already checked and stores them without further checks.
     */
    private FragmentRollingStockRegisterLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fragmentP7001AmountTitle,
            @NonNull TextView fragmentP7001AmountValue,
            @NonNull LinearLayout fragmentP7001LayoutAmount,
            @NonNull LinkButton fragmentP7001OwnRights,
            @NonNull ButtonView fragmentP7001RollingStockAddAction,
            @NonNull LinearLayout fragmentP7001RollingStockAddLayout,
            @NonNull TextView fragmentP7001RollingStockAddTitle,
            @NonNull RecyclerView fragmentP7001RollingStockAddedStocks,
            @NonNull LinearLayout fragmentRollingStockRegisterContainer) {
        this.rootView = rootView;
        this.fragmentP7001AmountTitle = fragmentP7001AmountTitle;
        this.fragmentP7001AmountValue = fragmentP7001AmountValue;
        this.fragmentP7001LayoutAmount = fragmentP7001LayoutAmount;
        this.fragmentP7001OwnRights = fragmentP7001OwnRights;
        this.fragmentP7001RollingStockAddAction = fragmentP7001RollingStockAddAction;
        this.fragmentP7001RollingStockAddLayout = fragmentP7001RollingStockAddLayout;
        this.fragmentP7001RollingStockAddTitle = fragmentP7001RollingStockAddTitle;
        this.fragmentP7001RollingStockAddedStocks = fragmentP7001RollingStockAddedStocks;
        this.fragmentRollingStockRegisterContainer = fragmentRollingStockRegisterContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRollingStockRegisterLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the layout_ attributes on the layout's root have no parent to
        // interpret them, so the caller sets layout params if it adds the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRollingStockRegisterLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view equal to the layout root instead of the parent,
        // which bind relies on for its cast and lookups.
        View root = inflater.inflate(R.layout.fragment_rolling_stock_register_layout, parent, false);
        // attachToParent true requires a non-null parent; otherwise this line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRollingStockRegisterLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, carrying its id.
        int id;
        // The eight id lookups run in the order below. The first null ends the block, so later
        // views are not searched.
        missingId: {
            // Each step first stores the id it is about to search, which lets the code after the
            // block report the right one.
            id = R.id.fragment_p7001_amount_title;
            TextView fragmentP7001AmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001AmountTitle == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_amount_value;
            TextView fragmentP7001AmountValue = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001AmountValue == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_layout_amount;
            LinearLayout fragmentP7001LayoutAmount = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001LayoutAmount == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_own_rights;
            LinkButton fragmentP7001OwnRights = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001OwnRights == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_rolling_stock_add_action;
            ButtonView fragmentP7001RollingStockAddAction = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001RollingStockAddAction == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_rolling_stock_add_layout;
            LinearLayout fragmentP7001RollingStockAddLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001RollingStockAddLayout == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_rolling_stock_add_title;
            TextView fragmentP7001RollingStockAddTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001RollingStockAddTitle == null) {
                break missingId;
            }

            id = R.id.fragment_p7001_rolling_stock_added_stocks;
            RecyclerView fragmentP7001RollingStockAddedStocks = ViewBindings.findChildViewById(rootView, id);
            if (fragmentP7001RollingStockAddedStocks == null) {
                break missingId;
            }

            // Not looked up: the container field is the root view cast to LinearLayout, which
            // throws ClassCastException for any other root type.
            LinearLayout fragmentRollingStockRegisterContainer = (LinearLayout) rootView;

            return new FragmentRollingStockRegisterLayoutBinding((LinearLayout) rootView,
                    fragmentP7001AmountTitle, fragmentP7001AmountValue, fragmentP7001LayoutAmount,
                    fragmentP7001OwnRights, fragmentP7001RollingStockAddAction,
                    fragmentP7001RollingStockAddLayout, fragmentP7001RollingStockAddTitle,
                    fragmentP7001RollingStockAddedStocks, fragmentRollingStockRegisterContainer);
        }
        // Worked case: with every view present except the added-stocks list, the block breaks at
        // the last check with id equal to R.id.fragment_p7001_rolling_stock_added_stocks. The
        // message then ends with that resource's
        // package:id/fragment_p7001_rolling_stock_added_stocks name.
        String missingId = rootView.getResources().getResourceName(id);
        // concat appends the resolved name to the fixed prefix. The exception leaves bind, so no
        // partial binding is built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
