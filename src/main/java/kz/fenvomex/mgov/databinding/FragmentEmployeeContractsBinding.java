/*
 * Binds the fragment_employee_contracts layout: a LinearLayout root with a RecyclerView, an
 * MGovToolbar, a NestedScrollView, an EmptyCustomView and a ShimmerFrameLayout. Each inflate
 * overload inflates the layout detached and routes the root through bind, which fills the binding
 * only when all five ids resolve under the root. A missing id stops the search and is turned into
 * a NullPointerException with its resource name, so the binding is either complete or not made at
 * all.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentEmployeeContractsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView employeeContractList;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EmptyCustomView notMemberOfEmployeeContracts;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentEmployeeContractsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView employeeContractList, @NonNull MGovToolbar mGovToolbar,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull EmptyCustomView notMemberOfEmployeeContracts,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.employeeContractList = employeeContractList;
    this.mGovToolbar = mGovToolbar;
    this.nestedScrollView = nestedScrollView;
    this.notMemberOfEmployeeContracts = notMemberOfEmployeeContracts;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeContractsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does that. It needs a non-null parent
    // whenever attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_employee_contracts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeContractsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    // Checks run in field order, from employee_contract_list to shimmer_view. With both
    // nestedScrollView and shimmer_view absent, id is left at nestedScrollView, and that name is
    // reported.
    missingId: {
      id = R.id.employee_contract_list;
      RecyclerView employeeContractList = ViewBindings.findChildViewById(rootView, id);
      if (employeeContractList == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.not_member_of_employee_contracts;
      // The view under not_member_of_employee_contracts must be an EmptyCustomView; any other
      // class fails at this assignment with ClassCastException.
      EmptyCustomView notMemberOfEmployeeContracts = ViewBindings.findChildViewById(rootView, id);
      if (notMemberOfEmployeeContracts == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // rootView is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentEmployeeContractsBinding((LinearLayout) rootView, employeeContractList,
          mGovToolbar, nestedScrollView, notMemberOfEmployeeContracts, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
