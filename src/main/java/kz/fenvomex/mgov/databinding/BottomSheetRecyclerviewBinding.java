/*
 * Binds a layout whose GridLayout root holds an ImageView and a TextView, found by the IDs
 * bottom_sheet_image and bottom_sheet_item_name. Both inflate overloads create the tree and pass
 * it to bind. bind looks up both children before the private constructor runs, so the two public
 * fields are never null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class BottomSheetRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final ImageView bottomSheetImage;

  @NonNull
  public final TextView bottomSheetItemName;

  private BottomSheetRecyclerviewBinding(@NonNull GridLayout rootView,
      @NonNull ImageView bottomSheetImage, @NonNull TextView bottomSheetItemName) {
    this.rootView = rootView;
    this.bottomSheetImage = bottomSheetImage;
    this.bottomSheetItemName = bottomSheetItemName;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the GridLayout root. Attaching is done below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's ID. If the
    // image is found but the name text is not, the error names bottom_sheet_item_name.
    missingId: {
      id = R.id.bottom_sheet_image;
      ImageView bottomSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_name;
      TextView bottomSheetItemName = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemName == null) {
        break missingId;
      }

      // The cast is the last check: a root that is not a GridLayout throws ClassCastException even
      // when both children exist.
      return new BottomSheetRecyclerviewBinding((GridLayout) rootView, bottomSheetImage,
          bottomSheetItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
