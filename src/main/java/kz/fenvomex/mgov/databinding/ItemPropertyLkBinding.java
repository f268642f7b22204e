/*
 * Wraps an inflated item_property_lk tree whose root is a CardView and keeps references to its
 * nine named children: two ConstraintLayout containers, an ImageView and six TextViews. Instances
 * come only from bind, which both inflate overloads call after inflation. bind succeeds only when
 * every child is present, so callers may use any field without null checks.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemPropertyLkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowRight;

  /**
   * Typed as a ConstraintLayout rather than a Button, so click handling is set on the layout
   * itself.
   */
  @NonNull
  public final ConstraintLayout btnInformation;

  @NonNull
  public final TextView cadastralProperty;

  @NonNull
  public final TextView cadastralPropertyText;

  @NonNull
  public final ConstraintLayout containerProperty;

  @NonNull
  public final TextView nameProperty;

  @NonNull
  public final TextView rka;

  @NonNull
  public final TextView rkaText;

  @NonNull
  public final TextView textInformation;

  /**
   * Private; bind passes every child in the same order as the fields are declared.
   */
  private ItemPropertyLkBinding(@NonNull CardView rootView, @NonNull ImageView arrowRight,
      @NonNull ConstraintLayout btnInformation, @NonNull TextView cadastralProperty,
      @NonNull TextView cadastralPropertyText, @NonNull ConstraintLayout containerProperty,
      @NonNull TextView nameProperty, @NonNull TextView rka, @NonNull TextView rkaText,
      @NonNull TextView textInformation) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.btnInformation = btnInformation;
    this.cadastralProperty = cadastralProperty;
    this.cadastralPropertyText = cadastralPropertyText;
    this.containerProperty = containerProperty;
    this.nameProperty = nameProperty;
    this.rka = rka;
    this.rkaText = rkaText;
    this.textInformation = textInformation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyLkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the CardView comes back unattached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyLkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The inflater only uses parent to create LayoutParams,
    // and the explicit addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.item_property_lk, parent, false);
    // parent has to be non-null on this path, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyLkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups share one id variable, and a missing child breaks out with id pointing at it,
    // skipping the rest. For example, if rka is absent, the six earlier lookups succeeded and
    // rkaText and textInformation are never searched.
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.btnInformation;
      ConstraintLayout btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.cadastralProperty;
      TextView cadastralProperty = ViewBindings.findChildViewById(rootView, id);
      if (cadastralProperty == null) {
        break missingId;
      }

      id = R.id.cadastralPropertyText;
      TextView cadastralPropertyText = ViewBindings.findChildViewById(rootView, id);
      if (cadastralPropertyText == null) {
        break missingId;
      }

      id = R.id.containerProperty;
      ConstraintLayout containerProperty = ViewBindings.findChildViewById(rootView, id);
      if (containerProperty == null) {
        break missingId;
      }

      id = R.id.nameProperty;
      TextView nameProperty = ViewBindings.findChildViewById(rootView, id);
      if (nameProperty == null) {
        break missingId;
      }

      id = R.id.rka;
      TextView rka = ViewBindings.findChildViewById(rootView, id);
      if (rka == null) {
        break missingId;
      }

      id = R.id.rkaText;
      TextView rkaText = ViewBindings.findChildViewById(rootView, id);
      if (rkaText == null) {
        break missingId;
      }

      id = R.id.textInformation;
      TextView textInformation = ViewBindings.findChildViewById(rootView, id);
      if (textInformation == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemPropertyLkBinding((CardView) rootView, arrowRight, btnInformation,
          cadastralProperty, cadastralPropertyText, containerProperty, nameProperty, rka, rkaText,
          textInformation);
    }
    // Only reached after a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
