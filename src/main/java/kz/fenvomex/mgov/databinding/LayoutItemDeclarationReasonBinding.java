/*
 * Wraps the layout_item_declaration_reason layout, whose root view is itself a
 * SingleValueRadioButtonView, so the binding exposes that one view both as the root and as
 * itemLayoutClaimTypeRadio. Both inflate overloads load the layout and end in bind, which checks
 * for null, casts the root and builds the instance.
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

public final class LayoutItemDeclarationReasonBinding implements ViewBinding {
  @NonNull
  private final SingleValueRadioButtonView rootView;

  @NonNull
  public final SingleValueRadioButtonView itemLayoutClaimTypeRadio;

  private LayoutItemDeclarationReasonBinding(@NonNull SingleValueRadioButtonView rootView,
      @NonNull SingleValueRadioButtonView itemLayoutClaimTypeRadio) {
    this.rootView = rootView;
    this.itemLayoutClaimTypeRadio = itemLayoutClaimTypeRadio;
  }

  @Override
  @NonNull
  public SingleValueRadioButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDeclarationReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDeclarationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // bind needs for its cast; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_item_declaration_reason, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDeclarationReasonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SingleValueRadioButtonView throws ClassCastException here; the same
    // reference then fills both fields.
    SingleValueRadioButtonView itemLayoutClaimTypeRadio = (SingleValueRadioButtonView) rootView;
    return new LayoutItemDeclarationReasonBinding((SingleValueRadioButtonView) rootView, itemLayoutClaimTypeRadio);
  }
}
