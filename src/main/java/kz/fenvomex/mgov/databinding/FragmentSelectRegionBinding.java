/*
 * Binds the fragment_select_region layout, which holds two GeneralSelectorButton widgets for city
 * and district, plus title, doneButton and an inner root container. Callers either inflate or pass
 * an existing view to bind. bind resolves the five ids under the top LinearLayout in order and
 * throws on the first miss. getRoot and bottomSheet both give the top LinearLayout.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;

public final class FragmentSelectRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final GeneralSelectorButton cityChooserButton;

  @NonNull
  public final GeneralSelectorButton districtChooserButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private FragmentSelectRegionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull GeneralSelectorButton cityChooserButton,
      @NonNull GeneralSelectorButton districtChooserButton, @NonNull TextView doneButton,
      @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cityChooserButton = cityChooserButton;
    this.districtChooserButton = districtChooserButton;
    this.doneButton = doneButton;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout as bottomSheet, not the inner root field.
    return rootView;
  }

  @NonNull
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false whatever attachToParent says; a true request is met by addView, and a
    // null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRegionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast makes a LinearLayout top view a precondition for the whole binding.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.cityChooserButton;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment, not with the missing-view message.
      GeneralSelectorButton cityChooserButton = ViewBindings.findChildViewById(rootView, id);
      if (cityChooserButton == null) {
        break missingId;
      }

      id = R.id.districtChooserButton;
      GeneralSelectorButton districtChooserButton = ViewBindings.findChildViewById(rootView, id);
      if (districtChooserButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both chooser buttons are non-null here; the binding wires no behaviour between them.
      return new FragmentSelectRegionBinding((LinearLayout) rootView, bottomSheet,
          cityChooserButton, districtChooserButton, doneButton, root, title);
    }
    // Only the first missing id in lookup order reaches the message, e.g. "Missing required view
    // with ID: kz.fenvomex.mgov:id/cityChooserButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
