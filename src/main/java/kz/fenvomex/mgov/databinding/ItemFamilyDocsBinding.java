/*
 * Gives typed access to the item_family_docs layout: a LinearLayout root with an ImageView
 * ivGroupIndicator and two TextViews, tvChildrenDocCount and tvChildrenName. inflate builds the
 * tree and delegates to bind, which resolves the three children by id in that order. The first one
 * absent stops the lookups and is reported in a NullPointerException; otherwise the holder is
 * built with all three.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemFamilyDocsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupIndicator;

  @NonNull
  public final TextView tvChildrenDocCount;

  @NonNull
  public final TextView tvChildrenName;

  private ItemFamilyDocsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGroupIndicator,
      @NonNull TextView tvChildrenDocCount, @NonNull TextView tvChildrenName) {
    this.rootView = rootView;
    this.ivGroupIndicator = ivGroupIndicator;
    this.tvChildrenDocCount = tvChildrenDocCount;
    this.tvChildrenName = tvChildrenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the root is returned unattached
    // and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyDocsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if ivGroupIndicator exists but tvChildrenDocCount does not, id holds
    // R.id.tvChildrenDocCount at the break and tvChildrenName is never looked up.
    missingId: {
      id = R.id.ivGroupIndicator;
      ImageView ivGroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIndicator == null) {
        break missingId;
      }

      id = R.id.tvChildrenDocCount;
      TextView tvChildrenDocCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenDocCount == null) {
        break missingId;
      }

      id = R.id.tvChildrenName;
      TextView tvChildrenName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenName == null) {
        break missingId;
      }

      return new ItemFamilyDocsBinding((LinearLayout) rootView, ivGroupIndicator, tvChildrenDocCount,
          tvChildrenName);
    }
    // Resources supplies the readable id name so the exception points at the view missing from the
    // XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
