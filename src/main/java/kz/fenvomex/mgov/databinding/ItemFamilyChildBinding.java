/*
 * Holds the two TextViews of the item_family_child layout, tvChildrenDocName and
 * tvChildrenDocNumber, under a LinearLayout root. Both inflate overloads end in bind, which checks
 * the name view first and the number view second and creates the holder only when both exist. A
 * missing one produces a NullPointerException carrying its resource name.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemFamilyChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildrenDocName;

  @NonNull
  public final TextView tvChildrenDocNumber;

  private ItemFamilyChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChildrenDocName, @NonNull TextView tvChildrenDocNumber) {
    this.rootView = rootView;
    this.tvChildrenDocName = tvChildrenDocName;
    this.tvChildrenDocNumber = tvChildrenDocNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_child, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvChildrenDocName;
      TextView tvChildrenDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenDocName == null) {
        break missingId;
      }

      // The id is reassigned before this lookup so that, on failure, the message names
      // tvChildrenDocNumber rather than the earlier view.
      id = R.id.tvChildrenDocNumber;
      TextView tvChildrenDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenDocNumber == null) {
        break missingId;
      }

      // The root cast to LinearLayout holds only for this layout's own root.
      return new ItemFamilyChildBinding((LinearLayout) rootView, tvChildrenDocName,
          tvChildrenDocNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
