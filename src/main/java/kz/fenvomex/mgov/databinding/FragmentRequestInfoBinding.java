/*
 * Binds the fragment_request_info layout, a ConstraintLayout root holding buttons, text views,
 * layouts, a scroll view, a progress bar and a toolbar, to final fields. The inflate overloads
 * inflate the layout and call bind; bind searches for each child in a fixed order, fails on the
 * first one missing, and otherwise builds one binding in which no field is null. One field,
 * rootRequestHistory, is not searched for at all but is the root view itself, so a layout whose
 * root has that ID binds it without a lookup.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.LinkButton;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentRequestInfoBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object as rootRequestHistory.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView btnGoToService;

  @NonNull
  public final ButtonView btnOpenStatus;

  @NonNull
  public final LinkButton buttonRefreshOrOpenDocument;

  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final ConstraintLayout contentButtonReg;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView historyChangeStatusText;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout requestStatus;

  /**
   * Set from the root itself rather than a child lookup, so it always refers to the same view as
   * rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout rootRequestHistory;

  @NonNull
  public final ButtonView signRegBtn;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvAppealDate;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvIin;

  @NonNull
  public final TextView tvRequestName;

  @NonNull
  public final TextView tvRequestStatus;

  @NonNull
  public final View viewStatusPoint;

  private FragmentRequestInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView btnGoToService, @NonNull ButtonView btnOpenStatus,
      @NonNull LinkButton buttonRefreshOrOpenDocument, @NonNull ButtonView buttonView,
      @NonNull ConstraintLayout contentButtonReg, @NonNull ScrollView contentView,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView historyChangeStatusText,
      @NonNull LinearLayout layoutStatus, @NonNull MGovToolbar mGovToolbar,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout requestStatus,
      @NonNull ConstraintLayout rootRequestHistory, @NonNull ButtonView signRegBtn,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView tvAppealDate,
      @NonNull TextView tvFullName, @NonNull TextView tvIin, @NonNull TextView tvRequestName,
      @NonNull TextView tvRequestStatus, @NonNull View viewStatusPoint) {
    this.rootView = rootView;
    this.btnGoToService = btnGoToService;
    this.btnOpenStatus = btnOpenStatus;
    this.buttonRefreshOrOpenDocument = buttonRefreshOrOpenDocument;
    this.buttonView = buttonView;
    this.contentButtonReg = contentButtonReg;
    this.contentView = contentView;
    this.divider = divider;
    this.divider2 = divider2;
    this.historyChangeStatusText = historyChangeStatusText;
    this.layoutStatus = layoutStatus;
    this.mGovToolbar = mGovToolbar;
    this.progressBar = progressBar;
    this.requestStatus = requestStatus;
    this.rootRequestHistory = rootRequestHistory;
    this.signRegBtn = signRegBtn;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.tvAppealDate = tvAppealDate;
    this.tvFullName = tvFullName;
    this.tvIin = tvIin;
    this.tvRequestName = tvRequestName;
    this.tvRequestStatus = tvRequestStatus;
    this.viewStatusPoint = viewStatusPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no container layout parameters and stays unattached.
   */
  @NonNull
  public static FragmentRequestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, whatever the
    // parent; the manual addView follows only when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order runs from btn_go_to_service to viewStatusPoint, and id is updated before
    // each search, so a break leaves id naming the first missing view. For example, if progressBar
    // and tvIin were both absent, the lookups up to requestStatus are skipped over only after
    // progressBar fails, and the exception names progressBar; tvIin is never reached.
    missingId: {
      id = R.id.btn_go_to_service;
      ButtonView btnGoToService = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToService == null) {
        break missingId;
      }

      id = R.id.btnOpenStatus;
      ButtonView btnOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenStatus == null) {
        break missingId;
      }

      id = R.id.buttonRefreshOrOpenDocument;
      LinkButton buttonRefreshOrOpenDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefreshOrOpenDocument == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.contentButtonReg;
      ConstraintLayout contentButtonReg = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonReg == null) {
        break missingId;
      }

      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.historyChangeStatusText;
      TextView historyChangeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (historyChangeStatusText == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.requestStatus;
      LinearLayout requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      // No ID is assigned or searched here: the root is the view of this name, so this step cannot
      // fail and id still holds the previous lookup's value. A non-ConstraintLayout root throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout rootRequestHistory = (ConstraintLayout) rootView;

      // Lookups resume after the root step; a failure from here on is reported through the IDs set
      // below, not through anything about rootRequestHistory.
      id = R.id.signRegBtn;
      ButtonView signRegBtn = ViewBindings.findChildViewById(rootView, id);
      if (signRegBtn == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tvAppealDate;
      TextView tvAppealDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealDate == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvIin;
      TextView tvIin = ViewBindings.findChildViewById(rootView, id);
      if (tvIin == null) {
        break missingId;
      }

      id = R.id.tvRequestName;
      TextView tvRequestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestName == null) {
        break missingId;
      }

      id = R.id.tvRequestStatus;
      TextView tvRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestStatus == null) {
        break missingId;
      }

      id = R.id.viewStatusPoint;
      View viewStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusPoint == null) {
        break missingId;
      }

      // Reached only when every search above returned a view; the root is passed twice, once as
      // rootView and once as rootRequestHistory.
      return new FragmentRequestInfoBinding((ConstraintLayout) rootView, btnGoToService, btnOpenStatus,
          buttonRefreshOrOpenDocument, buttonView, contentButtonReg, contentView, divider, divider2,
          historyChangeStatusText, layoutStatus, mGovToolbar, progressBar, requestStatus,
          rootRequestHistory, signRegBtn, textView12, textView14, tvAppealDate, tvFullName, tvIin,
          tvRequestName, tvRequestStatus, viewStatusPoint);
    }
    // The numeric ID left in id is resolved to its package:type/entry resource name, for instance
    // ending in id/tvRequestStatus, so the exception states which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
