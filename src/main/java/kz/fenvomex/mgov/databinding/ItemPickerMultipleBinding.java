/*
 * Binds an inflated item_picker_multiple tree, a FrameLayout holding a check box, a hint text and
 * a label text, and keeps those three children as public final fields. Callers inflate through
 * either overload or call bind on an existing tree. bind builds the object only if all three
 * lookups succeed.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemPickerMultipleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox pickerCheckBox;

  @NonNull
  public final TextView pickerHintTextView;

  @NonNull
  public final TextView pickerItemLabelTextView;

  private ItemPickerMultipleBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox pickerCheckBox, @NonNull TextView pickerHintTextView,
      @NonNull TextView pickerItemLabelTextView) {
    this.rootView = rootView;
    this.pickerCheckBox = pickerCheckBox;
    this.pickerHintTextView = pickerHintTextView;
    this.pickerItemLabelTextView = pickerItemLabelTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picker_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerMultipleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first null jumps out of the block with id still set to that
    // view's id.
    missingId: {
      id = R.id.pickerCheckBox;
      CheckBox pickerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pickerCheckBox == null) {
        break missingId;
      }

      id = R.id.pickerHintTextView;
      TextView pickerHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickerHintTextView == null) {
        break missingId;
      }

      id = R.id.pickerItemLabelTextView;
      TextView pickerItemLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickerItemLabelTextView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ItemPickerMultipleBinding((FrameLayout) rootView, pickerCheckBox,
          pickerHintTextView, pickerItemLabelTextView);
    }
    // For example, if pickerHintTextView is missing, the message names that id and
    // pickerItemLabelTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
