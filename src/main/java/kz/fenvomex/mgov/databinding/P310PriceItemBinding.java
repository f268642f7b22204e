/*
 * Binds the p310_price_item layout, whose outer view must be a ConstraintLayout, to three typed
 * child views: a line, a radio button and a title. inflate creates the layout and delegates to
 * bind. bind checks those children in that order and throws a NullPointerException naming the
 * first absent id. constP310 is the root itself, so it and getRoot return the same object.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class P310PriceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constP310;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioButton radioP310;

  @NonNull
  public final TextView titleP310;

  private P310PriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constP310, @NonNull View line, @NonNull RadioButton radioP310,
      @NonNull TextView titleP310) {
    this.rootView = rootView;
    this.constP310 = constP310;
    this.line = line;
    this.radioP310 = radioP310;
    this.titleP310 = titleP310;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P310PriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P310PriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. addView does it below only when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.p310_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P310PriceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any id is checked.
      ConstraintLayout constP310 = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radioP310;
      RadioButton radioP310 = ViewBindings.findChildViewById(rootView, id);
      if (radioP310 == null) {
        break missingId;
      }

      id = R.id.titleP310;
      TextView titleP310 = ViewBindings.findChildViewById(rootView, id);
      if (titleP310 == null) {
        break missingId;
      }

      return new P310PriceItemBinding((ConstraintLayout) rootView, constP310, line, radioP310,
          titleP310);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
