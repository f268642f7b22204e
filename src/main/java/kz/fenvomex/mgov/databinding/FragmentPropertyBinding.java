/*
 * Binds the fragment_property layout. Its twelve looked-up views include two RecyclerViews, two
 * EmptyCustomView instances, a ShimmerFrameLayout, a NestedScrollView, an MGovToolbar, a TextView
 * and four LinearLayout containers. Callers get an instance from inflate, which inflates detached
 * and optionally adds the result to parent, or from bind on an existing view. bind checks the ids
 * in a fixed order and stops at the first missing one, throwing a NullPointerException that names
 * it, so a binding exists only when every field is set.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentPropertyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns this same reference, so changes
   * made through it show in the displayed tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdateQueue;

  @NonNull
  public final LinearLayout containerPossessionMain;

  /**
   * containerQueue and containerQueueMain come from different ids and are distinct views, as is
   * containerPossessionMain. Code that shows or hides a section must use the field for that exact
   * id.
   */
  @NonNull
  public final LinearLayout containerQueue;

  @NonNull
  public final LinearLayout containerQueueMain;

  @NonNull
  public final LinearLayout landDetailsLayout;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * noQueueInfo and notFoundProperty share the type EmptyCustomView but are bound from the
   * separate ids no_queue_info and not_found_property.
   */
  @NonNull
  public final EmptyCustomView noQueueInfo;

  @NonNull
  public final EmptyCustomView notFoundProperty;

  @NonNull
  public final RecyclerView recyclerPossessionProperty;

  @NonNull
  public final RecyclerView recyclerQueueProperty;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentPropertyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdateQueue,
      @NonNull LinearLayout containerPossessionMain, @NonNull LinearLayout containerQueue,
      @NonNull LinearLayout containerQueueMain, @NonNull LinearLayout landDetailsLayout,
      @NonNull MGovToolbar mGovToolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull EmptyCustomView noQueueInfo, @NonNull EmptyCustomView notFoundProperty,
      @NonNull RecyclerView recyclerPossessionProperty,
      @NonNull RecyclerView recyclerQueueProperty, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.btnUpdateQueue = btnUpdateQueue;
    this.containerPossessionMain = containerPossessionMain;
    this.containerQueue = containerQueue;
    this.containerQueueMain = containerQueueMain;
    this.landDetailsLayout = landDetailsLayout;
    this.mGovToolbar = mGovToolbar;
    this.nestedScrollView = nestedScrollView;
    this.noQueueInfo = noQueueInfo;
    this.notFoundProperty = notFoundProperty;
    this.recyclerPossessionProperty = recyclerPossessionProperty;
    this.recyclerQueueProperty = recyclerQueueProperty;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the top view, so its layout_width
    // and layout_height attributes are dropped until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, because an attaching inflate returns the parent, not the
    // layout's top view that bind expects. parent is passed only so that LayoutParams are
    // generated.
    View root = inflater.inflate(R.layout.fragment_property, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Ids in this layout mix styles. btn_update_queue becomes the field btnUpdateQueue, while
      // containerPossessionMain keeps its spelling. Both styles end up as camelCase fields.
      id = R.id.btn_update_queue;
      TextView btnUpdateQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateQueue == null) {
        break missingId;
      }

      id = R.id.containerPossessionMain;
      LinearLayout containerPossessionMain = ViewBindings.findChildViewById(rootView, id);
      if (containerPossessionMain == null) {
        break missingId;
      }

      id = R.id.containerQueue;
      LinearLayout containerQueue = ViewBindings.findChildViewById(rootView, id);
      if (containerQueue == null) {
        break missingId;
      }

      id = R.id.containerQueueMain;
      LinearLayout containerQueueMain = ViewBindings.findChildViewById(rootView, id);
      if (containerQueueMain == null) {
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

      id = R.id.no_queue_info;
      EmptyCustomView noQueueInfo = ViewBindings.findChildViewById(rootView, id);
      if (noQueueInfo == null) {
        break missingId;
      }

      id = R.id.not_found_property;
      EmptyCustomView notFoundProperty = ViewBindings.findChildViewById(rootView, id);
      if (notFoundProperty == null) {
        break missingId;
      }

      id = R.id.recycler_possession_property;
      RecyclerView recyclerPossessionProperty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPossessionProperty == null) {
        break missingId;
      }

      id = R.id.recycler_queue_property;
      RecyclerView recyclerQueueProperty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQueueProperty == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. Only here is rootView cast, so a
      // root that is not a LinearLayout throws ClassCastException instead of the missing-view
      // error.
      return new FragmentPropertyBinding((LinearLayout) rootView, btnUpdateQueue,
          containerPossessionMain, containerQueue, containerQueueMain, landDetailsLayout,
          mGovToolbar, nestedScrollView, noQueueInfo, notFoundProperty, recyclerPossessionProperty,
          recyclerQueueProperty, shimmerView);
    }
    // The lookups stop at the first gap. For example, if only shimmer_view is absent, all eleven
    // earlier lookups succeed and the message ends with id/shimmer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
