/*
 * Inflates or wraps the custom_link_button_3 layout, whose root is a LinearLayout, and keeps
 * direct references to its chevron ImageView and two TextViews. Both inflate overloads funnel into
 * bind, which resolves every child by id once so callers never repeat the lookups. Instances are
 * immutable and are created only through bind.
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

public final class CustomLinkButton3Binding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a LinearLayout, otherwise
   * a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView labelText;

  private CustomLinkButton3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView chevronIcon, @NonNull TextView description,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.description = description;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view tree; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CustomLinkButton3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLinkButton3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses parent only to build layout params and returns
    // the inflated root itself. Attachment happens once below, and only when asked; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_link_button_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLinkButton3Binding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new CustomLinkButton3Binding((LinearLayout) rootView, chevronIcon, description,
          labelText);
    }
    // If chevronIcon is found but description is not, id still holds R.id.description at the
    // break, so the message names that resource rather than an earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
