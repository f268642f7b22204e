/*
 * Holds the five input views of the fragment_add_bank_info_outside_rk layout: two MGovEditText
 * fields, two TextViews and a ButtonView, all inside a LinearLayout root. Either inflate overload
 * creates the tree and passes it to bind. bind resolves the IDs in the order bikEditText,
 * choseCountryCode, choseCurrencyCode, saveButton, sumEditText. A successful bind means every
 * field is non-null; a missing view stops the lookups and raises NullPointerException with its
 * resource name.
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

public final class FragmentAddBankInfoOutsideRkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like sumEditText, this is typed as the app's MGovEditText rather than a platform EditText.
   */
  @NonNull
  public final MGovEditText bikEditText;

  @NonNull
  public final TextView choseCountryCode;

  @NonNull
  public final TextView choseCurrencyCode;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final MGovEditText sumEditText;

  private FragmentAddBankInfoOutsideRkBinding(@NonNull LinearLayout rootView,
      @NonNull MGovEditText bikEditText, @NonNull TextView choseCountryCode,
      @NonNull TextView choseCurrencyCode, @NonNull ButtonView saveButton,
      @NonNull MGovEditText sumEditText) {
    this.rootView = rootView;
    this.bikEditText = bikEditText;
    this.choseCountryCode = choseCountryCode;
    this.choseCurrencyCode = choseCurrencyCode;
    this.saveButton = saveButton;
    this.sumEditText = sumEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBankInfoOutsideRkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent, equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBankInfoOutsideRkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; attachment happens only through
    // parent.addView below.
    View root = inflater.inflate(R.layout.fragment_add_bank_info_outside_rk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBankInfoOutsideRkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bikEditText;
      MGovEditText bikEditText = ViewBindings.findChildViewById(rootView, id);
      if (bikEditText == null) {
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

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sumEditText;
      // Checked last, so a missing sumEditText is reported only when the four earlier views are
      // all present.
      MGovEditText sumEditText = ViewBindings.findChildViewById(rootView, id);
      if (sumEditText == null) {
        break missingId;
      }

      return new FragmentAddBankInfoOutsideRkBinding((LinearLayout) rootView, bikEditText,
          choseCountryCode, choseCurrencyCode, saveButton, sumEditText);
    }
    // For example, take a root that lacks choseCurrencyCode but holds the rest. The first two
    // lookups succeed, the third breaks out with id set to R.id.choseCurrencyCode, and that name
    // goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
