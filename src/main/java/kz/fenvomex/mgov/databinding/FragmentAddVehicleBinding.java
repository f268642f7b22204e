/*
 * Binds five child views of the fragment_add_vehicle layout, with a LinearLayout root, to non-null
 * fields. inflate builds the view tree, optionally attaches it to a parent, and passes the root to
 * bind, which fetches the children by ID in alphabetical order before constructing the holder. If
 * any child is absent, bind throws instead of returning, so a returned holder always has every
 * field set.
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
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class FragmentAddVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choseCountryCode;

  @NonNull
  public final MGovEditText govEditText;

  @NonNull
  public final MGovEditText markEditText;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final MGovEditText vinEditText;

  /**
   * Three parameters are MGovEditText, so mixing up govEditText, markEditText and vinEditText
   * would still compile; the order must match the call in bind.
   */
  private FragmentAddVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choseCountryCode, @NonNull MGovEditText govEditText,
      @NonNull MGovEditText markEditText, @NonNull ButtonView saveButton,
      @NonNull MGovEditText vinEditText) {
    this.rootView = rootView;
    this.choseCountryCode = choseCountryCode;
    this.govEditText = govEditText;
    this.markEditText = markEditText;
    this.saveButton = saveButton;
    this.vinEditText = vinEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and joined to parent afterwards only when asked, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVehicleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // If only vinEditText were missing, the first four lookups would pass, id would end as
      // R.id.vinEditText, and the exception would name it.
      id = R.id.choseCountryCode;
      TextView choseCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (choseCountryCode == null) {
        break missingId;
      }

      id = R.id.govEditText;
      MGovEditText govEditText = ViewBindings.findChildViewById(rootView, id);
      if (govEditText == null) {
        break missingId;
      }

      id = R.id.markEditText;
      MGovEditText markEditText = ViewBindings.findChildViewById(rootView, id);
      if (markEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.vinEditText;
      MGovEditText vinEditText = ViewBindings.findChildViewById(rootView, id);
      if (vinEditText == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a wrong root type surfaces only after all five
      // children were found.
      return new FragmentAddVehicleBinding((LinearLayout) rootView, choseCountryCode, govEditText,
          markEditText, saveButton, vinEditText);
    }
    // Turns the failing numeric ID into its resource name, making the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
