/*
 * Turns the fragment_tax_statement_set_info layout into one object of typed view references. A
 * screen can then reach its label, toolbar, next button, payment type list, link buttons,
 * receiverIinBinEditText and receiver name text without doing its own id lookups. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order. It either builds the
 * object with all ten references set or throws on the first one that is absent. No state is kept
 * beyond the final fields set once by the private constructor.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.LinkButton;
import kz.fenvomex.mgov.common.widgets.MGovEditText;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentTaxStatementSetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView declarationTypeLabel;

  @NonNull
  public final MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar;

  @NonNull
  public final ButtonView fragmentTaxesSetInfoButtonNext;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns, and changes made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout layoutTaxFinesCreditInfoContainer;

  @NonNull
  public final RecyclerView paymentTypeRecyclerView;

  @NonNull
  public final LinkButton receiverBudgetClassificationButton;

  @NonNull
  public final LinkButton receiverGosDohodButton;

  @NonNull
  public final MGovEditText receiverIinBinEditText;

  @NonNull
  public final TextView receiverNameTextView;

  /**
   * Private, so bind is the only way to get an instance; it only stores the references it is given
   * and checks none of them.
   */
  private FragmentTaxStatementSetInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView declarationTypeLabel,
      @NonNull MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar,
      @NonNull ButtonView fragmentTaxesSetInfoButtonNext,
      @NonNull LinearLayout layoutTaxFinesCreditInfoContainer,
      @NonNull RecyclerView paymentTypeRecyclerView,
      @NonNull LinkButton receiverBudgetClassificationButton,
      @NonNull LinkButton receiverGosDohodButton, @NonNull MGovEditText receiverIinBinEditText,
      @NonNull TextView receiverNameTextView) {
    this.rootView = rootView;
    this.declarationTypeLabel = declarationTypeLabel;
    this.fragmentTaxFinesOffsetAndRefundToolbar = fragmentTaxFinesOffsetAndRefundToolbar;
    this.fragmentTaxesSetInfoButtonNext = fragmentTaxesSetInfoButtonNext;
    this.layoutTaxFinesCreditInfoContainer = layoutTaxFinesCreditInfoContainer;
    this.paymentTypeRecyclerView = paymentTypeRecyclerView;
    this.receiverBudgetClassificationButton = receiverBudgetClassificationButton;
    this.receiverGosDohodButton = receiverGosDohodButton;
    this.receiverIinBinEditText = receiverIinBinEditText;
    this.receiverNameTextView = receiverNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against a
   * container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static FragmentTaxStatementSetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxStatementSetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so the
    // parent still supplies layout params while bind receives the inflated root rather than the
    // parent. When attachToParent is true, parent must be non-null or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tax_statement_set_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eight lookups in field order over the root's descendants; the first missing view ends the
   * search, so only that one is named even if several are absent.
   */
  @NonNull
  public static FragmentTaxStatementSetInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves this block and skips the return below, falling through to the error path
    // with id still holding the id that failed.
    missingId: {
      id = R.id.declaration_type_label;
      TextView declarationTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (declarationTypeLabel == null) {
        break missingId;
      }

      id = R.id.fragment_tax_fines_offset_and_refund_toolbar;
      MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxFinesOffsetAndRefundToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_taxes_set_info_button_next;
      ButtonView fragmentTaxesSetInfoButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxesSetInfoButtonNext == null) {
        break missingId;
      }

      // Uses the root instead of a lookup; the cast throws ClassCastException if the layout root
      // is not a LinearLayout, before the remaining lookups run.
      LinearLayout layoutTaxFinesCreditInfoContainer = (LinearLayout) rootView;

      id = R.id.payment_type_recycler_view;
      RecyclerView paymentTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.receiver_budget_classification_button;
      LinkButton receiverBudgetClassificationButton = ViewBindings.findChildViewById(rootView, id);
      if (receiverBudgetClassificationButton == null) {
        break missingId;
      }

      id = R.id.receiver_gos_dohod_button;
      LinkButton receiverGosDohodButton = ViewBindings.findChildViewById(rootView, id);
      if (receiverGosDohodButton == null) {
        break missingId;
      }

      id = R.id.receiver_iin_bin_edit_text;
      MGovEditText receiverIinBinEditText = ViewBindings.findChildViewById(rootView, id);
      if (receiverIinBinEditText == null) {
        break missingId;
      }

      id = R.id.receiver_name_text_view;
      TextView receiverNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every reference passed here is non-null.
      return new FragmentTaxStatementSetInfoBinding((LinearLayout) rootView, declarationTypeLabel,
          fragmentTaxFinesOffsetAndRefundToolbar, fragmentTaxesSetInfoButtonNext,
          layoutTaxFinesCreditInfoContainer, paymentTypeRecyclerView,
          receiverBudgetClassificationButton, receiverGosDohodButton, receiverIinBinEditText,
          receiverNameTextView);
    }
    // getResourceName gives the full name, e.g. "kz.fenvomex.mgov:id/receiver_name_text_view", so
    // the message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks a required id; for example, a
    // layout without receiver_name_text_view fails here after the first seven lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
