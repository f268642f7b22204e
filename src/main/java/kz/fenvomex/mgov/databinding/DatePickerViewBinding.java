/*
 * Gives typed access to the date_picker_view layout: a LinearLayout root holding one
 * GeneralSelectorButton. Both inflate overloads end in bind, which finds the button by id, casts
 * the root and returns the binding. bind can also be used alone on a root that is already
 * inflated.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;

public final class DatePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GeneralSelectorButton datepickerbutton;

  private DatePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull GeneralSelectorButton datepickerbutton) {
    this.rootView = rootView;
    this.datepickerbutton = datepickerbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater. A null parent
    // therefore works only when attachToParent is false; with true it throws at addView.
    View root = inflater.inflate(R.layout.date_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing button breaks out of this block to the exception below. If the button is found but
    // the root is not a LinearLayout, the cast in the return throws a ClassCastException instead.
    missingId: {
      id = R.id.datepickerbutton;
      GeneralSelectorButton datepickerbutton = ViewBindings.findChildViewById(rootView, id);
      if (datepickerbutton == null) {
        break missingId;
      }

      return new DatePickerViewBinding((LinearLayout) rootView, datepickerbutton);
    }
    // For example, if no child has the datepickerbutton id, getResourceName returns the resource's
    // full name in the form package:id/entry. The message is then "Missing required view with ID:
    // " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
