/*
 * Binds the fragment_administrative_penalty layout, whose top view is a LinearLayout, to seven
 * typed child references. The inflate overloads create the tree and delegate to bind. bind
 * resolves the children one at a time and builds the binding only once all seven are present. The
 * finished binding holds final references and getRoot returns the view that was bound, so code
 * that shows this screen reads its toolbar, scroll container, list, empty-state view and button
 * from one object.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentAdministrativePenaltyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EmptyCustomView notMemberOfAdministrativePenalty;

  @NonNull
  public final LinearLayout penaltyData;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvPenalties;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final Button wrongDataAdmPenalty;

  /**
   * Reached only from bind, so no null checks are repeated here.
   */
  private FragmentAdministrativePenaltyBinding(@NonNull LinearLayout rootView,
      @NonNull MGovToolbar mGovToolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull EmptyCustomView notMemberOfAdministrativePenalty,
      @NonNull LinearLayout penaltyData, @NonNull RecyclerView rvPenalties,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull Button wrongDataAdmPenalty) {
    this.rootView = rootView;
    this.mGovToolbar = mGovToolbar;
    this.nestedScrollView = nestedScrollView;
    this.notMemberOfAdministrativePenalty = notMemberOfAdministrativePenalty;
    this.penaltyData = penaltyData;
    this.rvPenalties = rvPenalties;
    this.shimmerView = shimmerView;
    this.wrongDataAdmPenalty = wrongDataAdmPenalty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdministrativePenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the root is
    // neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdministrativePenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, not the
    // parent, and bind expects that root. A null parent is allowed only while attachToParent is
    // false, since the next branch calls addView on it.
    View root = inflater.inflate(R.layout.fragment_administrative_penalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdministrativePenaltyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always holds the id last tried. Example: if mGovToolbar
    // and nestedScrollView are found but not_member_of_administrativePenalty is missing, id keeps
    // that id and the block is left before penalty_data is searched.
    missingId: {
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

      id = R.id.not_member_of_administrativePenalty;
      EmptyCustomView notMemberOfAdministrativePenalty = ViewBindings.findChildViewById(rootView, id);
      if (notMemberOfAdministrativePenalty == null) {
        break missingId;
      }

      id = R.id.penalty_data;
      LinearLayout penaltyData = ViewBindings.findChildViewById(rootView, id);
      if (penaltyData == null) {
        break missingId;
      }

      id = R.id.rvPenalties;
      RecyclerView rvPenalties = ViewBindings.findChildViewById(rootView, id);
      if (rvPenalties == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.wrongDataAdmPenalty;
      Button wrongDataAdmPenalty = ViewBindings.findChildViewById(rootView, id);
      if (wrongDataAdmPenalty == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, after all seven children were
      // found.
      return new FragmentAdministrativePenaltyBinding((LinearLayout) rootView, mGovToolbar,
          nestedScrollView, notMemberOfAdministrativePenalty, penaltyData, rvPenalties, shimmerView,
          wrongDataAdmPenalty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the guarantee that every public field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
