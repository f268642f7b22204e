/*
 * Exposes the nine required child views of the custom_driver_license_view layout, whose root is a
 * CardView, as typed fields. The inflate overloads create the tree and hand its root to bind, and
 * bind also accepts a view inflated elsewhere. bind resolves each child by id in order and
 * constructs the binding only when none is missing; otherwise it throws with the absent id's name.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.SeekBarWithText;

public final class CustomDriverLicenseViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView issuingAuthority;

  /**
   * Field names are the ids in camel case: this one comes from license_issue_date_tv, and
   * licenseValidDateTv comes from license_valid_date_tv.
   */
  @NonNull
  public final TextView licenseIssueDateTv;

  @NonNull
  public final TextView licenseValidDateTv;

  @NonNull
  public final LinearLayout llCopyData;

  @NonNull
  public final LinearLayout lvDocument;

  @NonNull
  public final SeekBarWithText seekBar;

  @NonNull
  public final TextView serial;

  @NonNull
  public final TextView tvDocumentExpireTime;

  /**
   * Private, so any instance has already passed bind's checks and every field is non-null.
   */
  private CustomDriverLicenseViewBinding(@NonNull CardView rootView, @NonNull TextView category,
      @NonNull TextView issuingAuthority, @NonNull TextView licenseIssueDateTv,
      @NonNull TextView licenseValidDateTv, @NonNull LinearLayout llCopyData,
      @NonNull LinearLayout lvDocument, @NonNull SeekBarWithText seekBar,
      @NonNull TextView serial, @NonNull TextView tvDocumentExpireTime) {
    this.rootView = rootView;
    this.category = category;
    this.issuingAuthority = issuingAuthority;
    this.licenseIssueDateTv = licenseIssueDateTv;
    this.licenseValidDateTv = licenseValidDateTv;
    this.llCopyData = llCopyData;
    this.lvDocument = lvDocument;
    this.seekBar = seekBar;
    this.serial = serial;
    this.tvDocumentExpireTime = tvDocumentExpireTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDriverLicenseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDriverLicenseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false keeps the returned view equal to the layout
    // root even when a parent is given. The parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.custom_driver_license_view, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDriverLicenseViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The first null result breaks out of this labeled block to the exception below. Control
    // reaches the return only if all nine lookups succeed.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.issuingAuthority;
      TextView issuingAuthority = ViewBindings.findChildViewById(rootView, id);
      if (issuingAuthority == null) {
        break missingId;
      }

      id = R.id.license_issue_date_tv;
      TextView licenseIssueDateTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseIssueDateTv == null) {
        break missingId;
      }

      id = R.id.license_valid_date_tv;
      TextView licenseValidDateTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseValidDateTv == null) {
        break missingId;
      }

      id = R.id.llCopyData;
      LinearLayout llCopyData = ViewBindings.findChildViewById(rootView, id);
      if (llCopyData == null) {
        break missingId;
      }

      id = R.id.lvDocument;
      LinearLayout lvDocument = ViewBindings.findChildViewById(rootView, id);
      if (lvDocument == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBarWithText seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.tvDocumentExpireTime;
      TextView tvDocumentExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentExpireTime == null) {
        break missingId;
      }

      // The cast to CardView comes last, so a root of the wrong type is reported as a
      // ClassCastException only once every child has been found.
      return new CustomDriverLicenseViewBinding((CardView) rootView, category, issuingAuthority,
          licenseIssueDateTv, licenseValidDateTv, llCopyData, lvDocument, seekBar, serial,
          tvDocumentExpireTime);
    }
    // If, say, serial were missing, id would hold R.id.serial here and the message would end with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
