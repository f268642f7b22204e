/*
 * Binds the views of the p7001_status_page layout to named final fields. Both inflate overloads
 * inflate that layout and pass the result to bind. bind looks up fourteen children by ID in a
 * fixed sequence and then takes the root itself as one more field. If any lookup returns null,
 * control leaves the lookup block with id still set to the failed ID, which is turned into a
 * resource name for the thrown exception.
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

public final class P7001StatusPageBinding implements ViewBinding {
  /**
   * This is cast from the view given to bind; getRoot returns it, and it is the same instance as
   * rootStatus7001.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView p7001Applicant;

  @NonNull
  public final TextView p7001ApplicantIin;

  @NonNull
  public final ConstraintLayout p7001Container1;

  @NonNull
  public final ConstraintLayout p7001ContainerStatus;

  @NonNull
  public final TextView p7001Date;

  @NonNull
  public final View p7001Divider;

  @NonNull
  public final View p7001Divider1;

  @NonNull
  public final View p7001Divider2;

  @NonNull
  public final TextView p7001LabelValueText;

  @NonNull
  public final ImageView p7001ServiceIcon;

  @NonNull
  public final TextView p7001ServiceName;

  @NonNull
  public final ProgressBar p7001StatusPr;

  @NonNull
  public final TextView p7001StatusTitle;

  @NonNull
  public final MGovToolbar p7001Toolbar;

  /**
   * This is not found by ID: bind stores the root view itself here, so this field and getRoot
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootStatus7001;

  /**
   * rootStatus7001 comes last in this parameter list, matching the order in which bind obtains it
   * after all child lookups.
   */
  private P7001StatusPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView p7001Applicant, @NonNull TextView p7001ApplicantIin,
      @NonNull ConstraintLayout p7001Container1, @NonNull ConstraintLayout p7001ContainerStatus,
      @NonNull TextView p7001Date, @NonNull View p7001Divider, @NonNull View p7001Divider1,
      @NonNull View p7001Divider2, @NonNull TextView p7001LabelValueText,
      @NonNull ImageView p7001ServiceIcon, @NonNull TextView p7001ServiceName,
      @NonNull ProgressBar p7001StatusPr, @NonNull TextView p7001StatusTitle,
      @NonNull MGovToolbar p7001Toolbar, @NonNull ConstraintLayout rootStatus7001) {
    this.rootView = rootView;
    this.p7001Applicant = p7001Applicant;
    this.p7001ApplicantIin = p7001ApplicantIin;
    this.p7001Container1 = p7001Container1;
    this.p7001ContainerStatus = p7001ContainerStatus;
    this.p7001Date = p7001Date;
    this.p7001Divider = p7001Divider;
    this.p7001Divider1 = p7001Divider1;
    this.p7001Divider2 = p7001Divider2;
    this.p7001LabelValueText = p7001LabelValueText;
    this.p7001ServiceIcon = p7001ServiceIcon;
    this.p7001ServiceName = p7001ServiceName;
    this.p7001StatusPr = p7001StatusPr;
    this.p7001StatusTitle = p7001StatusTitle;
    this.p7001Toolbar = p7001Toolbar;
    this.rootStatus7001 = rootStatus7001;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P7001StatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the layout's root layout_ attributes
    // have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P7001StatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching is handled by
    // the branch below instead of by the inflater.
    View root = inflater.inflate(R.layout.p7001_status_page, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P7001StatusPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because every lookup writes id before searching, the value left after a break always matches
    // the view that was missing.
    missingId: {
      // This is the first check. If p7001_applicant is absent, id stays R.id.p7001_applicant, and
      // none of the thirteen later lookups run.
      id = R.id.p7001_applicant;
      TextView p7001Applicant = ViewBindings.findChildViewById(rootView, id);
      if (p7001Applicant == null) {
        break missingId;
      }

      id = R.id.p7001_applicant_iin;
      TextView p7001ApplicantIin = ViewBindings.findChildViewById(rootView, id);
      if (p7001ApplicantIin == null) {
        break missingId;
      }

      id = R.id.p7001_container1;
      ConstraintLayout p7001Container1 = ViewBindings.findChildViewById(rootView, id);
      if (p7001Container1 == null) {
        break missingId;
      }

      id = R.id.p7001_containerStatus;
      ConstraintLayout p7001ContainerStatus = ViewBindings.findChildViewById(rootView, id);
      if (p7001ContainerStatus == null) {
        break missingId;
      }

      id = R.id.p7001_date;
      TextView p7001Date = ViewBindings.findChildViewById(rootView, id);
      if (p7001Date == null) {
        break missingId;
      }

      id = R.id.p7001_divider;
      View p7001Divider = ViewBindings.findChildViewById(rootView, id);
      if (p7001Divider == null) {
        // A match on ID alone is not enough: if p7001_divider is found but is the wrong type for
        // the assignment, a ClassCastException is thrown instead of the missing-view error.
        break missingId;
      }

      id = R.id.p7001_divider1;
      View p7001Divider1 = ViewBindings.findChildViewById(rootView, id);
      if (p7001Divider1 == null) {
        break missingId;
      }

      id = R.id.p7001_divider2;
      View p7001Divider2 = ViewBindings.findChildViewById(rootView, id);
      if (p7001Divider2 == null) {
        break missingId;
      }

      id = R.id.p7001_labelValueText;
      TextView p7001LabelValueText = ViewBindings.findChildViewById(rootView, id);
      if (p7001LabelValueText == null) {
        break missingId;
      }

      id = R.id.p7001_service_icon;
      ImageView p7001ServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (p7001ServiceIcon == null) {
        break missingId;
      }

      id = R.id.p7001_service_name;
      TextView p7001ServiceName = ViewBindings.findChildViewById(rootView, id);
      if (p7001ServiceName == null) {
        break missingId;
      }

      id = R.id.p7001_statusPr;
      ProgressBar p7001StatusPr = ViewBindings.findChildViewById(rootView, id);
      if (p7001StatusPr == null) {
        break missingId;
      }

      id = R.id.p7001_status_title;
      TextView p7001StatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (p7001StatusTitle == null) {
        break missingId;
      }

      id = R.id.p7001_toolbar;
      MGovToolbar p7001Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (p7001Toolbar == null) {
        break missingId;
      }

      // This runs only after all fourteen lookups succeed, so a root of the wrong type is detected
      // only when every child is present.
      ConstraintLayout rootStatus7001 = (ConstraintLayout) rootView;

      // The same root view goes in twice, once as rootView and once as rootStatus7001, so both
      // fields point at one ConstraintLayout.
      return new P7001StatusPageBinding((ConstraintLayout) rootView, p7001Applicant,
          p7001ApplicantIin, p7001Container1, p7001ContainerStatus, p7001Date, p7001Divider,
          p7001Divider1, p7001Divider2, p7001LabelValueText, p7001ServiceIcon, p7001ServiceName,
          p7001StatusPr, p7001StatusTitle, p7001Toolbar, rootStatus7001);
    }
    // For example, a layout missing p7001_status_title gets through twelve lookups and then breaks
    // here with id equal to R.id.p7001_status_title, whose resource name is resolved from the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
