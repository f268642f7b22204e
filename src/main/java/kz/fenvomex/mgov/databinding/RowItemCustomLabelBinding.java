/*
 * Wraps row_item_custom_label, whose root is itself a LabelCustomViewChevronRight, so there are no
 * children to search for.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.LabelCustomViewChevronRight;

public final class RowItemCustomLabelBinding implements ViewBinding {
  @NonNull
  private final LabelCustomViewChevronRight rootView;

  /**
   * Same object as rootView: bind passes the root for both, so customLabel and getRoot() refer to
   * one view.
   */
  @NonNull
  public final LabelCustomViewChevronRight customLabel;

  private RowItemCustomLabelBinding(@NonNull LabelCustomViewChevronRight rootView,
      @NonNull LabelCustomViewChevronRight customLabel) {
    this.rootView = rootView;
    this.customLabel = customLabel;
  }

  @Override
  @NonNull
  public LabelCustomViewChevronRight getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCustomLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCustomLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the LabelCustomViewChevronRight itself and not the parent;
    // attaching, when asked, is done by addView.
    View root = inflater.inflate(R.layout.row_item_custom_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCustomLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed here. A root of any other type fails with ClassCastException rather
    // than the null check's NullPointerException.
    LabelCustomViewChevronRight customLabel = (LabelCustomViewChevronRight) rootView;
    return new RowItemCustomLabelBinding((LabelCustomViewChevronRight) rootView, customLabel);
  }
}
