/*
 * Gives typed access to the dialog_calendar_view layout: a RelativeLayout root and eight child
 * views found by id. These are a FrameLayout, an ImageButton, two EditTexts, a Button, a TextView,
 * a LinearLayout and a plain View. bind looks the children up one at a time and stops at the first
 * one that is absent. Both inflate overloads hand their new root to bind, so every path to an
 * instance goes through the same checks.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class DialogCalendarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final ImageButton closeCalendarButton;

  @NonNull
  public final EditText endDate;

  @NonNull
  public final Button filterActionButton;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final LinearLayout selectedPeriod;

  @NonNull
  public final View shadowView;

  @NonNull
  public final EditText startDate;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field of a
   * built binding is null.
   */
  private DialogCalendarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout calendarContainer, @NonNull ImageButton closeCalendarButton,
      @NonNull EditText endDate, @NonNull Button filterActionButton,
      @NonNull TextView selectedDate, @NonNull LinearLayout selectedPeriod,
      @NonNull View shadowView, @NonNull EditText startDate) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.closeCalendarButton = closeCalendarButton;
    this.endDate = endDate;
    this.filterActionButton = filterActionButton;
    this.selectedDate = selectedDate;
    this.selectedPeriod = selectedPeriod;
    this.shadowView = shadowView;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens in the next step when it is
    // asked for. This means bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the fixed order below, which is alphabetical by field name, and only the
    // first failure is reported. For example, if both end_date and start_date are absent, the
    // exception names end_date because its check comes first.
    missingId: {
      id = R.id.calendar_container;
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.close__calendar_button;
      ImageButton closeCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (closeCalendarButton == null) {
        break missingId;
      }

      id = R.id.end_date;
      EditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.filter_action_button;
      Button filterActionButton = ViewBindings.findChildViewById(rootView, id);
      if (filterActionButton == null) {
        break missingId;
      }

      id = R.id.selected_date;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.selected_period;
      LinearLayout selectedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectedPeriod == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      // shadowView is typed as a plain View, so a child of any view class with this id satisfies
      // the lookup.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.start_date;
      EditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. If it is not, a ClassCastException is thrown here, and
      // only after all eight lookups have passed.
      return new DialogCalendarViewBinding((RelativeLayout) rootView, calendarContainer,
          closeCalendarButton, endDate, filterActionButton, selectedDate, selectedPeriod,
          shadowView, startDate);
    }
    // This line is reached only through a break. id then holds the one lookup that failed, and it
    // becomes the readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
