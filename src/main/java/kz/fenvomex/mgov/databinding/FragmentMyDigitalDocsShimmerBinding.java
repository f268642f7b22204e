package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;

/**
 * Binds the fragment_my_digital_docs_shimmer layout, whose RelativeLayout root holds a
 * LinearLayout and a ShimmerFrameLayout. Here the shimmer container is a child found by id, not
 * the root. inflate builds the tree unattached, optionally adds it to the parent, and then runs
 * bind. bind throws NullPointerException naming the first required id it cannot find.
 */
public final class FragmentMyDigitalDocsShimmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout digitalButtonsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentMyDigitalDocsShimmerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout digitalButtonsLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.digitalButtonsLayout = digitalButtonsLayout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDigitalDocsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDigitalDocsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_digital_docs_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDigitalDocsShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run digitalButtonsLayout first, then shimmer_view_container. id always names the
    // view being searched when a break happens.
    missingId: {
      id = R.id.digitalButtonsLayout;
      LinearLayout digitalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalButtonsLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMyDigitalDocsShimmerBinding((RelativeLayout) rootView,
          digitalButtonsLayout, shimmerViewContainer);
    }
    // Builds the message from the resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
