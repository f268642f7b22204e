/*
 * Binds the row_item_child layout: a LinearLayout root holding childBirthDateTv and childName as
 * LabelCustomView and childIinTv as LabelCustomViewCopy. Inflation always ends in bind, which
 * resolves those three children by ID in order. It either returns a fully set holder or throws
 * NullPointerException carrying the first absent ID's resource name.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy;

/**
 * Builder class for {@link LinearLayout} of row_item_child.xml file.
 */
public final class RowItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelCustomView childBirthDateTv;

  @NonNull
  public final LabelCustomViewCopy childIinTv;

  @NonNull
  public final LabelCustomView childName;

  private RowItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull LabelCustomView childBirthDateTv, @NonNull LabelCustomViewCopy childIinTv,
      @NonNull LabelCustomView childName) {
    this.rootView = rootView;
    this.childBirthDateTv = childBirthDateTv;
    this.childIinTv = childIinTv;
    this.childName = childName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachToRoot false, so the returned view is
    // the row root that bind expects. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.row_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemChildBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // Lookup order is child_birth_date_tv, child_iin_tv, child_name; only the first gap in that
    // order reaches the message.
    missingId: {
      id = R.id.child_birth_date_tv;
      LabelCustomView childBirthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (childBirthDateTv == null) {
        break missingId;
      }

      id = R.id.child_iin_tv;
      // The declared type sets the cast: if the view with this ID is not a LabelCustomViewCopy,
      // this line throws ClassCastException instead of the missing-view error.
      LabelCustomViewCopy childIinTv = ViewBindings.findChildViewById(rootView, id);
      if (childIinTv == null) {
        break missingId;
      }

      id = R.id.child_name;
      LabelCustomView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      return new RowItemChildBinding((LinearLayout) rootView, childBirthDateTv, childIinTv,
          childName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
