/*
 * Binds the row_item_appeal layout: a CardView root holding two ImageViews, a status LinearLayout
 * and four TextViews, each in a final field. The inflate overloads inflate the layout and hand the
 * root to bind, which can also wrap an existing root. bind resolves all seven children before
 * constructing, so an instance never holds a null field, and a missing child raises an exception
 * naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class RowItemAppealBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvAppealDate;

  @NonNull
  public final TextView tvAppealId;

  @NonNull
  public final TextView tvAppealStatus;

  @NonNull
  public final TextView tvAppealTitle;

  @NonNull
  public final ImageView viewStatusPoint;

  private RowItemAppealBinding(@NonNull CardView rootView, @NonNull ImageView ivChevron,
      @NonNull LinearLayout llStatus, @NonNull TextView tvAppealDate, @NonNull TextView tvAppealId,
      @NonNull TextView tvAppealStatus, @NonNull TextView tvAppealTitle,
      @NonNull ImageView viewStatusPoint) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.llStatus = llStatus;
    this.tvAppealDate = tvAppealDate;
    this.tvAppealId = tvAppealId;
    this.tvAppealStatus = tvAppealStatus;
    this.tvAppealTitle = tvAppealTitle;
    this.viewStatusPoint = viewStatusPoint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card rather than the parent; the parent,
    // if any, still supplies layout params, and a true attachToParent requires it non-null.
    View root = inflater.inflate(R.layout.row_item_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemAppealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, starting with the snake_case id iv_chevron; only the first
      // missing child is reported.
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvAppealDate;
      TextView tvAppealDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealDate == null) {
        break missingId;
      }

      id = R.id.tvAppealId;
      TextView tvAppealId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealId == null) {
        break missingId;
      }

      id = R.id.tvAppealStatus;
      TextView tvAppealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealStatus == null) {
        break missingId;
      }

      id = R.id.tvAppealTitle;
      TextView tvAppealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTitle == null) {
        break missingId;
      }

      id = R.id.viewStatusPoint;
      // Assigned to ImageView, so a view of another type under this id throws ClassCastException
      // here.
      ImageView viewStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusPoint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new RowItemAppealBinding((CardView) rootView, ivChevron, llStatus, tvAppealDate,
          tvAppealId, tvAppealStatus, tvAppealTitle, viewStatusPoint);
    }
    // For example, if tvAppealStatus is the only missing child, id holds R.id.tvAppealStatus and
    // the message ends with package:id/tvAppealStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
