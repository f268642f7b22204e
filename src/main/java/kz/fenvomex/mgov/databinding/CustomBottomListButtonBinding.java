/*
 * Binds the custom_bottom_list_button layout, a LinearLayout with two text views exposed as
 * titleText and descriptorText. Its fields and lookups match CustomDigitalSignButtonBinding; only
 * the inflated layout differs. inflate feeds the new root to bind, which finds descriptorText and
 * then titleText and stops at the first that is absent.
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

public final class CustomBottomListButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptorText;

  @NonNull
  public final TextView titleText;

  private CustomBottomListButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptorText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptorText = descriptorText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater size the root for that container; addView runs only when
   * attachToParent is true, so a null parent is allowed only with false.
   */
  @NonNull
  public static CustomBottomListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bottom_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomListButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup searches below rootView only, so the same id used in other layouts cannot match
    // a view outside this one.
    missingId: {
      id = R.id.descriptorText;
      TextView descriptorText = ViewBindings.findChildViewById(rootView, id);
      if (descriptorText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after both
      // lookups succeed.
      return new CustomBottomListButtonBinding((LinearLayout) rootView, descriptorText, titleText);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
