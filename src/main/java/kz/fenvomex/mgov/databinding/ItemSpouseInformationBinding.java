/*
 * Holds typed references to the six LabelCustomView children of the item_spouse_information
 * layout, whose root is a LinearLayout. Both inflate overloads lead into bind, which looks up each
 * child by ID and either builds an instance through the private constructor or throws. Because the
 * constructor is private, every public field is non-null on any instance that exists.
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

public final class ItemSpouseInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelCustomView marriageActNumber;

  @NonNull
  public final LabelCustomView marriageRegisterPlace;

  @NonNull
  public final LabelCustomView marriageRegistrationDate;

  @NonNull
  public final LabelCustomView marriageZagsName;

  @NonNull
  public final LabelCustomView spouseFio;

  @NonNull
  public final LabelCustomView spouseIin;

  private ItemSpouseInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LabelCustomView marriageActNumber, @NonNull LabelCustomView marriageRegisterPlace,
      @NonNull LabelCustomView marriageRegistrationDate, @NonNull LabelCustomView marriageZagsName,
      @NonNull LabelCustomView spouseFio, @NonNull LabelCustomView spouseIin) {
    this.rootView = rootView;
    this.marriageActNumber = marriageActNumber;
    this.marriageRegisterPlace = marriageRegisterPlace;
    this.marriageRegistrationDate = marriageRegistrationDate;
    this.marriageZagsName = marriageZagsName;
    this.spouseFio = spouseFio;
    this.spouseIin = spouseIin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpouseInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached view, and the root's layout_* attributes get
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpouseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_spouse_information, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpouseInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in a fixed order, so if spouse_fio and spouse_iin are both absent, the break at
    // spouse_fio fires first and only that ID is reported.
    missingId: {
      id = R.id.marriage_act_number;
      LabelCustomView marriageActNumber = ViewBindings.findChildViewById(rootView, id);
      if (marriageActNumber == null) {
        break missingId;
      }

      id = R.id.marriage_register_place;
      LabelCustomView marriageRegisterPlace = ViewBindings.findChildViewById(rootView, id);
      if (marriageRegisterPlace == null) {
        break missingId;
      }

      id = R.id.marriage_registration_date;
      LabelCustomView marriageRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (marriageRegistrationDate == null) {
        break missingId;
      }

      id = R.id.marriage_zags_name;
      LabelCustomView marriageZagsName = ViewBindings.findChildViewById(rootView, id);
      if (marriageZagsName == null) {
        break missingId;
      }

      id = R.id.spouse_fio;
      LabelCustomView spouseFio = ViewBindings.findChildViewById(rootView, id);
      if (spouseFio == null) {
        break missingId;
      }

      id = R.id.spouse_iin;
      LabelCustomView spouseIin = ViewBindings.findChildViewById(rootView, id);
      if (spouseIin == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemSpouseInformationBinding((LinearLayout) rootView, marriageActNumber,
          marriageRegisterPlace, marriageRegistrationDate, marriageZagsName, spouseFio, spouseIin);
    }
    // getResourceName yields package:type/entry, so a missing spouse_iin gives a message ending in
    // kz.fenvomex.mgov:id/spouse_iin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
