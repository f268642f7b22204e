/*
 * Binds the layout_calendar_month layout, a LinearLayout root with a FullHeightGridView and a
 * title TextView, by inflating it or by wrapping an existing root in bind. bind finds month_grid
 * and then month_title and throws naming the first absent one; otherwise every field on the built
 * instance is non-null.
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
import kz.fenvomex.mgov.common.calendar.view.FullHeightGridView;

public final class LayoutCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind takes this from the tree by ID; the generic lookup is cast on assignment, so a month_grid
   * view of another type throws ClassCastException.
   */
  @NonNull
  public final FullHeightGridView monthGrid;

  @NonNull
  public final TextView monthTitle;

  private LayoutCalendarMonthBinding(@NonNull LinearLayout rootView,
      @NonNull FullHeightGridView monthGrid, @NonNull TextView monthTitle) {
    this.rootView = rootView;
    this.monthGrid = monthGrid;
    this.monthTitle = monthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root; attaching to parent afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarMonthBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // month_grid is checked first, so a root missing both children reports month_grid.
    missingId: {
      id = R.id.month_grid;
      FullHeightGridView monthGrid = ViewBindings.findChildViewById(rootView, id);
      if (monthGrid == null) {
        break missingId;
      }

      id = R.id.month_title;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new LayoutCalendarMonthBinding((LinearLayout) rootView, monthGrid, monthTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
