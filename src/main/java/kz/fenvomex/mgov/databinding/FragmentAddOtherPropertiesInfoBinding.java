/*
 * Wraps the fragment_add_other_properties_info layout in a holder whose public final fields point
 * at four of its child views, so callers reach them without repeated ID lookups. Control runs one
 * way: the one-argument inflate delegates to the three-argument one, which builds the view tree
 * and hands its root to bind, and bind resolves every child before calling the private
 * constructor. Code that already holds an inflated root can call bind directly. Instances keep no
 * mutable state, since every field is set once.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class FragmentAddOtherPropertiesInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView choseCountryCode;

  @NonNull
  public final MGovEditText otherPropertyNameEditText;

  @NonNull
  public final MGovEditText otherPropertyQuantityEditText;

  @NonNull
  public final ButtonView saveButton;

  /**
   * Private so that bind is the only path to an instance, which is what allows each field to be
   * marked non-null.
   */
  private FragmentAddOtherPropertiesInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView choseCountryCode, @NonNull MGovEditText otherPropertyNameEditText,
      @NonNull MGovEditText otherPropertyQuantityEditText, @NonNull ButtonView saveButton) {
    this.rootView = rootView;
    this.choseCountryCode = choseCountryCode;
    this.otherPropertyNameEditText = otherPropertyNameEditText;
    this.otherPropertyQuantityEditText = otherPropertyQuantityEditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOtherPropertiesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOtherPropertiesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout parameters for the root, and
    // attaching is left to the flag below; when attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_add_other_properties_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOtherPropertiesInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.choseCountryCode;
      // findChildViewById searches only beneath rootView, not rootView itself, and its generic
      // result is cast at this assignment, so a view with this ID of another type fails with a
      // ClassCastException.
      TextView choseCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (choseCountryCode == null) {
        break missingId;
      }

      id = R.id.otherPropertyNameEditText;
      MGovEditText otherPropertyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherPropertyNameEditText == null) {
        break missingId;
      }

      id = R.id.otherPropertyQuantityEditText;
      MGovEditText otherPropertyQuantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherPropertyQuantityEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast fails with a ClassCastException if
      // bind was given a root that is not a NestedScrollView.
      return new FragmentAddOtherPropertiesInfoBinding((NestedScrollView) rootView, choseCountryCode,
          otherPropertyNameEditText, otherPropertyQuantityEditText, saveButton);
    }
    // id still holds the last ID tried, so with both saveButton and otherPropertyQuantityEditText
    // absent, only otherPropertyQuantityEditText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
