/*
 * Gives typed access to three child views of the fragment_add_real_estate layout, whose root is a
 * LinearLayout. The no-parent inflate overload delegates to the three-argument one, which inflates
 * the layout and passes its root to bind. bind resolves each child by ID and builds the immutable
 * holder only when all three exist; otherwise it throws.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class FragmentAddRealEstateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovEditText cadastrialNumberEditText;

  @NonNull
  public final MGovEditText locationEditText;

  @NonNull
  public final ButtonView saveButton;

  private FragmentAddRealEstateBinding(@NonNull LinearLayout rootView,
      @NonNull MGovEditText cadastrialNumberEditText, @NonNull MGovEditText locationEditText,
      @NonNull ButtonView saveButton) {
    this.rootView = rootView;
    this.cadastrialNumberEditText = cadastrialNumberEditText;
    this.locationEditText = locationEditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAddRealEstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRealEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so a true flag with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_add_real_estate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRealEstateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Lookups run cadastrialNumberEditText, then locationEditText, then saveButton; if a layout
      // lacked locationEditText, id would equal R.id.locationEditText when the break fires, and
      // the exception would carry that ID's resource name.
      id = R.id.cadastrialNumberEditText;
      MGovEditText cadastrialNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cadastrialNumberEditText == null) {
        break missingId;
      }

      id = R.id.locationEditText;
      MGovEditText locationEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type is detected only after every
      // child was found.
      return new FragmentAddRealEstateBinding((LinearLayout) rootView, cadastrialNumberEditText,
          locationEditText, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
