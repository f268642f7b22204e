/*
 * Binds the fragment_rank_p1805 layout, pairing an MGovToolbar with a RecyclerView under a
 * LinearLayout root. Instances come only through inflate or bind. bind looks up mGovToolbar, then
 * recyclerView, and throws a NullPointerException naming the first id it cannot find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentRankP1805Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovToolbar mGovToolbar;

  /**
   * Field names match the ids mGovToolbar and recyclerView exactly, since both ids are already in
   * camelCase.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRankP1805Binding(@NonNull LinearLayout rootView,
      @NonNull MGovToolbar mGovToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mGovToolbar = mGovToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankP1805Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the top view, so its layout_ size
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankP1805Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the inflated view bind needs. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_rank_p1805, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankP1805Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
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

      // Reached only when both views were found. The cast here means a root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentRankP1805Binding((LinearLayout) rootView, mGovToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
