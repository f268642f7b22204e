/*
 * Gives typed access to the fourteen child views of a status page layout with a ConstraintLayout
 * root: six TextViews, two nested ConstraintLayouts, three dividers, an ImageView, a ProgressBar
 * and an MGovToolbar. The one-argument inflate delegates to the three-argument one, which inflates
 * the layout and hands its root to bind. bind resolves each view by id in a fixed order and calls
 * the private constructor only after every lookup has succeeded, so no instance ever holds a null
 * field. Callers keep the returned object and read its public final fields instead of calling
 * findViewById again.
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

public final class P1818StatusPageBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the narrower ConstraintLayout return type, so callers
   * get no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView p1818Applicant;

  @NonNull
  public final TextView p1818ApplicantIin;

  @NonNull
  public final ConstraintLayout p1818Container1;

  @NonNull
  public final ConstraintLayout p1818ContainerStatus;

  @NonNull
  public final TextView p1818Date;

  @NonNull
  public final View p1818Divider;

  @NonNull
  public final View p1818Divider1;

  @NonNull
  public final View p1818Divider2;

  @NonNull
  public final TextView p1818LabelValueText;

  @NonNull
  public final ImageView p1818ServiceIcon;

  @NonNull
  public final TextView p1818ServiceName;

  @NonNull
  public final ProgressBar p1818StatusPr;

  @NonNull
  public final TextView p1818StatusTitle;

  @NonNull
  public final MGovToolbar p1818Toolbar;

  /**
   * Private, so bind is the only path to an instance, and it reaches this point only when all
   * fourteen lookups returned non-null views.
   */
  private P1818StatusPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView p1818Applicant, @NonNull TextView p1818ApplicantIin,
      @NonNull ConstraintLayout p1818Container1, @NonNull ConstraintLayout p1818ContainerStatus,
      @NonNull TextView p1818Date, @NonNull View p1818Divider, @NonNull View p1818Divider1,
      @NonNull View p1818Divider2, @NonNull TextView p1818LabelValueText,
      @NonNull ImageView p1818ServiceIcon, @NonNull TextView p1818ServiceName,
      @NonNull ProgressBar p1818StatusPr, @NonNull TextView p1818StatusTitle,
      @NonNull MGovToolbar p1818Toolbar) {
    this.rootView = rootView;
    this.p1818Applicant = p1818Applicant;
    this.p1818ApplicantIin = p1818ApplicantIin;
    this.p1818Container1 = p1818Container1;
    this.p1818ContainerStatus = p1818ContainerStatus;
    this.p1818Date = p1818Date;
    this.p1818Divider = p1818Divider;
    this.p1818Divider1 = p1818Divider1;
    this.p1818Divider2 = p1818Divider2;
    this.p1818LabelValueText = p1818LabelValueText;
    this.p1818ServiceIcon = p1818ServiceIcon;
    this.p1818ServiceName = p1818ServiceName;
    this.p1818StatusPr = p1818StatusPr;
    this.p1818StatusTitle = p1818StatusTitle;
    this.p1818Toolbar = p1818Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P1818StatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is created detached and without layout params from a
    // parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P1818StatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.p1818_status_page, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P1818StatusPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so if both the applicant text and
      // the toolbar are absent, the exception names only p1818_applicant.
      TextView p1818Applicant = ViewBindings.findChildViewById(rootView, R.id.p1818_applicant);
      if (p1818Applicant == null) {
        id = R.id.p1818_applicant;
        break missingId;
      }
      TextView p1818ApplicantIin = ViewBindings.findChildViewById(rootView, R.id.p1818_applicant_iin);
      if (p1818ApplicantIin == null) {
        id = R.id.p1818_applicant_iin;
        break missingId;
      }
      ConstraintLayout p1818Container1 = ViewBindings.findChildViewById(rootView, R.id.p1818_container1);
      if (p1818Container1 == null) {
        id = R.id.p1818_container1;
        break missingId;
      }
      ConstraintLayout p1818ContainerStatus = ViewBindings.findChildViewById(rootView, R.id.p1818_containerStatus);
      if (p1818ContainerStatus == null) {
        id = R.id.p1818_containerStatus;
        break missingId;
      }
      TextView p1818Date = ViewBindings.findChildViewById(rootView, R.id.p1818_date);
      if (p1818Date == null) {
        id = R.id.p1818_date;
        break missingId;
      }
      View p1818Divider = ViewBindings.findChildViewById(rootView, R.id.p1818_divider);
      if (p1818Divider == null) {
        id = R.id.p1818_divider;
        break missingId;
      }
      View p1818Divider1 = ViewBindings.findChildViewById(rootView, R.id.p1818_divider1);
      if (p1818Divider1 == null) {
        id = R.id.p1818_divider1;
        break missingId;
      }
      View p1818Divider2 = ViewBindings.findChildViewById(rootView, R.id.p1818_divider2);
      if (p1818Divider2 == null) {
        id = R.id.p1818_divider2;
        break missingId;
      }
      TextView p1818LabelValueText = ViewBindings.findChildViewById(rootView, R.id.p1818_labelValueText);
      if (p1818LabelValueText == null) {
        id = R.id.p1818_labelValueText;
        break missingId;
      }
      ImageView p1818ServiceIcon = ViewBindings.findChildViewById(rootView, R.id.p1818_service_icon);
      if (p1818ServiceIcon == null) {
        id = R.id.p1818_service_icon;
        break missingId;
      }
      TextView p1818ServiceName = ViewBindings.findChildViewById(rootView, R.id.p1818_service_name);
      if (p1818ServiceName == null) {
        id = R.id.p1818_service_name;
        break missingId;
      }
      // The local is typed by the assignment target; if the view under p1818_statusPr is not a
      // ProgressBar, the generic return value fails with ClassCastException here, not with the
      // missing-view exception.
      ProgressBar p1818StatusPr = ViewBindings.findChildViewById(rootView, R.id.p1818_statusPr);
      if (p1818StatusPr == null) {
        id = R.id.p1818_statusPr;
        break missingId;
      }
      TextView p1818StatusTitle = ViewBindings.findChildViewById(rootView, R.id.p1818_status_title);
      if (p1818StatusTitle == null) {
        id = R.id.p1818_status_title;
        break missingId;
      }
      MGovToolbar p1818Toolbar = ViewBindings.findChildViewById(rootView, R.id.p1818_toolbar);
      if (p1818Toolbar == null) {
        id = R.id.p1818_toolbar;
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed the root of a layout whose top
      // view is not a ConstraintLayout.
      return new P1818StatusPageBinding((ConstraintLayout) rootView, p1818Applicant,
          p1818ApplicantIin, p1818Container1, p1818ContainerStatus, p1818Date, p1818Divider,
          p1818Divider1, p1818Divider2, p1818LabelValueText, p1818ServiceIcon, p1818ServiceName,
          p1818StatusPr, p1818StatusTitle, p1818Toolbar);
    }
    // getResourceName gives the full name, so a missing toolbar yields "Missing required view with
    // ID: kz.fenvomex.mgov:id/p1818_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
