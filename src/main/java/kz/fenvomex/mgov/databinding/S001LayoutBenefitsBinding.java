/*
 * Binds the s001_layout_benefits screen layout: a LinearLayout with the project's MGovToolbar and
 * a RecyclerView. Inflate builds the view tree and may add it to a parent, then bind resolves the
 * toolbar and the list below the root. A missing child raises a NullPointerException naming its
 * id. A complete pair is stored with the root in final fields.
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

public final class S001LayoutBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovToolbar mGovToolbar;

  /**
   * The list container; it is bound to the recyclerView id only and gets no adapter or layout
   * manager here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private S001LayoutBenefitsBinding(@NonNull LinearLayout rootView,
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
  public static S001LayoutBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static S001LayoutBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only shapes the layout params. The optional attach
    // follows and then requires a non-null parent.
    View root = inflater.inflate(R.layout.s001_layout_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static S001LayoutBenefitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The toolbar is checked first, so if both children are absent the exception reports
      // R.id.mGovToolbar.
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

      // The root is cast to LinearLayout only after both children are found.
      return new S001LayoutBenefitsBinding((LinearLayout) rootView, mGovToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
