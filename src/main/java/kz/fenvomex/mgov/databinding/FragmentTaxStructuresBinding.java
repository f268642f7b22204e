/*
 * Turns the fragment_tax_structures layout into typed references to a search view, a list and a
 * toolbar under a LinearLayout root. Both inflate overloads end in bind, which checks the three
 * ids in order and throws on the first absent one.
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

public final class FragmentTaxStructuresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the AndroidX SearchView, not android.widget.SearchView, so listeners set on it must
   * use the AndroidX listener types.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView taxStucturesRecyclerView;

  @NonNull
  public final MGovToolbar taxStucturesToolbar;

  private FragmentTaxStructuresBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView searchView, @NonNull RecyclerView taxStucturesRecyclerView,
      @NonNull MGovToolbar taxStucturesToolbar) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.taxStucturesRecyclerView = taxStucturesRecyclerView;
    this.taxStucturesToolbar = taxStucturesToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxStructuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxStructuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand so bind receives it; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tax_structures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run in the order searchView, list, toolbar; a layout lacking both the list and
   * the toolbar reports only the list id.
   */
  @NonNull
  public static FragmentTaxStructuresBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tax_stuctures_recycler_view;
      RecyclerView taxStucturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taxStucturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tax_stuctures_toolbar;
      MGovToolbar taxStucturesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (taxStucturesToolbar == null) {
        break missingId;
      }

      // The root is cast here only after all three lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentTaxStructuresBinding((LinearLayout) rootView, searchView,
          taxStucturesRecyclerView, taxStucturesToolbar);
    }
    // The resource name comes out as "kz.fenvomex.mgov:id/tax_stuctures_toolbar" or similar,
    // matching the id's spelling as it stands.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
