/*
 * Binds license_item, a CardView whose eleven required children are two LinearLayouts, eight
 * TextViews and one SeekBarWithText. Both inflate overloads load the layout without attaching it,
 * optionally add it to parent, and hand the root to bind. bind resolves each child by id in a
 * fixed order and returns a binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a layout edit that drops or renames any of
 * these ids fails at bind time.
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

/**
 * Holds one final reference per required child plus the CardView root, all assigned only by the
 * private constructor.
 */
public final class LicenseItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout beginStartDate;

  @NonNull
  public final TextView issueDate;

  @NonNull
  public final TextView licenseNumber;

  @NonNull
  public final TextView licenseService;

  @NonNull
  public final TextView licenseStatus;

  @NonNull
  public final LinearLayout llCopyData;

  @NonNull
  public final TextView nameLicense;

  @NonNull
  public final SeekBarWithText seekBar;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView timePeriod;

  @NonNull
  public final TextView validDate;

  /**
   * The parameter order mirrors the lookup order in bind. With eight TextView parameters in a row,
   * swapping two would compile but expose the wrong views.
   */
  private LicenseItemBinding(@NonNull CardView rootView, @NonNull LinearLayout beginStartDate,
      @NonNull TextView issueDate, @NonNull TextView licenseNumber,
      @NonNull TextView licenseService, @NonNull TextView licenseStatus,
      @NonNull LinearLayout llCopyData, @NonNull TextView nameLicense,
      @NonNull SeekBarWithText seekBar, @NonNull TextView textStatus, @NonNull TextView timePeriod,
      @NonNull TextView validDate) {
    this.rootView = rootView;
    this.beginStartDate = beginStartDate;
    this.issueDate = issueDate;
    this.licenseNumber = licenseNumber;
    this.licenseService = licenseService;
    this.licenseStatus = licenseStatus;
    this.llCopyData = llCopyData;
    this.nameLicense = nameLicense;
    this.seekBar = seekBar;
    this.textStatus = textStatus;
    this.timePeriod = timePeriod;
    this.validDate = validDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the CardView root and not parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.license_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Layout ids mix snake_case and camelCase, while fields always use camelCase:
      // begin_start_date becomes beginStartDate, while issueDate keeps its name.
      id = R.id.begin_start_date;
      LinearLayout beginStartDate = ViewBindings.findChildViewById(rootView, id);
      if (beginStartDate == null) {
        break missingId;
      }

      id = R.id.issueDate;
      TextView issueDate = ViewBindings.findChildViewById(rootView, id);
      if (issueDate == null) {
        break missingId;
      }

      id = R.id.license_number;
      TextView licenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (licenseNumber == null) {
        break missingId;
      }

      id = R.id.license_service;
      TextView licenseService = ViewBindings.findChildViewById(rootView, id);
      if (licenseService == null) {
        break missingId;
      }

      id = R.id.license_status;
      TextView licenseStatus = ViewBindings.findChildViewById(rootView, id);
      if (licenseStatus == null) {
        break missingId;
      }

      id = R.id.llCopyData;
      LinearLayout llCopyData = ViewBindings.findChildViewById(rootView, id);
      if (llCopyData == null) {
        break missingId;
      }

      id = R.id.name_license;
      TextView nameLicense = ViewBindings.findChildViewById(rootView, id);
      if (nameLicense == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Typed as SeekBarWithText, so a child with this id of another class throws
      // ClassCastException here instead of reaching the null check.
      SeekBarWithText seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.time_period;
      TextView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.validDate;
      TextView validDate = ViewBindings.findChildViewById(rootView, id);
      if (validDate == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the CardView cast fails with
      // ClassCastException if the layout root is another type.
      return new LicenseItemBinding((CardView) rootView, beginStartDate, issueDate, licenseNumber,
          licenseService, licenseStatus, llCopyData, nameLicense, seekBar, textStatus, timePeriod,
          validDate);
    }
    // Example: if every view through license_status exists but llCopyData does not, id still holds
    // R.id.llCopyData, and the exception text ends with ":id/llCopyData" from its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
