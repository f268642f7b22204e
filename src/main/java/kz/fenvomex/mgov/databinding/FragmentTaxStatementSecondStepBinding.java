/*
 * Binds the fragment_tax_statement_second_step layout, which has a ConstraintLayout root, to seven
 * typed view fields. The inflate overloads build the tree and forward its root to bind, which can
 * also be called directly on an existing tree. bind checks the seven ids in a fixed order, stops
 * at the first absent one, and reports it through a NullPointerException with that id's resource
 * name. When all are present, it calls the private constructor, so no instance ever exists with a
 * null field.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.LinkButton;
import kz.fenvomex.mgov.common.widgets.MGovEditText;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentTaxStatementSecondStepBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the very View handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final, written once by the constructor from a lookup that bind has
   * already checked.
   */
  @NonNull
  public final MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar;

  @NonNull
  public final ButtonView fragmentTaxesSecondStepButtonNext;

  @NonNull
  public final RecyclerView layoutTaxFinesClaimReasonRecyclerView;

  @NonNull
  public final LinearLayout reasonBlockAdditionalContainer;

  @NonNull
  public final LinkButton reasonBlockAdditionalPaymentDate;

  @NonNull
  public final MGovEditText reasonBlockAdditionalPaymentNumber;

  @NonNull
  public final TextView taxReasonLabelView;

  /**
   * Only bind calls this, and only after every lookup is non-null, which is what makes the NonNull
   * annotations hold.
   */
  private FragmentTaxStatementSecondStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar,
      @NonNull ButtonView fragmentTaxesSecondStepButtonNext,
      @NonNull RecyclerView layoutTaxFinesClaimReasonRecyclerView,
      @NonNull LinearLayout reasonBlockAdditionalContainer,
      @NonNull LinkButton reasonBlockAdditionalPaymentDate,
      @NonNull MGovEditText reasonBlockAdditionalPaymentNumber,
      @NonNull TextView taxReasonLabelView) {
    this.rootView = rootView;
    this.fragmentTaxFinesOffsetAndRefundToolbar = fragmentTaxFinesOffsetAndRefundToolbar;
    this.fragmentTaxesSecondStepButtonNext = fragmentTaxesSecondStepButtonNext;
    this.layoutTaxFinesClaimReasonRecyclerView = layoutTaxFinesClaimReasonRecyclerView;
    this.reasonBlockAdditionalContainer = reasonBlockAdditionalContainer;
    this.reasonBlockAdditionalPaymentDate = reasonBlockAdditionalPaymentDate;
    this.reasonBlockAdditionalPaymentNumber = reasonBlockAdditionalPaymentNumber;
    this.taxReasonLabelView = taxReasonLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxStatementSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root's layout params and its
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxStatementSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root, not parent. This way bind
    // searches the inflated tree.
    View root = inflater.inflate(R.layout.fragment_tax_statement_second_step, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a true attachToParent with a null parent fails with
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxStatementSecondStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Same toolbar id constant as in the other two step bindings, since R.id values are shared
      // across layouts by name.
      id = R.id.fragment_tax_fines_offset_and_refund_toolbar;
      // The result is cast to the variable's type. A view under this id that is not an MGovToolbar
      // throws ClassCastException here instead of being treated as missing.
      MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxFinesOffsetAndRefundToolbar == null) {
        break missingId;
      }

      // If this button is absent, the toolbar was found, the five later lookups are skipped, and
      // id names fragment_taxes_second_step_button_next in the exception.
      id = R.id.fragment_taxes_second_step_button_next;
      ButtonView fragmentTaxesSecondStepButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxesSecondStepButtonNext == null) {
        break missingId;
      }

      id = R.id.layout_tax_fines_claim_reason_recycler_view;
      RecyclerView layoutTaxFinesClaimReasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxFinesClaimReasonRecyclerView == null) {
        break missingId;
      }

      id = R.id.reason_block_additional_container;
      LinearLayout reasonBlockAdditionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonBlockAdditionalContainer == null) {
        break missingId;
      }

      id = R.id.reason_block_additional_payment_date;
      LinkButton reasonBlockAdditionalPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (reasonBlockAdditionalPaymentDate == null) {
        break missingId;
      }

      id = R.id.reason_block_additional_payment_number;
      MGovEditText reasonBlockAdditionalPaymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (reasonBlockAdditionalPaymentNumber == null) {
        break missingId;
      }

      id = R.id.tax_reason_label_view;
      TextView taxReasonLabelView = ViewBindings.findChildViewById(rootView, id);
      if (taxReasonLabelView == null) {
        break missingId;
      }

      // Reached only when all seven views were found. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentTaxStatementSecondStepBinding((ConstraintLayout) rootView,
          fragmentTaxFinesOffsetAndRefundToolbar, fragmentTaxesSecondStepButtonNext,
          layoutTaxFinesClaimReasonRecyclerView, reasonBlockAdditionalContainer,
          reasonBlockAdditionalPaymentDate, reasonBlockAdditionalPaymentNumber, taxReasonLabelView);
    }
    // Gives "package:type/entry", e.g. "kz.fenvomex.mgov:id/tax_reason_label_view" when that label
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break out of the block, with id left at the first lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
