/*
 * Inflates or wraps custom_link_button, which has a ConstraintLayout root, and exposes its chevron
 * ImageView and its label and description TextViews. Both inflate methods lead to bind, which
 * checks the children in the order chevronIcon, description, labelText and stops at the first one
 * that is absent.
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

public final class CustomLinkButtonBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot needs no cast at call sites; the cast in bind requires
   * the inflated root to really be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView labelText;

  private CustomLinkButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronIcon, @NonNull TextView description,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.description = description;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root element's layout_ attributes are ignored
   * and nothing is attached.
   */
  @NonNull
  public static CustomLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because with true it would return the parent.
    // Attaching manually afterward means bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.custom_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLinkButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.chevronIcon;
      // findChildViewById searches only below rootView, so an id placed on the root itself would
      // not be found here.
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

      return new CustomLinkButtonBinding((ConstraintLayout) rootView, chevronIcon, description,
          labelText);
    }
    // Reached only via a break, so id names the first required child that was not found, e.g.
    // R.id.labelText when the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
