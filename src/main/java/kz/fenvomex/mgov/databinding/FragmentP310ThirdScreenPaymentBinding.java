/*
 * Holds typed references to the views of the fragment_p310_third_screen_payment layout, whose root
 * is a ConstraintLayout. inflate builds the layout, attaches it by hand if asked, and hands it to
 * bind. bind looks up fifteen child views by id in a fixed order and returns a binding only when
 * all are present; otherwise it throws naming the first missing id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentP310ThirdScreenPaymentBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind and returned by getRoot; it is never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAddDocumentPay;

  @NonNull
  public final ButtonView btnEvaluate310Third;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final TextView choosedFileName;

  @NonNull
  public final TextView choosedFileTitle;

  @NonNull
  public final LinearLayout containerDocument;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * fileReference and onlinePayment are each looked up from the root, apart from radioGroup, so
   * bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton fileReference;

  @NonNull
  public final RadioButton onlinePayment;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textChooseBtn;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleTypePayment;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Private so every instance comes from bind after all fifteen lookups passed their null checks;
   * it only stores references.
   */
  private FragmentP310ThirdScreenPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddDocumentPay, @NonNull ButtonView btnEvaluate310Third,
      @NonNull AppCompatButton btnPay, @NonNull TextView choosedFileName,
      @NonNull TextView choosedFileTitle, @NonNull LinearLayout containerDocument,
      @NonNull View divider1, @NonNull View divider2, @NonNull RadioButton fileReference,
      @NonNull RadioButton onlinePayment, @NonNull RadioGroup radioGroup,
      @NonNull TextView textChooseBtn, @NonNull TextView textTitle,
      @NonNull TextView titleTypePayment, @NonNull MGovToolbar toolbar) {
    this.rootView = rootView;
    this.btnAddDocumentPay = btnAddDocumentPay;
    this.btnEvaluate310Third = btnEvaluate310Third;
    this.btnPay = btnPay;
    this.choosedFileName = choosedFileName;
    this.choosedFileTitle = choosedFileTitle;
    this.containerDocument = containerDocument;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.fileReference = fileReference;
    this.onlinePayment = onlinePayment;
    this.radioGroup = radioGroup;
    this.textChooseBtn = textChooseBtn;
    this.textTitle = textTitle;
    this.titleTypePayment = titleTypePayment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP310ThirdScreenPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped, since LayoutInflater has no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP310ThirdScreenPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so parent only shapes the layout params; attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_p310_third_screen_payment, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException. The view is
    // added before bind, so a later bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP310ThirdScreenPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw below; falling through to the return
    // means every view was found.
    missingId: {
      id = R.id.btnAddDocumentPay;
      ConstraintLayout btnAddDocumentPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDocumentPay == null) {
        break missingId;
      }

      id = R.id.btnEvaluate310Third;
      ButtonView btnEvaluate310Third = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate310Third == null) {
        break missingId;
      }

      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.choosedFileName;
      TextView choosedFileName = ViewBindings.findChildViewById(rootView, id);
      if (choosedFileName == null) {
        break missingId;
      }

      // Underscored id against a camelCase field; both names must change together to keep the
      // lookup matching.
      id = R.id.choosed_file_title;
      TextView choosedFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosedFileTitle == null) {
        break missingId;
      }

      id = R.id.containerDocument;
      LinearLayout containerDocument = ViewBindings.findChildViewById(rootView, id);
      if (containerDocument == null) {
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

      id = R.id.fileReference;
      // A view with this id that is not a RadioButton makes the assignment throw
      // ClassCastException before the null check.
      RadioButton fileReference = ViewBindings.findChildViewById(rootView, id);
      if (fileReference == null) {
        break missingId;
      }

      id = R.id.onlinePayment;
      RadioButton onlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayment == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textChooseBtn;
      TextView textChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (textChooseBtn == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleTypePayment;
      TextView titleTypePayment = ViewBindings.findChildViewById(rootView, id);
      if (titleTypePayment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a ConstraintLayout throws ClassCastException
      // here, not the missing-view exception.
      return new FragmentP310ThirdScreenPaymentBinding((ConstraintLayout) rootView,
          btnAddDocumentPay, btnEvaluate310Third, btnPay, choosedFileName, choosedFileTitle,
          containerDocument, divider1, divider2, fileReference, onlinePayment, radioGroup,
          textChooseBtn, textTitle, titleTypePayment, toolbar);
    }
    // id holds the lookup that failed. If containerDocument and toolbar were both absent, the
    // message names only containerDocument, the earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
