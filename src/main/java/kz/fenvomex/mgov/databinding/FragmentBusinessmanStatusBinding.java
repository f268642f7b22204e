/*
 * Binds the views of the businessman status layout to typed final fields so a fragment can use
 * them without its own lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up eleven children by id in a fixed order and stops at the first one that is
 * absent. When all are found, it passes them with the root to the private constructor. Each
 * reference is set once there and never reassigned.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class FragmentBusinessmanStatusBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, cast to LinearLayout; it is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEntrepreneurUpdate;

  @NonNull
  public final LinearLayout entrepreneurInfoCardView;

  @NonNull
  public final Button entrepreneurName;

  @NonNull
  public final RecyclerView legalEntityList;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EmptyCustomView notIndividualEntrepreneur;

  @NonNull
  public final EmptyCustomView notMemberOfLegalEntities;

  @NonNull
  public final TextView participationInLegalEntitiesTv;

  @NonNull
  public final TextView participationLicenseTv;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBusinessmanStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEntrepreneurUpdate, @NonNull LinearLayout entrepreneurInfoCardView,
      @NonNull Button entrepreneurName, @NonNull RecyclerView legalEntityList,
      @NonNull MGovToolbar mGovToolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull EmptyCustomView notIndividualEntrepreneur,
      @NonNull EmptyCustomView notMemberOfLegalEntities,
      @NonNull TextView participationInLegalEntitiesTv,
      @NonNull TextView participationLicenseTv, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.btnEntrepreneurUpdate = btnEntrepreneurUpdate;
    this.entrepreneurInfoCardView = entrepreneurInfoCardView;
    this.entrepreneurName = entrepreneurName;
    this.legalEntityList = legalEntityList;
    this.mGovToolbar = mGovToolbar;
    this.nestedScrollView = nestedScrollView;
    this.notIndividualEntrepreneur = notIndividualEntrepreneur;
    this.notMemberOfLegalEntities = notMemberOfLegalEntities;
    this.participationInLegalEntitiesTv = participationInLegalEntitiesTv;
    this.participationLicenseTv = participationLicenseTv;
    this.shimmerView = shimmerView;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the layout's root
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no container: it passes null and false, so the returned root is
   * detached.
   */
  @NonNull
  public static FragmentBusinessmanStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessmanStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent. A non-null parent is still used to build layout params. Attaching is
    // then done by hand, and bind therefore always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_businessman_status, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessmanStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, leaving id set to the
    // view that was not found. For example, if btn_entrepreneur_update is found but
    // entrepreneurInfoCardView is not, id holds R.id.entrepreneurInfoCardView at the break. The
    // message then names that view, and the nine lookups after it never run.
    missingId: {
      id = R.id.btn_entrepreneur_update;
      TextView btnEntrepreneurUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrepreneurUpdate == null) {
        break missingId;
      }

      id = R.id.entrepreneurInfoCardView;
      LinearLayout entrepreneurInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (entrepreneurInfoCardView == null) {
        break missingId;
      }

      id = R.id.entrepreneurName;
      Button entrepreneurName = ViewBindings.findChildViewById(rootView, id);
      if (entrepreneurName == null) {
        break missingId;
      }

      id = R.id.legal_entity_list;
      RecyclerView legalEntityList = ViewBindings.findChildViewById(rootView, id);
      if (legalEntityList == null) {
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

      id = R.id.notIndividualEntrepreneur;
      EmptyCustomView notIndividualEntrepreneur = ViewBindings.findChildViewById(rootView, id);
      if (notIndividualEntrepreneur == null) {
        break missingId;
      }

      id = R.id.not_member_of_legal_entities;
      EmptyCustomView notMemberOfLegalEntities = ViewBindings.findChildViewById(rootView, id);
      if (notMemberOfLegalEntities == null) {
        break missingId;
      }

      id = R.id.participation_in_legal_entities_tv;
      TextView participationInLegalEntitiesTv = ViewBindings.findChildViewById(rootView, id);
      if (participationInLegalEntitiesTv == null) {
        break missingId;
      }

      id = R.id.participation_license_tv;
      TextView participationLicenseTv = ViewBindings.findChildViewById(rootView, id);
      if (participationLicenseTv == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentBusinessmanStatusBinding((LinearLayout) rootView, btnEntrepreneurUpdate,
          entrepreneurInfoCardView, entrepreneurName, legalEntityList, mGovToolbar, nestedScrollView,
          notIndividualEntrepreneur, notMemberOfLegalEntities, participationInLegalEntitiesTv,
          participationLicenseTv, shimmerView);
    }
    // Turns the numeric id into its full resource name so the message is readable. The failure is
    // then thrown as a NullPointerException whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
