/*
 * Binds the layout_add_child layout: a RelativeLayout root with two Buttons, an EditText, a
 * ProgressBar and a title TextView. inflate builds the view tree and passes its root to bind,
 * which resolves the five children in declaration order and stops at the first absent one with a
 * NullPointerException naming it. On success the private constructor stores each view in a public
 * final field that callers read directly.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class LayoutAddChildBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button childCheckBtn;

  @NonNull
  public final EditText editTxtIinChild;

  @NonNull
  public final ProgressBar progressBarAddChild;

  @NonNull
  public final TextView titleAddChild;

  private LayoutAddChildBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button childCheckBtn, @NonNull EditText editTxtIinChild,
      @NonNull ProgressBar progressBarAddChild, @NonNull TextView titleAddChild) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.childCheckBtn = childCheckBtn;
    this.editTxtIinChild = editTxtIinChild;
    this.progressBarAddChild = progressBarAddChild;
    this.titleAddChild = titleAddChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind expects; if it returned
    // parent, the RelativeLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.layout_add_child, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // The order of lookups decides which ID is reported: with cancelBtn and titleAddChild both
    // absent, id is still R.id.cancelBtn at the break.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.childCheckBtn;
      Button childCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (childCheckBtn == null) {
        break missingId;
      }

      id = R.id.editTxtIinChild;
      // The generic lookup result is cast to EditText on assignment, so a view with this ID of
      // another type throws ClassCastException.
      EditText editTxtIinChild = ViewBindings.findChildViewById(rootView, id);
      if (editTxtIinChild == null) {
        break missingId;
      }

      id = R.id.progressBarAddChild;
      ProgressBar progressBarAddChild = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddChild == null) {
        break missingId;
      }

      id = R.id.titleAddChild;
      TextView titleAddChild = ViewBindings.findChildViewById(rootView, id);
      if (titleAddChild == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutAddChildBinding((RelativeLayout) rootView, cancelBtn, childCheckBtn,
          editTxtIinChild, progressBarAddChild, titleAddChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
