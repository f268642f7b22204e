/*
 * Binds the row_grnz layout, a ConstraintLayout root with three TextViews, keeping the root both
 * as rootView and as the item field. bind looks up grnz, price and show_price under the root and
 * throws naming the first missing one; both inflate overloads end in bind.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class RowGrnzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grnz;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView showPrice;

  private RowGrnzBinding(@NonNull ConstraintLayout rootView, @NonNull TextView grnz,
      @NonNull ConstraintLayout item, @NonNull TextView price, @NonNull TextView showPrice) {
    this.rootView = rootView;
    this.grnz = grnz;
    this.item = item;
    this.price = price;
    this.showPrice = showPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGrnzBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root: no parent, so no attachment and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGrnzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching lets the inflater return the inflated root for bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_grnz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGrnzBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grnz;
      TextView grnz = ViewBindings.findChildViewById(rootView, id);
      if (grnz == null) {
        break missingId;
      }

      // Taken from the root itself, between the grnz and price lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here only after grnz is found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Field showPrice maps to the snake_case id show_price.
      id = R.id.show_price;
      TextView showPrice = ViewBindings.findChildViewById(rootView, id);
      if (showPrice == null) {
        break missingId;
      }

      return new RowGrnzBinding((ConstraintLayout) rootView, grnz, item, price, showPrice);
    }
    // For example, a row with grnz but no price leaves id at R.id.price and the message ends with
    // package:id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
