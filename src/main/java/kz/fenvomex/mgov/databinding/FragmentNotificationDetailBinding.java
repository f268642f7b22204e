/*
 * Binds the fragment_notification_detail layout, a ConstraintLayout root with five TextViews, one
 * ImageView and an MGovToolbar. inflate builds the view tree and passes it to bind. bind resolves
 * the seven ids in order and returns a binding only when every view exists, otherwise throwing
 * with the first missing id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView ellipse;

  @NonNull
  public final TextView numberRequest;

  @NonNull
  public final TextView organization;

  @NonNull
  public final TextView requestTitle;

  @NonNull
  public final TextView status;

  /**
   * Must be an MGovToolbar in this layout; a view with this id of another class fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Private, so only bind creates instances. Five parameters are TextViews, so the argument order
   * in bind's return statement is what keeps each field on the right view.
   */
  private FragmentNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull ImageView ellipse, @NonNull TextView numberRequest,
      @NonNull TextView organization, @NonNull TextView requestTitle, @NonNull TextView status,
      @NonNull MGovToolbar toolbar) {
    this.rootView = rootView;
    this.date = date;
    this.ellipse = ellipse;
    this.numberRequest = numberRequest;
    this.organization = organization;
    this.requestTitle = requestTitle;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, with parent used only for layout parameters.
    // addView then attaches the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and its id is reported.
    int id;
    missingId: {
      // Lookups search below rootView only and take the first descendant with a matching id in
      // child order.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ellipse;
      ImageView ellipse = ViewBindings.findChildViewById(rootView, id);
      if (ellipse == null) {
        break missingId;
      }

      id = R.id.numberRequest;
      TextView numberRequest = ViewBindings.findChildViewById(rootView, id);
      if (numberRequest == null) {
        break missingId;
      }

      id = R.id.organization;
      TextView organization = ViewBindings.findChildViewById(rootView, id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.requestTitle;
      TextView requestTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTitle == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Checked last, so if toolbar and an earlier view such as date are both missing, only date
      // is named.
      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all seven views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentNotificationDetailBinding((ConstraintLayout) rootView, date, ellipse,
          numberRequest, organization, requestTitle, status, toolbar);
    }
    // id still holds the failing lookup's id; getResourceName turns it into the package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
