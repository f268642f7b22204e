/*
 * Binds the row_item_with_transition layout, whose root is a CardView. Inflate makes the tree,
 * adds it to a parent when asked, and passes it to bind. Bind resolves the arrow icon, the name
 * text and view2 in that order. The first missing child ends the search with a
 * NullPointerException, and only a full set yields the holder.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class RowItemWithTransitionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView itemNameTv;

  /**
   * Typed as plain View, so any widget class with id view2 satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private RowItemWithTransitionBinding(@NonNull CardView rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView itemNameTv, @NonNull View view2) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.itemNameTv = itemNameTv;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemWithTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemWithTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the conditional below performs the
    // attach and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_with_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemWithTransitionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // Uses the id item_name_tv while the field is itemNameTv. If the arrow is present but this
      // view is not, the error names R.id.item_name_tv.
      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The CardView cast is the last step, after all three children are found; a different root
      // class throws ClassCastException here.
      return new RowItemWithTransitionBinding((CardView) rootView, arrowIcon, itemNameTv, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
