/*
 * Binds the row_item_file layout: a ConstraintLayout root with a divider View, a fileFolderIcon
 * ImageView and a fileName TextView. Both inflate overloads lead to bind, which finds the three
 * children by ID in order and throws on the first one absent.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class RowItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with the divider ID in the layout satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fileFolderIcon;

  /**
   * Looked up by R.id.file_name, not by an ID matching the field name.
   */
  @NonNull
  public final TextView fileName;

  private RowItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView fileFolderIcon, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.divider = divider;
    this.fileFolderIcon = fileFolderIcon;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row root goes to bind; the parent only contributes
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.row_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemFileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // Checked as divider, fileFolderIcon, then file_name; the first gap in that order is the one
    // named in the error.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fileFolderIcon;
      ImageView fileFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileFolderIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      return new RowItemFileBinding((ConstraintLayout) rootView, divider, fileFolderIcon, fileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
