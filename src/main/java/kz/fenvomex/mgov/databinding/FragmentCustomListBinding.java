/*
 * Holds typed references to the fragment_custom_list layout: an MGovToolbar, a RecyclerView and an
 * AppCompat SearchView under a LinearLayout root. Callers inflate through either overload or call
 * bind on an inflated view; both paths create the binding only in bind. bind stops at the first
 * required child it cannot find and throws a NullPointerException with that view's resource name.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentCustomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the androidx.appcompat SearchView. The view declared in the layout must be that class,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentCustomListBinding(@NonNull LinearLayout rootView,
      @NonNull MGovToolbar mGovToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.mGovToolbar = mGovToolbar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added to parent only when attachToParent is true; in that
   * case parent must be non-null.
   */
  @NonNull
  public static FragmentCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run toolbar, list, then search field, and id keeps the one being tried. If
    // recyclerView is missing, the block exits with id equal to R.id.recyclerView, and searchView
    // is never looked up.
    missingId: {
      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all three children are found.
      return new FragmentCustomListBinding((LinearLayout) rootView, mGovToolbar, recyclerView,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
