/*
 * Binds the custom_details_label_layout layout, a LinearLayout root holding a ButtonView and two
 * text views named title and value. inflate builds the root and passes it to bind, which finds
 * pay_arrear, title and value in that order before calling the private constructor. Any missing
 * child stops bind with an exception naming it, so every instance has all three fields.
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
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class CustomDetailsLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id and typed as ButtonView, so the view carrying pay_arrear in the layout must be a
   * ButtonView.
   */
  @NonNull
  public final ButtonView payArrear;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private CustomDetailsLabelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView payArrear, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.payArrear = payArrear;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDetailsLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation; the view is added to it only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static CustomDetailsLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_details_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If pay_arrear and value were both missing, the exception would name pay_arrear, as the block
   * is left at the first failed lookup.
   */
  @NonNull
  public static CustomDetailsLabelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pay_arrear;
      ButtonView payArrear = ViewBindings.findChildViewById(rootView, id);
      if (payArrear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after all three lookups
      // succeed.
      return new CustomDetailsLabelLayoutBinding((LinearLayout) rootView, payArrear, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
