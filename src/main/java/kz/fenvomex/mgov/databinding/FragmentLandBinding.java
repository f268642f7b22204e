/*
 * Binds the land fragment layout, keeping its root LinearLayout and six children found by id: a
 * RecyclerView for details and its LinearLayout container, the toolbar, a NestedScrollView, an
 * EmptyCustomView and a shimmer placeholder. inflate creates the view tree, optionally adds it to
 * the parent, then hands it to bind, which resolves the children in a fixed order and builds the
 * instance. An absent child ends binding with an exception rather than a partly filled object.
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

public final class FragmentLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView landDetails;

  @NonNull
  public final LinearLayout landDetailsLayout;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EmptyCustomView notMemberOfLand;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentLandBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView landDetails,
      @NonNull LinearLayout landDetailsLayout, @NonNull MGovToolbar mGovToolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull EmptyCustomView notMemberOfLand,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.landDetails = landDetails;
    this.landDetailsLayout = landDetailsLayout;
    this.mGovToolbar = mGovToolbar;
    this.nestedScrollView = nestedScrollView;
    this.notMemberOfLand = notMemberOfLand;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent to derive layout params from; the caller is
    // responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_land, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The inflate call above never attaches, so this is the only place
      // the root joins the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor and falling through to the exception below.
    missingId: {
      id = R.id.land_details;
      RecyclerView landDetails = ViewBindings.findChildViewById(rootView, id);
      if (landDetails == null) {
        break missingId;
      }

      id = R.id.land_details_layout;
      LinearLayout landDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (landDetailsLayout == null) {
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

      id = R.id.not_member_of_land;
      EmptyCustomView notMemberOfLand = ViewBindings.findChildViewById(rootView, id);
      if (notMemberOfLand == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentLandBinding((LinearLayout) rootView, landDetails, landDetailsLayout,
          mGovToolbar, nestedScrollView, notMemberOfLand, shimmerView);
    }
    // Converts the failing numeric id back to its resource name in package:type/name form. For
    // example, a missing nestedScrollView yields a message ending in that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
