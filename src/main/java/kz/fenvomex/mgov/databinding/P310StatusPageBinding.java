/*
 * Gives typed access to the eighteen required child views of the p310_status_page layout, whose
 * outer view must be a ConstraintLayout. The inflate overloads create that layout and pass it to
 * bind. bind resolves each id in turn under the root and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. The constructor runs only when all eighteen
 * lookups succeed, so every public field of a built instance is final and non-null. Unlike the
 * dialog bindings beside it, no field here aliases the root.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class P310StatusPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applicant;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final LinearLayout containerDocs;

  @NonNull
  public final ConstraintLayout containerStatus;

  @NonNull
  public final TextView date;

  /**
   * divider, divider1 and divider2 are typed as plain View, so code using them gets only View
   * methods unless it casts.
   */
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
   * Private constructor. Its argument order matches the call at the end of bind, so adding or
   * removing a view means changing both places together.
   */
  private P310StatusPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applicant,
      @NonNull AppCompatButton btnSubscribe, @NonNull ConstraintLayout container1,
      @NonNull LinearLayout containerDocs, @NonNull ConstraintLayout containerStatus,
      @NonNull TextView date, @NonNull View divider, @NonNull View divider1, @NonNull View divider2,
      @NonNull LinearLayout documentList, @NonNull TextView documentListTitleP310,
      @NonNull TextView labelValueText, @NonNull LinearLayout linear2, @NonNull ImageView serviceIcon,
      @NonNull TextView serviceName, @NonNull ProgressBar statusP310,
      @NonNull TextView statusTitle, @NonNull MGovToolbar toolbar) {
    this.rootView = rootView;
    this.applicant = applicant;
    this.btnSubscribe = btnSubscribe;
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
  public static P310StatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container. The view is created without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P310StatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so parent only supplies layout params.
    // When the flag is true, the attach happens through addView and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.p310_status_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P310StatusPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value is still available after a
    // break and can name the missing view.
    int id;
    // Checks run in declaration order from applicant to toolbar. When several ids are missing,
    // only the first in this order is reported; for example, if both date and toolbar are absent,
    // the message names date.
    missingId: {
      id = R.id.applicant;
      TextView applicant = ViewBindings.findChildViewById(rootView, id);
      if (applicant == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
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

      // Several layout ids here use underscores while the fields use camelCase, so renaming an id
      // in the layout means changing the R.id reference on these lines, not the field names.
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

      // The root cast is deferred to this point. A root that is not a ConstraintLayout is
      // therefore detected only after all eighteen lookups succeed, and it surfaces as a
      // ClassCastException.
      return new P310StatusPageBinding((ConstraintLayout) rootView, applicant, btnSubscribe,
          container1, containerDocs, containerStatus, date, divider, divider1, divider2,
          documentList, documentListTitleP310, labelValueText, linear2, serviceIcon, serviceName,
          statusP310, statusTitle, toolbar);
    }
    // Converts the failing id into its resource name so the exception identifies which view the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
