/*
 * Gives typed, ready-found references to the views of the fragment_buyer_status layout, so callers
 * use fields instead of repeated id lookups. Both inflate overloads end in bind, which looks up
 * twenty-one required views by id under the root in a fixed order. The lookups stop at the first
 * view that is absent; if all are found, bind builds the instance through the private constructor.
 * A missing view ends in a NullPointerException that names its resource id, so an instance exists
 * only when every field is set. The layout root must be a NestedScrollView, because bind casts to
 * that type.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life. Callers can still change the views themselves, such as text,
 * visibility or listeners.
 */
public final class FragmentBuyerStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button approveBtn;

  @NonNull
  public final Button cancelBtn;

  /**
   * Only the view is bound here. Its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView checkList;

  @NonNull
  public final TextView checkListTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final LabelCustomView declarantIdentificationNumber;

  @NonNull
  public final LabelCustomView declarantName;

  /**
   * Looked up under the root like every other field, separately from labelTitle and labelValue.
   * This class does not rely on any nesting between them.
   */
  @NonNull
  public final LinearLayout label;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final LabelCustomView recipientFullName;

  @NonNull
  public final LabelCustomView recipientUin;

  @NonNull
  public final TextView requestNumber;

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

  private FragmentBuyerStatusBinding(@NonNull NestedScrollView rootView, @NonNull Button approveBtn,
      @NonNull Button cancelBtn, @NonNull RecyclerView checkList, @NonNull TextView checkListTitle,
      @NonNull ImageView close, @NonNull TextView date,
      @NonNull LabelCustomView declarantIdentificationNumber,
      @NonNull LabelCustomView declarantName, @NonNull LinearLayout label,
      @NonNull TextView labelTitle, @NonNull TextView labelValue, @NonNull Button payBtn,
      @NonNull LabelCustomView recipientFullName, @NonNull LabelCustomView recipientUin,
      @NonNull TextView requestNumber, @NonNull ImageView serviceIcon,
      @NonNull TextView serviceName, @NonNull LabelCustomView serviceTime,
      @NonNull TextView statusTitle, @NonNull ConstraintLayout statusView,
      @NonNull TextView updateService) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.cancelBtn = cancelBtn;
    this.checkList = checkList;
    this.checkListTitle = checkListTitle;
    this.close = close;
    this.date = date;
    this.declarantIdentificationNumber = declarantIdentificationNumber;
    this.declarantName = declarantName;
    this.label = label;
    this.labelTitle = labelTitle;
    this.labelValue = labelValue;
    this.payBtn = payBtn;
    this.recipientFullName = recipientFullName;
    this.recipientUin = recipientUin;
    this.requestNumber = requestNumber;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
    this.serviceTime = serviceTime;
    this.statusTitle = statusTitle;
    this.statusView = statusView;
    this.updateService = updateService;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view that was passed to bind, so repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static FragmentBuyerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root therefore gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be resolved against it. Passing false
    // keeps the inflater from attaching, so the attachToParent flag alone decides attachment. If
    // attachToParent is true and parent is null, the next line throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_buyer_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a lookup failure can leave the new root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBuyerStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before searching. A break therefore leaves id holding the
    // first id that was not found, and the lookup order decides which view is reported when
    // several are missing.
    missingId: {
      id = R.id.approve_btn;
      // findChildViewById returns null when no view with this id exists under rootView, and the
      // check below turns that null into a break.
      Button approveBtn = ViewBindings.findChildViewById(rootView, id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkList;
      RecyclerView checkList = ViewBindings.findChildViewById(rootView, id);
      if (checkList == null) {
        break missingId;
      }

      id = R.id.check_list_title;
      TextView checkListTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkListTitle == null) {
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

      id = R.id.pay_btn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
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

      // Reached only after all twenty-one lookups succeed. The cast throws a ClassCastException if
      // the layout's root is not a NestedScrollView.
      return new FragmentBuyerStatusBinding((NestedScrollView) rootView, approveBtn, cancelBtn,
          checkList, checkListTitle, close, date, declarantIdentificationNumber, declarantName,
          label, labelTitle, labelValue, payBtn, recipientFullName, recipientUin, requestNumber,
          serviceIcon, serviceName, serviceTime, statusTitle, statusView, updateService);
    }
    // Reached only through a break. For example, if every view up to labelValue is found but
    // pay_btn is not, id still holds R.id.pay_btn, and the message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it. A layout missing any of these ids can
    // never produce a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
