/*
 * Inflates the building-info layout, whose root is a NestedScrollView, and exposes its six
 * required child views as final fields. Callers can call inflate, which builds the view tree and
 * passes it to bind, or call bind directly on a tree they already have. bind looks up each view by
 * id in a fixed order and returns a binding only when all of them are present. The binding holds
 * only these references, so it is useful only while the caller keeps that view tree.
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

public final class FragmentAddBuildingInfoBinding implements ViewBinding {
  /**
   * This field is kept private and returned by getRoot. It is typed as NestedScrollView because
   * bind casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MGovEditText amountEditText;

  @NonNull
  public final TextView choseCountryCode;

  @NonNull
  public final TextView choseCurrencyCode;

  @NonNull
  public final MGovEditText developerIDNumberEditText;

  @NonNull
  public final MGovEditText developerNameEditText;

  @NonNull
  public final ButtonView saveButton;

  private FragmentAddBuildingInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull MGovEditText amountEditText, @NonNull TextView choseCountryCode,
      @NonNull TextView choseCurrencyCode, @NonNull MGovEditText developerIDNumberEditText,
      @NonNull MGovEditText developerNameEditText, @NonNull ButtonView saveButton) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.choseCountryCode = choseCountryCode;
    this.choseCurrencyCode = choseCurrencyCode;
    this.developerIDNumberEditText = developerIDNumberEditText;
    this.developerNameEditText = developerNameEditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAddBuildingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBuildingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout parameters from
    // parent without adding the view to it; the attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_add_building_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBuildingInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order, so when several views are absent only the first of them is
    // reported. For example, with choseCurrencyCode and saveButton both missing, id still holds
    // R.id.choseCurrencyCode at the break.
    missingId: {
      id = R.id.amountEditText;
      MGovEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.choseCountryCode;
      TextView choseCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (choseCountryCode == null) {
        break missingId;
      }

      id = R.id.choseCurrencyCode;
      TextView choseCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (choseCurrencyCode == null) {
        break missingId;
      }

      id = R.id.developerIDNumberEditText;
      MGovEditText developerIDNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (developerIDNumberEditText == null) {
        break missingId;
      }

      id = R.id.developerNameEditText;
      MGovEditText developerNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (developerNameEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a NestedScrollView, even after all
      // six children were found.
      return new FragmentAddBuildingInfoBinding((NestedScrollView) rootView, amountEditText,
          choseCountryCode, choseCurrencyCode, developerIDNumberEditText, developerNameEditText,
          saveButton);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
