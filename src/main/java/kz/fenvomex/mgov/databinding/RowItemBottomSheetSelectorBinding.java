/*
 * Holds typed references into the row_item_bottom_sheet_selector layout: a ConstraintLayout root
 * with description and title TextViews and a selector RadioButton. Inflation always goes through
 * bind, which resolves the three children in order and throws on the first one absent.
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

public final class RowItemBottomSheetSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RadioButton selector;

  @NonNull
  public final TextView title;

  private RowItemBottomSheetSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull RadioButton selector, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.selector = selector;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBottomSheetSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBottomSheetSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the row's layout params from
    // the parent while still returning the row root. Attaching, when asked, is done by addView
    // below.
    View root = inflater.inflate(R.layout.row_item_bottom_sheet_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBottomSheetSelectorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // Lookups run description, selector, title; if several are absent, only the first in that
    // order is reported.
    missingId: {
      id = R.id.description;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null rather
      // than throwing when the ID is not there.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.selector;
      RadioButton selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a ConstraintLayout; any other type
      // raises ClassCastException.
      return new RowItemBottomSheetSelectorBinding((ConstraintLayout) rootView, description,
          selector, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
