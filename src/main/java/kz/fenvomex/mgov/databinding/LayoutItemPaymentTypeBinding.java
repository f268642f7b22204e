/*
 * Wraps the layout_item_payment_type layout, whose single view is a SingleValueRadioButtonView
 * that serves as both the root and itemLayoutPaymentTypeRadio. Both inflate overloads inflate
 * without attaching, optionally add the view to parent, and pass it to bind. bind rejects null
 * with a NullPointerException and casts the root.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.SingleValueRadioButtonView;

public final class LayoutItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final SingleValueRadioButtonView rootView;

  @NonNull
  public final SingleValueRadioButtonView itemLayoutPaymentTypeRadio;

  /**
   * When built by bind, both arguments are the same object; the private constructor leaves bind as
   * the only way to create an instance.
   */
  private LayoutItemPaymentTypeBinding(@NonNull SingleValueRadioButtonView rootView,
      @NonNull SingleValueRadioButtonView itemLayoutPaymentTypeRadio) {
    this.rootView = rootView;
    this.itemLayoutPaymentTypeRadio = itemLayoutPaymentTypeRadio;
  }

  @Override
  @NonNull
  public SingleValueRadioButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root instead of parent, which keeps the
    // later cast valid.
    View root = inflater.inflate(R.layout.layout_item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPaymentTypeBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message "rootView" before the cast
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SingleValueRadioButtonView itemLayoutPaymentTypeRadio = (SingleValueRadioButtonView) rootView;
    return new LayoutItemPaymentTypeBinding((SingleValueRadioButtonView) rootView, itemLayoutPaymentTypeRadio);
  }
}
