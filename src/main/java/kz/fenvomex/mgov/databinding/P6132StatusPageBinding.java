/*
 * Holds typed references to the views of the p6132_status_page layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by ID and throws a single exception naming the first ID it cannot
 * find. Once constructed, the object keeps only these final references, and getRoot returns the
 * top ConstraintLayout to place on screen.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class P6132StatusPageBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. bind casts the given view to ConstraintLayout, so a layout
   * with a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applicant;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout containerStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView labelValueText;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking it up among the children.
   */
  @NonNull
  public final ConstraintLayout rootStatus6132;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final ProgressBar statusPr;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found;
   * the arguments are not checked again here.
   */
  private P6132StatusPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applicant,
      @NonNull ConstraintLayout container1, @NonNull ConstraintLayout containerStatus,
      @NonNull TextView date, @NonNull View divider, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView labelValueText, @NonNull ConstraintLayout rootStatus6132,
      @NonNull ImageView serviceIcon, @NonNull TextView serviceName, @NonNull ProgressBar statusPr,
      @NonNull TextView statusTitle, @NonNull MGovToolbar toolbar) {
    this.rootView = rootView;
    this.applicant = applicant;
    this.container1 = container1;
    this.containerStatus = containerStatus;
    this.date = date;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.labelValueText = labelValueText;
    this.rootStatus6132 = rootStatus6132;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
    this.statusPr = statusPr;
    this.statusTitle = statusTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P6132StatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P6132StatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters; attaching
    // always happens through the addView call below.
    View root = inflater.inflate(R.layout.p6132_status_page, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first one that returns null ends the search, so only one
   * ID is reported even when several views are absent.
   */
  @NonNull
  public static P6132StatusPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, and id always
    // holds the ID of the latest lookup.
    missingId: {
      id = R.id.applicant;
      // The found view is cast to the declared type on assignment, so a view with the right ID but
      // the wrong class throws ClassCastException rather than taking the missing-ID path.
      TextView applicant = ViewBindings.findChildViewById(rootView, id);
      if (applicant == null) {
        break missingId;
      }

      id = R.id.container1;
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.containerStatus;
      ConstraintLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerStatus == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.labelValueText;
      TextView labelValueText = ViewBindings.findChildViewById(rootView, id);
      if (labelValueText == null) {
        break missingId;
      }

      // The root itself is the value here, so no lookup or null check is needed.
      ConstraintLayout rootStatus6132 = (ConstraintLayout) rootView;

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

      id = R.id.statusPr;
      ProgressBar statusPr = ViewBindings.findChildViewById(rootView, id);
      if (statusPr == null) {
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

      return new P6132StatusPageBinding((ConstraintLayout) rootView, applicant, container1,
          containerStatus, date, divider, divider1, divider2, labelValueText, rootStatus6132,
          serviceIcon, serviceName, statusPr, statusTitle, toolbar);
    }
    // This is reached only through a break, so id holds the unfound ID. For example, if date is
    // absent, id equals R.id.date and getResourceName yields a name of the form package:id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
