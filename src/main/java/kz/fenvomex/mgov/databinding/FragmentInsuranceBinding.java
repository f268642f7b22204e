/*
 * Binds the insurance fragment layout: it holds the root LinearLayout plus four child views found
 * by id, namely an empty-list view, a card container, a RecyclerView and a shimmer placeholder.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up every child
 * before calling the private constructor, so an instance exists only once all five references are
 * set, and the final fields never change after that.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;

public final class FragmentInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyCustomView emptyListInsurance;

  @NonNull
  public final LinearLayout insuranceCardView;

  @NonNull
  public final RecyclerView medicalInsuranceInfo;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyCustomView emptyListInsurance, @NonNull LinearLayout insuranceCardView,
      @NonNull RecyclerView medicalInsuranceInfo, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.emptyListInsurance = emptyListInsurance;
    this.insuranceCardView = insuranceCardView;
    this.medicalInsuranceInfo = medicalInsuranceInfo;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to build params from,
    // and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching. Attaching happens through addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed, so the exception names the first missing
    // child. For example, an absent insurance_card_view stops the chain there, and
    // medicalInsuranceInfo is never looked up.
    int id;
    missingId: {
      id = R.id.empty_list_insurance;
      EmptyCustomView emptyListInsurance = ViewBindings.findChildViewById(rootView, id);
      if (emptyListInsurance == null) {
        break missingId;
      }

      id = R.id.insurance_card_view;
      LinearLayout insuranceCardView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCardView == null) {
        break missingId;
      }

      id = R.id.medicalInsuranceInfo;
      RecyclerView medicalInsuranceInfo = ViewBindings.findChildViewById(rootView, id);
      if (medicalInsuranceInfo == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentInsuranceBinding((LinearLayout) rootView, emptyListInsurance,
          insuranceCardView, medicalInsuranceInfo, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
