/*
 * Binds the fragment_social_status layout to typed view references. inflate builds the view tree
 * and passes it to bind, which looks up six descendants by id in a fixed order. It stores them,
 * with the LinearLayout root, in an immutable holder. The constructor is private, so instances
 * come only from inflate or bind, and callers reach the root through getRoot. A layout missing any
 * listed id makes bind throw NullPointerException naming the first absent id, and a root that is
 * not a LinearLayout fails the cast.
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

public final class FragmentSocialStatusBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it already typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final EmptyCustomView emptyListSocialStatus;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvStatuses;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Private, so every instance is built by bind after each argument has been found in the same
   * inflated tree.
   */
  private FragmentSocialStatusBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull EmptyCustomView emptyListSocialStatus, @NonNull MGovToolbar mGovToolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvStatuses,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.emptyListSocialStatus = emptyListSocialStatus;
    this.mGovToolbar = mGovToolbar;
    this.nestedScrollView = nestedScrollView;
    this.rvStatuses = rvStatuses;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater uses parent only to build layout params, then
   * adds the root itself when attachToParent is true. That branch calls addView on parent, so it
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentSocialStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that a null result breaks out with id naming that view. For
    // example, if the first four views are found and rvStatuses is absent, id is R.id.rvStatuses
    // at the throw and shimmer_view is never looked up.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.empty_list_social_status;
      EmptyCustomView emptyListSocialStatus = ViewBindings.findChildViewById(rootView, id);
      if (emptyListSocialStatus == null) {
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

      id = R.id.rvStatuses;
      RecyclerView rvStatuses = ViewBindings.findChildViewById(rootView, id);
      if (rvStatuses == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new FragmentSocialStatusBinding((LinearLayout) rootView, divider2,
          emptyListSocialStatus, mGovToolbar, nestedScrollView, rvStatuses, shimmerView);
    }
    // getResourceName yields the package:type/entry form, so the message ends like
    // ":id/rvStatuses" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
