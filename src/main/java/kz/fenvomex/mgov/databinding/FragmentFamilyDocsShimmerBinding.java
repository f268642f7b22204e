package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import kz.fenvomex.mgov.R;

/**
 * Binds the fragment_family_docs_shimmer layout, whose root is a ShimmerFrameLayout holding a
 * Button and a MaterialButton. inflate creates the tree unattached, optionally adds it to the
 * parent, and then calls bind. bind finds both buttons by id and throws NullPointerException
 * naming the first one missing. shimmerViewContainer and getRoot return the same root object.
 */
public final class FragmentFamilyDocsShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Button addChildShimmer;

  @NonNull
  public final MaterialButton refreshShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentFamilyDocsShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Button addChildShimmer, @NonNull MaterialButton refreshShimmer,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.addChildShimmer = addChildShimmer;
    this.refreshShimmer = refreshShimmer;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyDocsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyDocsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the inflated root; attaching
    // happens explicitly afterward.
    View root = inflater.inflate(R.layout.fragment_family_docs_shimmer, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyDocsShimmerBinding bind(@NonNull View rootView) {
    int id;
    // The order is add_child_shimmer, then refresh_shimmer; if both are missing, only
    // add_child_shimmer is reported.
    missingId: {
      id = R.id.add_child_shimmer;
      Button addChildShimmer = ViewBindings.findChildViewById(rootView, id);
      if (addChildShimmer == null) {
        break missingId;
      }

      id = R.id.refresh_shimmer;
      // The generic lookup is typed as MaterialButton, so a view of another class at this id
      // throws ClassCastException on assignment.
      MaterialButton refreshShimmer = ViewBindings.findChildViewById(rootView, id);
      if (refreshShimmer == null) {
        break missingId;
      }

      // The container is the root itself, not a looked-up child, and a root of any other type
      // fails this cast.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      return new FragmentFamilyDocsShimmerBinding((ShimmerFrameLayout) rootView, addChildShimmer,
          refreshShimmer, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
