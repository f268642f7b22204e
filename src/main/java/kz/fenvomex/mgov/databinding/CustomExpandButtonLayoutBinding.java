/*
 * Binds the custom_expand_button_layout, whose NestedScrollView root holds a header row and a
 * RecyclerView. The header is not stored as a plain view but wrapped by
 * RowItemWithTransitionBinding.bind, so callers reach the row's inner views through headerLayout.
 * bind checks header_layout first, then list, and builds the object only if both exist.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomExpandButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding for the header row; its views are reached through this object's own fields
   * rather than findViewById.
   */
  @NonNull
  public final RowItemWithTransitionBinding headerLayout;

  @NonNull
  public final RecyclerView list;

  private CustomExpandButtonLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RowItemWithTransitionBinding headerLayout, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExpandButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExpandButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the NestedScrollView itself, not the parent, reaches
    // bind; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.custom_expand_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExpandButtonLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before list is looked up, and any exception it throws is not caught here, so a fault
      // inside the header row surfaces ahead of a missing list.
      RowItemWithTransitionBinding binding_headerLayout = RowItemWithTransitionBinding.bind(headerLayout);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new CustomExpandButtonLayoutBinding((NestedScrollView) rootView, binding_headerLayout,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
