/*
 * Binds the land info fragment layout: the root LinearLayout, the toolbar and seven label views
 * found by id. Of those labels, cadastral_number and rka are LabelCustomViewCopy and the other
 * five are LabelCustomView. Callers get an instance from inflate, which inflates the layout and
 * delegates to bind, or from bind on a view tree they already have. bind checks all eight children
 * before construction, so every public field of a returned binding refers to a view found in the
 * tree.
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
import kz.fenvomex.mgov.common.widgets.LabelCustomView;
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentLandInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelCustomView address;

  @NonNull
  public final LabelCustomViewCopy cadastralNumber;

  @NonNull
  public final LabelCustomView landDocumentNumber;

  @NonNull
  public final LabelCustomView landIssuedOrgan;

  @NonNull
  public final LabelCustomView landPurpose;

  @NonNull
  public final LabelCustomView landRights;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final LabelCustomViewCopy rka;

  private FragmentLandInfoBinding(@NonNull LinearLayout rootView, @NonNull LabelCustomView address,
      @NonNull LabelCustomViewCopy cadastralNumber, @NonNull LabelCustomView landDocumentNumber,
      @NonNull LabelCustomView landIssuedOrgan, @NonNull LabelCustomView landPurpose,
      @NonNull LabelCustomView landRights, @NonNull MGovToolbar mGovToolbar,
      @NonNull LabelCustomViewCopy rka) {
    this.rootView = rootView;
    this.address = address;
    this.cadastralNumber = cadastralNumber;
    this.landDocumentNumber = landDocumentNumber;
    this.landIssuedOrgan = landIssuedOrgan;
    this.landPurpose = landPurpose;
    this.landRights = landRights;
    this.mGovToolbar = mGovToolbar;
    this.rka = rka;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true it must not be null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_land_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandInfoBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so the failure path knows which child was missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if land_purpose is
      // absent, address through land_issued_organ succeed and then the break fires, so
      // land_rights, mGovToolbar and rka are never searched.
      id = R.id.address;
      LabelCustomView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cadastral_number;
      // The result is cast to LabelCustomViewCopy on assignment, so a view of another type under
      // this id throws ClassCastException rather than being treated as missing.
      LabelCustomViewCopy cadastralNumber = ViewBindings.findChildViewById(rootView, id);
      if (cadastralNumber == null) {
        break missingId;
      }

      id = R.id.land_document_number;
      LabelCustomView landDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (landDocumentNumber == null) {
        break missingId;
      }

      id = R.id.land_issued_organ;
      LabelCustomView landIssuedOrgan = ViewBindings.findChildViewById(rootView, id);
      if (landIssuedOrgan == null) {
        break missingId;
      }

      id = R.id.land_purpose;
      LabelCustomView landPurpose = ViewBindings.findChildViewById(rootView, id);
      if (landPurpose == null) {
        break missingId;
      }

      id = R.id.land_rights;
      LabelCustomView landRights = ViewBindings.findChildViewById(rootView, id);
      if (landRights == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.rka;
      LabelCustomViewCopy rka = ViewBindings.findChildViewById(rootView, id);
      if (rka == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout must keep a LinearLayout as its top element.
      return new FragmentLandInfoBinding((LinearLayout) rootView, address, cadastralNumber,
          landDocumentNumber, landIssuedOrgan, landPurpose, landRights, mGovToolbar, rka);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
