/*
 * Gives typed access to a LinearLayout row with two TextViews, addressTv and cadastralNumberTv.
 * inflate builds the view hierarchy and hands it to bind. bind looks up both children and throws a
 * NullPointerException naming whichever id is absent first.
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

public final class RowItemPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView cadastralNumberTv;

  private RowItemPropertyBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull TextView cadastralNumberTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.cadastralNumberTv = cadastralNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.row_item_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPropertyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // Checked only after address_tv was found, so if both ids are missing the error names
      // address_tv.
      id = R.id.cadastral_number_tv;
      TextView cadastralNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cadastralNumberTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException, after both
      // lookups have succeeded.
      return new RowItemPropertyBinding((LinearLayout) rootView, addressTv, cadastralNumberTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
