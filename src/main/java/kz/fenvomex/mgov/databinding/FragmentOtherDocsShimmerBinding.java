/*
 * Binds the fragment_other_docs_shimmer layout, whose ShimmerFrameLayout root contains a
 * RelativeLayout with id buttonForShimmer. inflate creates the tree unattached, optionally adds it
 * to the parent, and calls bind. bind finds the one required child and throws NullPointerException
 * naming its id if it is absent. shimmerViewContainer is the root itself.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;

public final class FragmentOtherDocsShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final RelativeLayout buttonForShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentOtherDocsShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull RelativeLayout buttonForShimmer,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.buttonForShimmer = buttonForShimmer;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherDocsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherDocsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is false here, inflate returns the layout root; the parent still
    // gives layout params.
    View root = inflater.inflate(R.layout.fragment_other_docs_shimmer, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherDocsShimmerBinding bind(@NonNull View rootView) {
    int id;
    // buttonForShimmer is the only child located by id, so a missing view always reports this id.
    missingId: {
      id = R.id.buttonForShimmer;
      RelativeLayout buttonForShimmer = ViewBindings.findChildViewById(rootView, id);
      if (buttonForShimmer == null) {
        break missingId;
      }

      // Not looked up: the root is reused as the container, and a root of another type throws
      // ClassCastException.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      return new FragmentOtherDocsShimmerBinding((ShimmerFrameLayout) rootView, buttonForShimmer,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
