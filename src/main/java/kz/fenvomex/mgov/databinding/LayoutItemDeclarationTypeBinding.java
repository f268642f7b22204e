/*
 * Wraps the layout_item_declaration_type layout, whose root is a SingleValueRadioButtonView, so
 * the binding has no child lookups and holds the root twice: once as getRoot and once as
 * itemLayoutClaimTypeRadio. Callers either inflate through one of the overloads or pass an already
 * inflated root to bind. Both routes end in the same cast.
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

public final class LayoutItemDeclarationTypeBinding implements ViewBinding {
  @NonNull
  private final SingleValueRadioButtonView rootView;

  @NonNull
  public final SingleValueRadioButtonView itemLayoutClaimTypeRadio;

  private LayoutItemDeclarationTypeBinding(@NonNull SingleValueRadioButtonView rootView,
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
  public static LayoutItemDeclarationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDeclarationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the inflated root; attaching, when asked,
    // is done by hand below.
    View root = inflater.inflate(R.layout.layout_item_declaration_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDeclarationTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Without a child lookup, a root of another view type fails only with ClassCastException, not
    // with a missing-view message.
    SingleValueRadioButtonView itemLayoutClaimTypeRadio = (SingleValueRadioButtonView) rootView;
    return new LayoutItemDeclarationTypeBinding((SingleValueRadioButtonView) rootView, itemLayoutClaimTypeRadio);
  }
}
