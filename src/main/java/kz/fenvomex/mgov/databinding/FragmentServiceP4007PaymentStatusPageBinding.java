/*
 * Binds the fragment_service_p4007_payment_status_page layout to typed fields. The layout is a
 * LinearLayout root with a toolbar, a service icon and name, status title, date, fio and iin text
 * views, a ConstraintLayout and a continue button. The inflate overloads create the tree and give
 * its root to bind, which finds the nine children by id in a fixed order and builds the binding
 * through the private constructor. A missing child stops the search and becomes a
 * NullPointerException naming its id, so no field of a returned binding is null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

/**
 * Only bind creates instances; the fields then point into one view tree for as long as the binding
 * is kept.
 */
public final class FragmentServiceP4007PaymentStatusPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView continueButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fio;

  @NonNull
  public final TextView iin;

  /**
   * Typed as ConstraintLayout; findChildViewById is generic, so a different widget under this id
   * would fail with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView statusTitle;

  /**
   * An app-defined toolbar type; like the other fields it is found below the root, and the root
   * itself is never matched by id.
   */
  @NonNull
  public final MGovToolbar toolbar;

  private FragmentServiceP4007PaymentStatusPageBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView continueButton, @NonNull TextView date, @NonNull TextView fio,
      @NonNull TextView iin, @NonNull ConstraintLayout relativeLayout,
      @NonNull ImageView serviceIcon, @NonNull TextView serviceName, @NonNull TextView statusTitle,
      @NonNull MGovToolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.date = date;
    this.fio = fio;
    this.iin = iin;
    this.relativeLayout = relativeLayout;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
    this.statusTitle = statusTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceP4007PaymentStatusPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the inflater does not apply the layout params written on the root in the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceP4007PaymentStatusPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested; the root is added by the
    // explicit addView below, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_service_p4007_payment_status_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceP4007PaymentStatusPageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // For example, if every view up to serviceName is present but status_title is absent, the
    // break leaves id as R.id.status_title, and toolbar is never searched.
    missingId: {
      id = R.id.continueButton;
      ButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fio;
      TextView fio = ViewBindings.findChildViewById(rootView, id);
      if (fio == null) {
        break missingId;
      }

      id = R.id.iin;
      TextView iin = ViewBindings.findChildViewById(rootView, id);
      if (iin == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a lookup, so a root of another type throws
      // ClassCastException here, after all nine children have been found.
      return new FragmentServiceP4007PaymentStatusPageBinding((LinearLayout) rootView,
          continueButton, date, fio, iin, relativeLayout, serviceIcon, serviceName, statusTitle,
          toolbar);
    }
    // The resource name is resolved only on the failure path and appended to a fixed message, so
    // the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
