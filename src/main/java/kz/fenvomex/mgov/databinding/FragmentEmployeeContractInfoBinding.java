/*
 * Binds the fragment_employee_contract_info layout, whose LinearLayout root holds two
 * RecyclerViews, a LinearLayout, two TextViews and an MGovToolbar. The inflate overloads inflate
 * the layout without attaching it, optionally add it to a parent, and hand it to bind; bind can
 * also be given a root inflated elsewhere. bind checks the six ids in a fixed order and builds the
 * binding only when all are present, so callers never see a partly filled instance.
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
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentEmployeeContractInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView additionalInfo;

  @NonNull
  public final LinearLayout additionalInfoCardView;

  @NonNull
  public final TextView additionalTitle;

  @NonNull
  public final RecyclerView employeeContractInfo;

  @NonNull
  public final TextView employeeContractNameTv;

  @NonNull
  public final MGovToolbar mGovToolbar;

  /**
   * Private, so bind is the only way to get an instance, and every reference it stores has already
   * been checked for null.
   */
  private FragmentEmployeeContractInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView additionalInfo, @NonNull LinearLayout additionalInfoCardView,
      @NonNull TextView additionalTitle, @NonNull RecyclerView employeeContractInfo,
      @NonNull TextView employeeContractNameTv, @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoCardView = additionalInfoCardView;
    this.additionalTitle = additionalTitle;
    this.employeeContractInfo = employeeContractInfo;
    this.employeeContractNameTv = employeeContractNameTv;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeContractInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters here. Attaching happens
    // in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_employee_contract_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeContractInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    // The ids are checked in this order: additional_info, additional_info_card_view,
    // additional_title, employee_contract_info, employee_contract_name_tv, then mGovToolbar. If a
    // layout lacked both additional_title and mGovToolbar, the exception would name
    // additional_title.
    missingId: {
      id = R.id.additional_info;
      RecyclerView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.additional_info_card_view;
      LinearLayout additionalInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoCardView == null) {
        break missingId;
      }

      id = R.id.additional_title;
      TextView additionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalTitle == null) {
        break missingId;
      }

      id = R.id.employee_contract_info;
      RecyclerView employeeContractInfo = ViewBindings.findChildViewById(rootView, id);
      if (employeeContractInfo == null) {
        break missingId;
      }

      id = R.id.employee_contract_name_tv;
      TextView employeeContractNameTv = ViewBindings.findChildViewById(rootView, id);
      if (employeeContractNameTv == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      return new FragmentEmployeeContractInfoBinding((LinearLayout) rootView, additionalInfo,
          additionalInfoCardView, additionalTitle, employeeContractInfo, employeeContractNameTv,
          mGovToolbar);
    }
    // getResourceName expands the numeric id into its package, type and entry name for the
    // message. It throws Resources.NotFoundException itself if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
