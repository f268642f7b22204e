/*
 * Binds the checked_item_view layout, a LinearLayout holding an image and a text view, and exposes
 * both through final fields. inflate builds the root view and hands it to bind, which finds
 * checkIcon and then checkText before calling the private constructor. A missing child ends bind
 * with an exception naming that id, so every instance carries both children.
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

public final class CheckedItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the constructor; non-null because bind returns only after finding it.
   */
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView checkText;

  private CheckedItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIcon,
      @NonNull TextView checkText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.checkText = checkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the view returned by the inflater is the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.checked_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters for the message: if both children were missing, the exception would name
   * checkIcon, as the block is left at the first failed lookup while id still holds that value.
   */
  @NonNull
  public static CheckedItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.checkText;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when both children
      // were found.
      return new CheckedItemViewBinding((LinearLayout) rootView, checkIcon, checkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
