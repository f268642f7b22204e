/*
 * Binds the views of the fragment_seller_status layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id in a fixed order and passes all of them to the
 * private constructor. The first child bind cannot find stops the search, and the call throws a
 * NullPointerException naming that id, so a returned binding never holds a null view. Every
 * reference is final, so a binding stays tied to the one tree it was built from.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;

/**
 * Instances come only from bind or inflate, because the constructor is private; callers read views
 * from the public fields and the whole tree from getRoot.
 */
public final class FragmentSellerStatusBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind stores the same object here and in rootStatusReg01.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checkList;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final LabelCustomView declarantIdentificationNumber;

  @NonNull
  public final LabelCustomView declarantName;

  @NonNull
  public final LinearLayout label;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final LabelCustomView recipientFullName;

  @NonNull
  public final LabelCustomView recipientUin;

  @NonNull
  public final TextView requestNumber;

  /**
   * Not a separate child: bind assigns the root view itself, cast to ConstraintLayout, so this
   * field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout rootStatusReg01;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final LabelCustomView serviceTime;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final ConstraintLayout statusView;

  @NonNull
  public final TextView updateService;

  @NonNull
  public final Button viewStatus;

  /**
   * Only stores references; bind, its single caller, has already rejected every null before
   * calling it.
   */
  private FragmentSellerStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView checkList, @NonNull ImageView close, @NonNull TextView date,
      @NonNull LabelCustomView declarantIdentificationNumber,
      @NonNull LabelCustomView declarantName, @NonNull LinearLayout label,
      @NonNull TextView labelTitle, @NonNull TextView labelValue,
      @NonNull LabelCustomView recipientFullName, @NonNull LabelCustomView recipientUin,
      @NonNull TextView requestNumber, @NonNull ConstraintLayout rootStatusReg01,
      @NonNull ImageView serviceIcon, @NonNull TextView serviceName,
      @NonNull LabelCustomView serviceTime, @NonNull TextView statusTitle,
      @NonNull ConstraintLayout statusView, @NonNull TextView updateService,
      @NonNull Button viewStatus) {
    this.rootView = rootView;
    this.checkList = checkList;
    this.close = close;
    this.date = date;
    this.declarantIdentificationNumber = declarantIdentificationNumber;
    this.declarantName = declarantName;
    this.label = label;
    this.labelTitle = labelTitle;
    this.labelValue = labelValue;
    this.recipientFullName = recipientFullName;
    this.recipientUin = recipientUin;
    this.requestNumber = requestNumber;
    this.rootStatusReg01 = rootStatusReg01;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
    this.serviceTime = serviceTime;
    this.statusTitle = statusTitle;
    this.statusView = statusView;
    this.updateService = updateService;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must add it to
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentSellerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null: that case reaches parent.addView and
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentSellerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_seller_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout because it is cast twice; once every view up to
   * request_number has been found, a root of another type throws ClassCastException at the
   * rootStatusReg01 step instead of the missing-view exception.
   */
  @NonNull
  public static FragmentSellerStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the failing id; for
    // example, if date is absent, checkList and close are found, the break leaves id equal to
    // R.id.date, and nothing after it is searched.
    missingId: {
      id = R.id.checkList;
      RecyclerView checkList = ViewBindings.findChildViewById(rootView, id);
      if (checkList == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.declarantIdentificationNumber;
      LabelCustomView declarantIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (declarantIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.declarantName;
      LabelCustomView declarantName = ViewBindings.findChildViewById(rootView, id);
      if (declarantName == null) {
        break missingId;
      }

      id = R.id.label;
      LinearLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.labelValue;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.recipientFullName;
      LabelCustomView recipientFullName = ViewBindings.findChildViewById(rootView, id);
      if (recipientFullName == null) {
        break missingId;
      }

      id = R.id.recipientUin;
      LabelCustomView recipientUin = ViewBindings.findChildViewById(rootView, id);
      if (recipientUin == null) {
        break missingId;
      }

      id = R.id.request_number;
      TextView requestNumber = ViewBindings.findChildViewById(rootView, id);
      if (requestNumber == null) {
        break missingId;
      }

      // The root is not looked up: findChildViewById searches only below the given view, so the
      // root is cast directly and reused as rootStatusReg01.
      ConstraintLayout rootStatusReg01 = (ConstraintLayout) rootView;

      id = R.id.service_icon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceTime;
      LabelCustomView serviceTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.statusView;
      ConstraintLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.update_service;
      TextView updateService = ViewBindings.findChildViewById(rootView, id);
      if (updateService == null) {
        break missingId;
      }

      id = R.id.view_status;
      Button viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null, so the constructor never
      // receives a null view.
      return new FragmentSellerStatusBinding((ConstraintLayout) rootView, checkList, close, date,
          declarantIdentificationNumber, declarantName, label, labelTitle, labelValue,
          recipientFullName, recipientUin, requestNumber, rootStatusReg01, serviceIcon, serviceName,
          serviceTime, statusTitle, statusView, updateService, viewStatus);
    }
    // Turns the numeric id into its full resource name in package:type/entry form so the message
    // names the view; this lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding; the message is a fixed prefix followed by
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
