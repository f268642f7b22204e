/*
 * Binds the fragment_tax_statement_return_info layout, whose root is a LinearLayout, to fifteen
 * typed view fields. Either inflate overload builds the tree from the layout resource and passes
 * its root to bind, and bind can also be called on a tree built elsewhere. bind resolves each view
 * by id beneath the root in the order the fields are declared, stopping at the first one not
 * found. It builds the binding through the private constructor only after every lookup succeeds;
 * otherwise it throws a NullPointerException carrying the missing id's resource name. The finished
 * object holds no state beyond these final references and does no work after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.DetailCustomView;
import kz.fenvomex.mgov.common.widgets.LinkButton;
import kz.fenvomex.mgov.common.widgets.MGovEditText;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentTaxStatementReturnInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. This root is a LinearLayout, unlike the ConstraintLayout roots
   * of the other two step bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All fifteen public fields are final and set only by the constructor. bind supplies each of
   * them only after confirming it is non-null.
   */
  @NonNull
  public final TextView bankCheckStatus;

  @NonNull
  public final ConstraintLayout bankStatusTextContainer;

  @NonNull
  public final TextView declarationTypeLabel;

  @NonNull
  public final DetailCustomView fragmentP7001IinDetailCustomView;

  @NonNull
  public final MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar;

  @NonNull
  public final ButtonView fragmentTaxesReturnInfoButtonNext;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final LinkButton returnInfoAdditionalBankSelectButton;

  @NonNull
  public final LinearLayout returnInfoAdditionalBanksContainer;

  @NonNull
  public final MGovEditText returnInfoAdditionalBanksIbanEditText;

  @NonNull
  public final LinkButton returnInfoAttachmentButton;

  @NonNull
  public final ButtonView returnInfoBankCheckIbanButton;

  @NonNull
  public final LinearLayout returnInfoMainBanksContainer;

  @NonNull
  public final MGovEditText returnInfoMainBanksIbanEditText;

  @NonNull
  public final LinkButton returnInfoReferenceBankButton;

  /**
   * Private so that only bind, after its null checks, can create an instance. The parameter order
   * matches the field order and the lookup order in bind.
   */
  private FragmentTaxStatementReturnInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankCheckStatus, @NonNull ConstraintLayout bankStatusTextContainer,
      @NonNull TextView declarationTypeLabel,
      @NonNull DetailCustomView fragmentP7001IinDetailCustomView,
      @NonNull MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar,
      @NonNull ButtonView fragmentTaxesReturnInfoButtonNext, @NonNull TextView paymentStatus,
      @NonNull LinkButton returnInfoAdditionalBankSelectButton,
      @NonNull LinearLayout returnInfoAdditionalBanksContainer,
      @NonNull MGovEditText returnInfoAdditionalBanksIbanEditText,
      @NonNull LinkButton returnInfoAttachmentButton,
      @NonNull ButtonView returnInfoBankCheckIbanButton,
      @NonNull LinearLayout returnInfoMainBanksContainer,
      @NonNull MGovEditText returnInfoMainBanksIbanEditText,
      @NonNull LinkButton returnInfoReferenceBankButton) {
    this.rootView = rootView;
    this.bankCheckStatus = bankCheckStatus;
    this.bankStatusTextContainer = bankStatusTextContainer;
    this.declarationTypeLabel = declarationTypeLabel;
    this.fragmentP7001IinDetailCustomView = fragmentP7001IinDetailCustomView;
    this.fragmentTaxFinesOffsetAndRefundToolbar = fragmentTaxFinesOffsetAndRefundToolbar;
    this.fragmentTaxesReturnInfoButtonNext = fragmentTaxesReturnInfoButtonNext;
    this.paymentStatus = paymentStatus;
    this.returnInfoAdditionalBankSelectButton = returnInfoAdditionalBankSelectButton;
    this.returnInfoAdditionalBanksContainer = returnInfoAdditionalBanksContainer;
    this.returnInfoAdditionalBanksIbanEditText = returnInfoAdditionalBanksIbanEditText;
    this.returnInfoAttachmentButton = returnInfoAttachmentButton;
    this.returnInfoBankCheckIbanButton = returnInfoBankCheckIbanButton;
    this.returnInfoMainBanksContainer = returnInfoMainBanksContainer;
    this.returnInfoMainBanksIbanEditText = returnInfoMainBanksIbanEditText;
    this.returnInfoReferenceBankButton = returnInfoReferenceBankButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type in place of the plain View the ViewBinding contract allows, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentTaxStatementReturnInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent params and must
    // be attached by the caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxStatementReturnInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater read layout params from
    // parent yet return the layout's root itself. Passing true would make inflate return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_tax_statement_return_info, parent, false);
    if (attachToParent) {
      // Attachment happens here, after inflation, so parent must be non-null whenever
      // attachToParent is true, otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxStatementReturnInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first failure wins. If bankCheckStatus is absent,
      // none of the other fourteen lookups run and id stays R.id.bankCheckStatus.
      id = R.id.bankCheckStatus;
      // The target type comes from the declared variable. A view of another class with this id
      // fails at this assignment with ClassCastException rather than reaching the null check.
      TextView bankCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (bankCheckStatus == null) {
        break missingId;
      }

      id = R.id.bankStatusTextContainer;
      ConstraintLayout bankStatusTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankStatusTextContainer == null) {
        break missingId;
      }

      // R.id constants are shared by name across layouts, so this is the same id value that the
      // first-step binding looks up for its label.
      id = R.id.declaration_type_label;
      TextView declarationTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (declarationTypeLabel == null) {
        break missingId;
      }

      id = R.id.fragment_p7001_iin_detail_custom_view;
      DetailCustomView fragmentP7001IinDetailCustomView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentP7001IinDetailCustomView == null) {
        break missingId;
      }

      // This toolbar id is the same constant used by the first-step and second-step bindings, so
      // the three layouts share one id for their toolbars.
      id = R.id.fragment_tax_fines_offset_and_refund_toolbar;
      MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxFinesOffsetAndRefundToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_taxes_return_info_button_next;
      ButtonView fragmentTaxesReturnInfoButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxesReturnInfoButtonNext == null) {
        break missingId;
      }

      id = R.id.paymentStatus;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.return_info_additional_bank_select_button;
      LinkButton returnInfoAdditionalBankSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoAdditionalBankSelectButton == null) {
        break missingId;
      }

      id = R.id.return_info_additional_banks_container;
      LinearLayout returnInfoAdditionalBanksContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoAdditionalBanksContainer == null) {
        break missingId;
      }

      // The additional and main IBAN fields are both MGovEditText, told apart only by their
      // distinct ids, so each must keep a unique id in the layout.
      id = R.id.return_info_additional_banks_iban_edit_text;
      MGovEditText returnInfoAdditionalBanksIbanEditText = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoAdditionalBanksIbanEditText == null) {
        break missingId;
      }

      id = R.id.return_info_attachment_button;
      LinkButton returnInfoAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoAttachmentButton == null) {
        break missingId;
      }

      id = R.id.return_info_bank_check_iban_button;
      ButtonView returnInfoBankCheckIbanButton = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoBankCheckIbanButton == null) {
        break missingId;
      }

      id = R.id.return_info_main_banks_container;
      LinearLayout returnInfoMainBanksContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoMainBanksContainer == null) {
        break missingId;
      }

      id = R.id.return_info_main_banks_iban_edit_text;
      MGovEditText returnInfoMainBanksIbanEditText = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoMainBanksIbanEditText == null) {
        break missingId;
      }

      id = R.id.return_info_reference_bank_button;
      LinkButton returnInfoReferenceBankButton = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoReferenceBankButton == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it runs only after the lookups,
      // so a missing view is reported first.
      return new FragmentTaxStatementReturnInfoBinding((LinearLayout) rootView, bankCheckStatus,
          bankStatusTextContainer, declarationTypeLabel, fragmentP7001IinDetailCustomView,
          fragmentTaxFinesOffsetAndRefundToolbar, fragmentTaxesReturnInfoButtonNext, paymentStatus,
          returnInfoAdditionalBankSelectButton, returnInfoAdditionalBanksContainer,
          returnInfoAdditionalBanksIbanEditText, returnInfoAttachmentButton,
          returnInfoBankCheckIbanButton, returnInfoMainBanksContainer,
          returnInfoMainBanksIbanEditText, returnInfoReferenceBankButton);
    }
    // Resolves the failed id to "package:type/entry", e.g.
    // "kz.fenvomex.mgov:id/return_info_main_banks_iban_edit_text" when that field is absent. An id
    // with no resource throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, because the block always returns otherwise. id then holds the first
    // id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
