/*
 * Holds the views of the item_child_information layout: six LabelCustomView entries and a nested
 * LinearLayout, all under a LinearLayout root. Both inflate overloads end in bind, which fetches
 * each of the seven children by id and builds the holder only when none is missing. Otherwise
 * control leaves the labelled block and a NullPointerException carries the resource name of the
 * absent view. The fields are final, public for the children and private for the root, which
 * callers read through getRoot.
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

public final class ItemChildInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelCustomView childActNumber;

  @NonNull
  public final LabelCustomView childBirthDay;

  @NonNull
  public final LabelCustomView childIin;

  @NonNull
  public final LabelCustomView childRegisterPlace;

  @NonNull
  public final LabelCustomView childRegistrationDate;

  @NonNull
  public final LabelCustomView childZagsName;

  @NonNull
  public final LinearLayout viewShowMoreInfo;

  private ItemChildInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LabelCustomView childActNumber, @NonNull LabelCustomView childBirthDay,
      @NonNull LabelCustomView childIin, @NonNull LabelCustomView childRegisterPlace,
      @NonNull LabelCustomView childRegistrationDate, @NonNull LabelCustomView childZagsName,
      @NonNull LinearLayout viewShowMoreInfo) {
    this.rootView = rootView;
    this.childActNumber = childActNumber;
    this.childBirthDay = childBirthDay;
    this.childIin = childIin;
    this.childRegisterPlace = childRegisterPlace;
    this.childRegistrationDate = childRegistrationDate;
    this.childZagsName = childZagsName;
    this.viewShowMoreInfo = viewShowMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from its XML attributes until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_information, parent, false);
    // Attachment is optional and explicit; when attachToParent is true a parent must be supplied,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step first stores the id it is about to look up, so after a break the variable already
    // identifies the failing view; for example, if child_iin is missing, id equals R.id.child_iin
    // and the lookups for the four later views never run.
    missingId: {
      id = R.id.child_act_number;
      LabelCustomView childActNumber = ViewBindings.findChildViewById(rootView, id);
      if (childActNumber == null) {
        break missingId;
      }

      id = R.id.child_birth_day;
      LabelCustomView childBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (childBirthDay == null) {
        break missingId;
      }

      id = R.id.child_iin;
      LabelCustomView childIin = ViewBindings.findChildViewById(rootView, id);
      if (childIin == null) {
        break missingId;
      }

      id = R.id.child_register_place;
      LabelCustomView childRegisterPlace = ViewBindings.findChildViewById(rootView, id);
      if (childRegisterPlace == null) {
        break missingId;
      }

      id = R.id.child_registration_date;
      LabelCustomView childRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (childRegistrationDate == null) {
        break missingId;
      }

      id = R.id.child_zags_name;
      LabelCustomView childZagsName = ViewBindings.findChildViewById(rootView, id);
      if (childZagsName == null) {
        break missingId;
      }

      id = R.id.view_show_more_info;
      LinearLayout viewShowMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewShowMoreInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires rootView to be a
      // LinearLayout.
      return new ItemChildInformationBinding((LinearLayout) rootView, childActNumber, childBirthDay,
          childIin, childRegisterPlace, childRegistrationDate, childZagsName, viewShowMoreInfo);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
