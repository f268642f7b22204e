/*
 * Binds the custom_digital_sign_button layout, a LinearLayout with two text views exposed as
 * titleText and descriptorText. Its lookups and fields match CustomBottomListButtonBinding; only
 * the inflated layout differs. inflate passes the new root to bind, which finds descriptorText
 * then titleText and throws at the first one absent.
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

public final class CustomDigitalSignButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptorText;

  @NonNull
  public final TextView titleText;

  private CustomDigitalSignButtonBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container for it to be shown.
   */
  @NonNull
  public static CustomDigitalSignButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDigitalSignButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, which bind needs;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.custom_digital_sign_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDigitalSignButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The search stays below rootView, so the ids shared with other layouts match only views
    // inside this one.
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

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // when both children are found.
      return new CustomDigitalSignButtonBinding((LinearLayout) rootView, descriptorText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
