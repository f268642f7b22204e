/*
 * Turns the fragment_tax_statement_source layout into one object of typed view references: a
 * label, toolbar, request button, payment type list, sourceAmountEditText and two link buttons.
 * Both inflate overloads pass the inflated root to bind, which looks up each of seven children by
 * id in field order. It either builds the object or throws on the first absent one. Unlike the
 * set-info binding, every field here except the root comes from a lookup, so the root is exposed
 * only through getRoot.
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

public final class FragmentTaxStatementSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView declarationTypeLabel;

  @NonNull
  public final MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar;

  @NonNull
  public final ButtonView fragmentTaxesRequestFeatureButton;

  @NonNull
  public final RecyclerView paymentTypeRecyclerView;

  @NonNull
  public final MGovEditText sourceAmountEditText;

  @NonNull
  public final LinkButton sourceBudgetClassificationButton;

  @NonNull
  public final LinkButton sourceGosDohodButton;

  /**
   * Private; bind is the only caller and has already null-checked each argument.
   */
  private FragmentTaxStatementSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView declarationTypeLabel,
      @NonNull MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar,
      @NonNull ButtonView fragmentTaxesRequestFeatureButton,
      @NonNull RecyclerView paymentTypeRecyclerView, @NonNull MGovEditText sourceAmountEditText,
      @NonNull LinkButton sourceBudgetClassificationButton,
      @NonNull LinkButton sourceGosDohodButton) {
    this.rootView = rootView;
    this.declarationTypeLabel = declarationTypeLabel;
    this.fragmentTaxFinesOffsetAndRefundToolbar = fragmentTaxFinesOffsetAndRefundToolbar;
    this.fragmentTaxesRequestFeatureButton = fragmentTaxesRequestFeatureButton;
    this.paymentTypeRecyclerView = paymentTypeRecyclerView;
    this.sourceAmountEditText = sourceAmountEditText;
    this.sourceBudgetClassificationButton = sourceBudgetClassificationButton;
    this.sourceGosDohodButton = sourceGosDohodButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxStatementSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view comes back detached and its root layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxStatementSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the view is added afterwards so bind gets
    // the inflated root. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tax_statement_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first of the seven lookups that returns null; references found before it are
   * dropped, since nothing is stored until the constructor call.
   */
  @NonNull
  public static FragmentTaxStatementSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the lines after this block, where id names
    // the view that was missing.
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

      id = R.id.fragment_taxes_request_feature_button;
      ButtonView fragmentTaxesRequestFeatureButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxesRequestFeatureButton == null) {
        break missingId;
      }

      id = R.id.payment_type_recycler_view;
      RecyclerView paymentTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.source_amount_edit_text;
      MGovEditText sourceAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (sourceAmountEditText == null) {
        break missingId;
      }

      id = R.id.source_budget_classification_button;
      LinkButton sourceBudgetClassificationButton = ViewBindings.findChildViewById(rootView, id);
      if (sourceBudgetClassificationButton == null) {
        break missingId;
      }

      id = R.id.source_gos_dohod_button;
      LinkButton sourceGosDohodButton = ViewBindings.findChildViewById(rootView, id);
      if (sourceGosDohodButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, and only after all lookups have passed.
      return new FragmentTaxStatementSourceBinding((LinearLayout) rootView, declarationTypeLabel,
          fragmentTaxFinesOffsetAndRefundToolbar, fragmentTaxesRequestFeatureButton,
          paymentTypeRecyclerView, sourceAmountEditText, sourceBudgetClassificationButton,
          sourceGosDohodButton);
    }
    // The message carries the full resource name, e.g.
    // "kz.fenvomex.mgov:id/source_gos_dohod_button".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing, say, source_amount_edit_text fails here after four successful lookups:
    // label, toolbar, request button and payment type list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
