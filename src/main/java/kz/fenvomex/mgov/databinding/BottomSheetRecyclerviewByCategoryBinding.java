/*
 * Wraps the bottom_sheet_recyclerview_by_category layout and keeps direct references to its two
 * text views and its chevron image, so callers avoid repeated id lookups. Both inflate overloads
 * inflate the layout and pass the root to bind, the only caller of the private constructor. bind
 * looks up the three children in a fixed order and either returns a binding with every field set
 * or throws, so no public field is ever null on a live instance.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class BottomSheetRecyclerviewByCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetItemAddress;

  @NonNull
  public final TextView bottomSheetItemName;

  @NonNull
  public final ImageView chevronIcon;

  private BottomSheetRecyclerviewByCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetItemAddress, @NonNull TextView bottomSheetItemName,
      @NonNull ImageView chevronIcon) {
    this.rootView = rootView;
    this.bottomSheetItemAddress = bottomSheetItemAddress;
    this.bottomSheetItemName = bottomSheetItemName;
    this.chevronIcon = chevronIcon;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecyclerviewByCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters suited to it;
   * attaching is done here by addView and only when attachToParent is true, so that case needs a
   * non-null parent.
   */
  @NonNull
  public static BottomSheetRecyclerviewByCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_recyclerview_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecyclerviewByCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_item_address;
      TextView bottomSheetItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemAddress == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_name;
      TextView bottomSheetItemName = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemName == null) {
        break missingId;
      }

      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      return new BottomSheetRecyclerviewByCategoryBinding((LinearLayout) rootView,
          bottomSheetItemAddress, bottomSheetItemName, chevronIcon);
    }
    // getResourceName turns the numeric id left in id into its full resource name, so the message
    // names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
