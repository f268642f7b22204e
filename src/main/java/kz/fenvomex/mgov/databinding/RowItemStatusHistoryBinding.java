/*
 * Binds a status-history row under a ConstraintLayout root to its four children: a LinearLayout,
 * two TextViews and a plain View. Inflation always goes through bind, which resolves the children
 * in order and returns the binding only when all exist. Otherwise bind throws with the resource
 * name of the first id it could not find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class RowItemStatusHistoryBinding implements ViewBinding {
  /**
   * View return from inflate is ConstraintLayout
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvAppealDate;

  @NonNull
  public final TextView tvAppealStatus;

  /**
   * Typed as a plain View, so any view type at this id is accepted and bind needs no narrower
   * type.
   */
  @NonNull
  public final View viewStatusPoint;

  private RowItemStatusHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llStatus, @NonNull TextView tvAppealDate,
      @NonNull TextView tvAppealStatus, @NonNull View viewStatusPoint) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.tvAppealDate = tvAppealDate;
    this.tvAppealStatus = tvAppealStatus;
    this.viewStatusPoint = viewStatusPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemStatusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemStatusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters during inflation. Manual attachment follows and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_item_status_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemStatusHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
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

      id = R.id.tvAppealStatus;
      TextView tvAppealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealStatus == null) {
        break missingId;
      }

      id = R.id.viewStatusPoint;
      View viewStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusPoint == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all four lookups; any other root type throws
      // ClassCastException.
      return new RowItemStatusHistoryBinding((ConstraintLayout) rootView, llStatus, tvAppealDate,
          tvAppealStatus, viewStatusPoint);
    }
    // For example, if llStatus exists but tvAppealDate does not, the second break fires and id
    // holds tvAppealDate. The last two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
