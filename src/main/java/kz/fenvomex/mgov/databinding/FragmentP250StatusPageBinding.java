/*
 * Binds the views of fragment_p250_status_page to typed final fields. Both inflate overloads
 * create the layout and pass its root to bind. bind finds each required descendant by id in a
 * fixed order and hands them to the private constructor. If any of them is absent, bind throws
 * with the resource name of the first one missing. The root gets no id check of its own: it is
 * cast to ConstraintLayout and stored as rootView.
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

/**
 * Built only through bind, so all of its public fields are non-null.
 */
public final class FragmentP250StatusPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id p1818_service_icon, unlike the p250_ ids used for most other views here.
   */
  @NonNull
  public final ImageView p1818ServiceIcon;

  @NonNull
  public final TextView p250Applicant;

  @NonNull
  public final ConstraintLayout p250ContainerStatus;

  @NonNull
  public final TextView p250Date;

  @NonNull
  public final View p250Divider1;

  @NonNull
  public final View p250Divider2;

  @NonNull
  public final TextView p250LabelValueText;

  @NonNull
  public final TextView p250ServiceName;

  @NonNull
  public final ProgressBar p250StatusPr;

  @NonNull
  public final TextView p250StatusTitle;

  /**
   * Its id, toolbar, carries no p250_ prefix and is the same id that the p2019 binding looks up.
   */
  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Only stores references, which bind has already null-checked.
   */
  private FragmentP250StatusPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView p1818ServiceIcon, @NonNull TextView p250Applicant,
      @NonNull ConstraintLayout p250ContainerStatus, @NonNull TextView p250Date,
      @NonNull View p250Divider1, @NonNull View p250Divider2,
      @NonNull TextView p250LabelValueText, @NonNull TextView p250ServiceName,
      @NonNull ProgressBar p250StatusPr, @NonNull TextView p250StatusTitle,
      @NonNull MGovToolbar toolbar) {
    this.rootView = rootView;
    this.p1818ServiceIcon = p1818ServiceIcon;
    this.p250Applicant = p250Applicant;
    this.p250ContainerStatus = p250ContainerStatus;
    this.p250Date = p250Date;
    this.p250Divider1 = p250Divider1;
    this.p250Divider2 = p250Divider2;
    this.p250LabelValueText = p250LabelValueText;
    this.p250ServiceName = p250ServiceName;
    this.p250StatusPr = p250StatusPr;
    this.p250StatusTitle = p250StatusTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was given to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentP250StatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP250StatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated; attach stays false,
    // and adding is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_p250_status_page, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    // If bind throws, the root may already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentP250StatusPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the lookup that failed, and the code after the block turns that id
    // into the exception message.
    missingId: {
      // Checks run from the service icon down to the toolbar, so with several views missing the
      // icon's id is reported first.
      id = R.id.p1818_service_icon;
      ImageView p1818ServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (p1818ServiceIcon == null) {
        break missingId;
      }

      id = R.id.p250_applicant;
      TextView p250Applicant = ViewBindings.findChildViewById(rootView, id);
      if (p250Applicant == null) {
        break missingId;
      }

      id = R.id.p250_containerStatus;
      ConstraintLayout p250ContainerStatus = ViewBindings.findChildViewById(rootView, id);
      if (p250ContainerStatus == null) {
        break missingId;
      }

      id = R.id.p250_date;
      TextView p250Date = ViewBindings.findChildViewById(rootView, id);
      if (p250Date == null) {
        break missingId;
      }

      id = R.id.p250_divider1;
      View p250Divider1 = ViewBindings.findChildViewById(rootView, id);
      if (p250Divider1 == null) {
        break missingId;
      }

      id = R.id.p250_divider2;
      View p250Divider2 = ViewBindings.findChildViewById(rootView, id);
      if (p250Divider2 == null) {
        break missingId;
      }

      id = R.id.p250_labelValueText;
      TextView p250LabelValueText = ViewBindings.findChildViewById(rootView, id);
      if (p250LabelValueText == null) {
        break missingId;
      }

      id = R.id.p250_service_name;
      TextView p250ServiceName = ViewBindings.findChildViewById(rootView, id);
      if (p250ServiceName == null) {
        break missingId;
      }

      id = R.id.p250_statusPr;
      ProgressBar p250StatusPr = ViewBindings.findChildViewById(rootView, id);
      if (p250StatusPr == null) {
        break missingId;
      }

      id = R.id.p250_status_title;
      TextView p250StatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (p250StatusTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentP250StatusPageBinding((ConstraintLayout) rootView, p1818ServiceIcon,
          p250Applicant, p250ContainerStatus, p250Date, p250Divider1, p250Divider2,
          p250LabelValueText, p250ServiceName, p250StatusPr, p250StatusTitle, toolbar);
    }
    // Example: if p250_date is missing, the loop breaks after id = R.id.p250_date, and the message
    // names a resource of the form package:id/p250_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
