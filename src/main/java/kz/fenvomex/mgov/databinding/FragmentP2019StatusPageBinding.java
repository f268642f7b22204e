/*
 * Binds the views of the fragment_p2019_status_page layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind finds each required descendant by id and hands them all to the private constructor.
 * bind can also be called directly on a view that is already inflated. After construction the
 * object only holds references and does no further lookups.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Instances come only from bind because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class FragmentP2019StatusPageBinding implements ViewBinding {
  /**
   * Holds the same object as p2019Root, because bind passes the root view for both; it is kept
   * private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applicant;

  @NonNull
  public final TextView applicantIin;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final LinearLayout containerDocs;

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
  public final LinearLayout documentList;

  @NonNull
  public final TextView documentListTitleP310;

  @NonNull
  public final TextView labelValueText;

  @NonNull
  public final LinearLayout linear2;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout p2019Root;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final ProgressBar statusP310;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Only stores references; bind has already checked that none of them is null.
   */
  private FragmentP2019StatusPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applicant, @NonNull TextView applicantIin,
      @NonNull ConstraintLayout container1, @NonNull LinearLayout containerDocs,
      @NonNull ConstraintLayout containerStatus, @NonNull TextView date, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayout documentList,
      @NonNull TextView documentListTitleP310, @NonNull TextView labelValueText,
      @NonNull LinearLayout linear2, @NonNull ConstraintLayout p2019Root,
      @NonNull ImageView serviceIcon, @NonNull TextView serviceName,
      @NonNull ProgressBar statusP310, @NonNull TextView statusTitle,
      @NonNull MGovToolbar toolbar) {
    this.rootView = rootView;
    this.applicant = applicant;
    this.applicantIin = applicantIin;
    this.container1 = container1;
    this.containerDocs = containerDocs;
    this.containerStatus = containerStatus;
    this.date = date;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.documentList = documentList;
    this.documentListTitleP310 = documentListTitleP310;
    this.labelValueText = labelValueText;
    this.linear2 = linear2;
    this.p2019Root = p2019Root;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
    this.statusP310 = statusP310;
    this.statusTitle = statusTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2019StatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2019StatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here, and the possibly null parent is used only to build the root's
    // layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_p2019_status_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentP2019StatusPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can name it. Returning from inside the block skips that
    // code.
    missingId: {
      // The order of these checks decides which id is reported when several views are missing:
      // applicant is tested first and toolbar last.
      id = R.id.applicant;
      TextView applicant = ViewBindings.findChildViewById(rootView, id);
      if (applicant == null) {
        break missingId;
      }

      id = R.id.applicant_iin;
      TextView applicantIin = ViewBindings.findChildViewById(rootView, id);
      if (applicantIin == null) {
        break missingId;
      }

      id = R.id.container1;
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.containerDocs;
      LinearLayout containerDocs = ViewBindings.findChildViewById(rootView, id);
      if (containerDocs == null) {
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

      id = R.id.documentList;
      LinearLayout documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.documentListTitleP310;
      TextView documentListTitleP310 = ViewBindings.findChildViewById(rootView, id);
      if (documentListTitleP310 == null) {
        break missingId;
      }

      id = R.id.labelValueText;
      TextView labelValueText = ViewBindings.findChildViewById(rootView, id);
      if (labelValueText == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no null check applies; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout p2019Root = (ConstraintLayout) rootView;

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

      id = R.id.statusP310;
      ProgressBar statusP310 = ViewBindings.findChildViewById(rootView, id);
      if (statusP310 == null) {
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

      // Argument order must match the constructor's parameter list; the root appears twice, once
      // as rootView and once as p2019Root.
      return new FragmentP2019StatusPageBinding((ConstraintLayout) rootView, applicant,
          applicantIin, container1, containerDocs, containerStatus, date, divider, divider1,
          divider2, documentList, documentListTitleP310, labelValueText, linear2, p2019Root,
          serviceIcon, serviceName, statusP310, statusTitle, toolbar);
    }
    // Example: if only the toolbar is absent, id was last set to R.id.toolbar, so getResourceName
    // yields a name of the form package:id/toolbar, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
