/*
 * Binds the custom_extended_radio_button_view layout, exposing a RadioButton and two TextViews,
 * title1 and value1, under a ConstraintLayout root. Callers either inflate it, optionally
 * attaching it to a parent, or bind an existing view; both routes end in bind, which checks the
 * three children in the order radioButton, title1, value1.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomExtendedRadioButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView value1;

  private CustomExtendedRadioButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView title1, @NonNull TextView value1) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.title1 = title1;
    this.value1 = value1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExtendedRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not create layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExtendedRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_extended_radio_button_view, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the inflated ConstraintLayout; parent
      // must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExtendedRadioButtonViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if the radio button is present but title1 is absent, id stays R.id.title1 when the
    // block is left, value1 is never looked up, and the exception names title1.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view exception if the root is not a
      // ConstraintLayout.
      return new CustomExtendedRadioButtonViewBinding((ConstraintLayout) rootView, radioButton,
          title1, value1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
