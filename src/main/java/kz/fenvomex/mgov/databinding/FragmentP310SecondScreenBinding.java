/*
 * Holds typed references to the views of the fragment_p310_second_screen layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which builds the layout and passes it to
 * bind, or from bind on a view tree they already have. The constructor is private, so those are
 * the only ways in. bind looks up twenty-one child views by id in a fixed order. It returns a
 * binding holding all of them, or throws naming the first id it could not find. The fields are
 * final, and getRoot returns the view that was bound.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovEditText;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentP310SecondScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; it is the layout's top
   * view, not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a lookup that passed its null
   * check in bind, so none is null on a built binding. A field name can differ from its resource
   * id, as with btnGenerateXml, found under btn_generate_xml.
   */
  @NonNull
  public final CheckBox agreementCheckView;

  @NonNull
  public final ConstraintLayout btnAddDocumentPay;

  @NonNull
  public final ButtonView btnEvaluate310Second;

  @NonNull
  public final AppCompatButton btnGenerateXml;

  @NonNull
  public final TextView choosedFileName;

  @NonNull
  public final TextView choosedFileTitle;

  @NonNull
  public final TextView conditionPayment;

  @NonNull
  public final TextView conditionPaymentTitle;

  @NonNull
  public final TextView contractText;

  @NonNull
  public final TextView deadlinePayTitle;

  /**
   * Typed as plain View, so bind accepts any view class carrying the divider1 id, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView infoDoc;

  @NonNull
  public final MGovEditText numberDaysDeadline;

  @NonNull
  public final TextView prePayTitle;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recyclerPrePay;

  @NonNull
  public final TextView subjectContactTitle;

  @NonNull
  public final TextView textChooseBtn;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleExecutor;

  @NonNull
  public final MGovToolbar toolbarP310Second;

  /**
   * Private so every instance comes from bind, which has already null-checked each argument; it
   * only stores the references.
   */
  private FragmentP310SecondScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCheckView, @NonNull ConstraintLayout btnAddDocumentPay,
      @NonNull ButtonView btnEvaluate310Second, @NonNull AppCompatButton btnGenerateXml,
      @NonNull TextView choosedFileName, @NonNull TextView choosedFileTitle,
      @NonNull TextView conditionPayment, @NonNull TextView conditionPaymentTitle,
      @NonNull TextView contractText, @NonNull TextView deadlinePayTitle, @NonNull View divider1,
      @NonNull TextView infoDoc, @NonNull MGovEditText numberDaysDeadline,
      @NonNull TextView prePayTitle, @NonNull TextView priceText,
      @NonNull RecyclerView recyclerPrePay, @NonNull TextView subjectContactTitle,
      @NonNull TextView textChooseBtn, @NonNull TextView textTitle, @NonNull TextView titleExecutor,
      @NonNull MGovToolbar toolbarP310Second) {
    this.rootView = rootView;
    this.agreementCheckView = agreementCheckView;
    this.btnAddDocumentPay = btnAddDocumentPay;
    this.btnEvaluate310Second = btnEvaluate310Second;
    this.btnGenerateXml = btnGenerateXml;
    this.choosedFileName = choosedFileName;
    this.choosedFileTitle = choosedFileTitle;
    this.conditionPayment = conditionPayment;
    this.conditionPaymentTitle = conditionPaymentTitle;
    this.contractText = contractText;
    this.deadlinePayTitle = deadlinePayTitle;
    this.divider1 = divider1;
    this.infoDoc = infoDoc;
    this.numberDaysDeadline = numberDaysDeadline;
    this.prePayTitle = prePayTitle;
    this.priceText = priceText;
    this.recyclerPrePay = recyclerPrePay;
    this.subjectContactTitle = subjectContactTitle;
    this.textChooseBtn = textChooseBtn;
    this.textTitle = textTitle;
    this.titleExecutor = titleExecutor;
    this.toolbarP310Second = toolbarP310Second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static FragmentP310SecondScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot create layout params for the root, so the root's
    // layout_ attributes are dropped; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP310SecondScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to produce matching layout
    // params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_p310_second_screen, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is attached before bind runs, so a bind failure leaves it already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP310SecondScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block turns any failed lookup into one jump to the throw after it; reaching the
    // return means all twenty-one views were found.
    missingId: {
      id = R.id.agreementCheckView;
      // If a view with this id exists but is not a CheckBox, the assignment throws
      // ClassCastException before the null check is reached.
      CheckBox agreementCheckView = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckView == null) {
        break missingId;
      }

      id = R.id.btnAddDocumentPay;
      ConstraintLayout btnAddDocumentPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDocumentPay == null) {
        break missingId;
      }

      id = R.id.btnEvaluate310Second;
      ButtonView btnEvaluate310Second = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate310Second == null) {
        break missingId;
      }

      // The id uses underscores while the field does not, so renaming either side means updating
      // this lookup to keep them matched.
      id = R.id.btn_generate_xml;
      AppCompatButton btnGenerateXml = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateXml == null) {
        break missingId;
      }

      id = R.id.choosedFileName;
      TextView choosedFileName = ViewBindings.findChildViewById(rootView, id);
      if (choosedFileName == null) {
        break missingId;
      }

      id = R.id.choosed_file_title;
      TextView choosedFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosedFileTitle == null) {
        break missingId;
      }

      id = R.id.conditionPayment;
      TextView conditionPayment = ViewBindings.findChildViewById(rootView, id);
      if (conditionPayment == null) {
        break missingId;
      }

      id = R.id.conditionPaymentTitle;
      TextView conditionPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionPaymentTitle == null) {
        break missingId;
      }

      id = R.id.contractText;
      TextView contractText = ViewBindings.findChildViewById(rootView, id);
      if (contractText == null) {
        break missingId;
      }

      id = R.id.deadlinePayTitle;
      TextView deadlinePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (deadlinePayTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.infoDoc;
      TextView infoDoc = ViewBindings.findChildViewById(rootView, id);
      if (infoDoc == null) {
        break missingId;
      }

      id = R.id.numberDaysDeadline;
      MGovEditText numberDaysDeadline = ViewBindings.findChildViewById(rootView, id);
      if (numberDaysDeadline == null) {
        break missingId;
      }

      id = R.id.prePayTitle;
      TextView prePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (prePayTitle == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.recyclerPrePay;
      RecyclerView recyclerPrePay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrePay == null) {
        break missingId;
      }

      id = R.id.subjectContactTitle;
      TextView subjectContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectContactTitle == null) {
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

      id = R.id.titleExecutor;
      TextView titleExecutor = ViewBindings.findChildViewById(rootView, id);
      if (titleExecutor == null) {
        break missingId;
      }

      id = R.id.toolbarP310Second;
      MGovToolbar toolbarP310Second = ViewBindings.findChildViewById(rootView, id);
      if (toolbarP310Second == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded; a root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentP310SecondScreenBinding((LinearLayout) rootView, agreementCheckView,
          btnAddDocumentPay, btnEvaluate310Second, btnGenerateXml, choosedFileName,
          choosedFileTitle, conditionPayment, conditionPaymentTitle, contractText,
          deadlinePayTitle, divider1, infoDoc, numberDaysDeadline, prePayTitle, priceText,
          recyclerPrePay, subjectContactTitle, textChooseBtn, textTitle, titleExecutor,
          toolbarP310Second);
    }
    // id still holds the last lookup attempted, which is the one that failed. If
    // agreementCheckView and btn_generate_xml were both absent, only agreementCheckView is
    // reported, because the block exits at the first miss. getResourceName yields the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
