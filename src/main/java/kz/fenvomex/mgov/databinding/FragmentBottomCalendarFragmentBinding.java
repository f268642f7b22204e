/*
 * Holds typed references to the views of the fragment_bottom_calendar_fragment layout, so callers
 * do not look each one up themselves. Both inflate overloads build the view tree and pass it to
 * bind. bind finds ten children by ID in a fixed order and creates the object only when every
 * lookup succeeds. The root LinearLayout serves as both rootView and bottomSheet, while the child
 * with ID root is a separate view. A missing child ends binding with a NullPointerException that
 * names the first absent ID.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentBottomCalendarFragmentBinding implements ViewBinding {
  /**
   * The top-level view that bind received, returned by getRoot; bind passes the same object as
   * bottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final EditText endDate;

  @NonNull
  public final Button filterActionButton;

  /**
   * A descendant found by R.id.root, not the layout root; use getRoot for the top-level view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final LinearLayout selectedPeriod;

  @NonNull
  public final View shadowView;

  @NonNull
  public final EditText startDate;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentBottomCalendarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout calendarContainer,
      @NonNull TextView doneButton, @NonNull EditText endDate, @NonNull Button filterActionButton,
      @NonNull LinearLayout root, @NonNull TextView selectedDate,
      @NonNull LinearLayout selectedPeriod, @NonNull View shadowView, @NonNull EditText startDate,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.calendarContainer = calendarContainer;
    this.doneButton = doneButton;
    this.endDate = endDate;
    this.filterActionButton = filterActionButton;
    this.root = root;
    this.selectedDate = selectedDate;
    this.selectedPeriod = selectedPeriod;
    this.shadowView = shadowView;
    this.startDate = startDate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout parameters from one and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root; attaching is done by
    // the addView below, so attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_bottom_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomCalendarFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The bottom sheet is the root itself, so it is cast rather than searched for; if the
      // layout's top element is not a LinearLayout, this throws ClassCastException before any
      // lookup runs.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.calendar_container;
      // The result is cast to the declared type on assignment, so a view with this ID but another
      // class throws ClassCastException instead of taking the missing-view path.
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        // Leaving the block skips the constructor while id still holds this lookup's ID, so only
        // the first missing view is reported and later ones are never checked.
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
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

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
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
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.start_date;
      EditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBottomCalendarFragmentBinding((LinearLayout) rootView, bottomSheet,
          calendarContainer, doneButton, endDate, filterActionButton, root, selectedDate,
          selectedPeriod, shadowView, startDate, title);
    }
    // Converts the recorded numeric ID into its resource name, for example
    // kz.fenvomex.mgov:id/doneButton when the done button is absent, which gives the message
    // "Missing required view with ID: kz.fenvomex.mgov:id/doneButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
