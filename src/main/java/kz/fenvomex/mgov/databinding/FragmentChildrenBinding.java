/*
 * Binds the fragment_children layout to four typed views under a LinearLayout root: an add button,
 * a RecyclerView list, an empty-state view and a ShimmerFrameLayout. inflate creates the tree,
 * optionally attaches it to a parent, and then calls bind. bind requires all four ids and throws a
 * NullPointerException naming the first one absent. Switching between the list, the empty view and
 * the shimmer is left to callers.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;

public final class FragmentChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addChildBtn;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final EmptyCustomView emptyListChildren;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout. Starting or stopping its animation is not
   * done here.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentChildrenBinding(@NonNull LinearLayout rootView, @NonNull Button addChildBtn,
      @NonNull RecyclerView childList, @NonNull EmptyCustomView emptyListChildren,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.addChildBtn = addChildBtn;
    this.childList = childList;
    this.emptyListChildren = emptyListChildren;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so attachment follows attachToParent only. A true
    // flag with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildrenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the missing id. For example, if
    // child_list is absent, the lookups stop there and empty_list_children is never checked.
    missingId: {
      id = R.id.addChildBtn;
      Button addChildBtn = ViewBindings.findChildViewById(rootView, id);
      if (addChildBtn == null) {
        break missingId;
      }

      id = R.id.child_list;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.empty_list_children;
      EmptyCustomView emptyListChildren = ViewBindings.findChildViewById(rootView, id);
      if (emptyListChildren == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only here, and it fails with a ClassCastException if
      // the layout root has another type.
      return new FragmentChildrenBinding((LinearLayout) rootView, addChildBtn, childList,
          emptyListChildren, shimmerView);
    }
    // Turns the failing int id into its full resource name, so the exception message shows which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
