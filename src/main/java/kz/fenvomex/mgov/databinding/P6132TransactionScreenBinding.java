/*
 * Gives typed access to the payment-entry views of the p6132_transaction_screen layout. inflate
 * creates the tree and delegates to bind. bind resolves nine required children by ID, or stops at
 * the first absent one and throws with its resource name. The fields are fixed at construction, so
 * the binding must be recreated whenever a new tree is inflated.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class P6132TransactionScreenBinding implements ViewBinding {
  /**
   * This view is the cast root, and getRoot hands it out. The layout's top element must be a
   * ConstraintLayout, or bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralSelectorButton btnChooseTypePayment;

  @NonNull
  public final AppCompatButton btnSumbit;

  @NonNull
  public final TextView clickableStatusCheck;

  @NonNull
  public final EditText inputTextCardData;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout statusTextContainer;

  @NonNull
  public final TextView titleBnak;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Every argument comes from a successful lookup in bind, which is the only caller of this
   * private constructor.
   */
  private P6132TransactionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralSelectorButton btnChooseTypePayment, @NonNull AppCompatButton btnSumbit,
      @NonNull TextView clickableStatusCheck, @NonNull EditText inputTextCardData,
      @NonNull TextView paymentStatus, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout statusTextContainer, @NonNull TextView titleBnak,
      @NonNull MGovToolbar toolbar) {
    this.rootView = rootView;
    this.btnChooseTypePayment = btnChooseTypePayment;
    this.btnSumbit = btnSumbit;
    this.clickableStatusCheck = clickableStatusCheck;
    this.inputTextCardData = inputTextCardData;
    this.paymentStatus = paymentStatus;
    this.progress = progress;
    this.statusTextContainer = statusTextContainer;
    this.titleBnak = titleBnak;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P6132TransactionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached and without parent-derived layout parameters; the caller is
    // responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P6132TransactionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is deliberately not given to the inflater; attaching is done
    // separately below, so the root view is what gets bound in both cases.
    View root = inflater.inflate(R.layout.p6132_transaction_screen, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P6132TransactionScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step first stores its ID in id, so breaking out of this block leaves behind the ID
    // whose lookup failed.
    missingId: {
      id = R.id.btn_choose_type_payment;
      // If the first lookup fails, id is R.id.btn_choose_type_payment and no later view is
      // searched.
      GeneralSelectorButton btnChooseTypePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseTypePayment == null) {
        break missingId;
      }

      id = R.id.btn_sumbit;
      AppCompatButton btnSumbit = ViewBindings.findChildViewById(rootView, id);
      if (btnSumbit == null) {
        break missingId;
      }

      id = R.id.clickableStatusCheck;
      TextView clickableStatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (clickableStatusCheck == null) {
        break missingId;
      }

      id = R.id.inputTextCardData;
      EditText inputTextCardData = ViewBindings.findChildViewById(rootView, id);
      if (inputTextCardData == null) {
        break missingId;
      }

      id = R.id.paymentStatus;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusTextContainer;
      ConstraintLayout statusTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusTextContainer == null) {
        break missingId;
      }

      id = R.id.titleBnak;
      TextView titleBnak = ViewBindings.findChildViewById(rootView, id);
      if (titleBnak == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type would be.
      return new P6132TransactionScreenBinding((ConstraintLayout) rootView, btnChooseTypePayment,
          btnSumbit, clickableStatusCheck, inputTextCardData, paymentStatus, progress,
          statusTextContainer, titleBnak, toolbar);
    }
    // For example, a tree lacking titleBnak passes the first seven lookups, fails on titleBnak,
    // and reports the resource name for R.id.titleBnak.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
