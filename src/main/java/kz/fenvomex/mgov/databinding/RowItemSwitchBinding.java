/*
 * Binds the row_item_switch layout: a ConstraintLayout row holding a question icon, a SwitchButton
 * and a label. Inflate creates the tree and may attach it to a parent, then bind looks up the
 * three children in a fixed order. A missing child stops the lookup at once. Only when all three
 * are found is a holder built, casting the root to ConstraintLayout.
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
import kz.fenvomex.mgov.common.widgets.SwitchButton;

public final class RowItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView questionIcon;

  /**
   * Typed as the project's SwitchButton widget; the lookup casts to this type, so a view with this
   * id of another class throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchCompat;

  @NonNull
  public final TextView switchLabel;

  private RowItemSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView questionIcon, @NonNull SwitchButton switchCompat,
      @NonNull TextView switchLabel) {
    this.rootView = rootView;
    this.questionIcon = questionIcon;
    this.switchCompat = switchCompat;
    this.switchLabel = switchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false but with parent given, so layout params match the parent. Any
    // attach happens after. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id the error reports. If both questionIcon and switch_label are
      // missing, only R.id.questionIcon is named, because the first null leaves the block.
      id = R.id.questionIcon;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchButton switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.switch_label;
      TextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A missing child is therefore
      // reported before a root of the wrong type is.
      return new RowItemSwitchBinding((ConstraintLayout) rootView, questionIcon, switchCompat,
          switchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
