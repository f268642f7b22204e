/*
 * Binds the row_item_check_box layout: a LinearLayout root, a RadioGroup, and three RadioButtons,
 * engLang, kazLang and rusLang. Both inflate overloads go through bind, which finds the four
 * children by ID in a fixed order and throws on the first absent one. A holder that is built
 * therefore has every field set.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

/**
 * Builder class for {@link LinearLayout} of row_item_check_box.xml file.
 */
public final class RowItemCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton engLang;

  @NonNull
  public final RadioButton kazLang;

  /**
   * Held separately from the three buttons; bind looks it up by its own ID and does not check that
   * the buttons sit inside it.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rusLang;

  private RowItemCheckBoxBinding(@NonNull LinearLayout rootView, @NonNull RadioButton engLang,
      @NonNull RadioButton kazLang, @NonNull RadioGroup radioGroup, @NonNull RadioButton rusLang) {
    this.rootView = rootView;
    this.engLang = engLang;
    this.kazLang = kazLang;
    this.radioGroup = radioGroup;
    this.rusLang = rusLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself, which bind needs; attaching is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.row_item_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCheckBoxBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // Order is engLang, kazLang, radioGroup, rusLang; if both kazLang and rusLang are absent, the
    // message names kazLang only.
    missingId: {
      id = R.id.engLang;
      // findChildViewById searches each direct child's subtree, so buttons nested inside the group
      // are still found.
      RadioButton engLang = ViewBindings.findChildViewById(rootView, id);
      if (engLang == null) {
        break missingId;
      }

      id = R.id.kazLang;
      RadioButton kazLang = ViewBindings.findChildViewById(rootView, id);
      if (kazLang == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rusLang;
      RadioButton rusLang = ViewBindings.findChildViewById(rootView, id);
      if (rusLang == null) {
        break missingId;
      }

      return new RowItemCheckBoxBinding((LinearLayout) rootView, engLang, kazLang, radioGroup,
          rusLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
