/*
 * Wraps the item_bottom_choice layout, whose root is a ConstraintLayout holding one TextView,
 * textChoiceItem. Both inflate overloads funnel into bind, which resolves the child by id and
 * returns a holder whose fields are final and set once in the private constructor.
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

public final class ItemBottomChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textChoiceItem;

  private ItemBottomChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textChoiceItem) {
    this.rootView = rootView;
    this.textChoiceItem = textChoiceItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters declared on the root in XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomChoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.textChoiceItem;
      TextView textChoiceItem = ViewBindings.findChildViewById(rootView, id);
      if (textChoiceItem == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's ConstraintLayout root; any other root type
      // throws ClassCastException here.
      return new ItemBottomChoiceBinding((ConstraintLayout) rootView, textChoiceItem);
    }
    // Reached only through the break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
