/*
 * Binds a dialog layout whose LinearLayout root also serves as bottomSheet. It holds an inner
 * LinearLayout with the ID root, the bikInfo, iikBankInfo, nameBankInfo, numberReferenceBankInfo
 * and rnnInfo texts, title and five titleBttom texts, four dividers and doneButton. Both inflate
 * overloads lead to bind. bind resolves seventeen child views by ID and takes bottomSheet directly
 * from the root before calling the private constructor. If any ID is absent, bind throws
 * NullPointerException naming it; if the root is not a LinearLayout, the cast throws
 * ClassCastException.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class BankInfoDialogBinding implements ViewBinding {
  /**
   * rootView and bottomSheet are the same LinearLayout; rootView is the one getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bikInfo;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * The dividers are typed as plain View, so any view type with the matching ID is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView iikBankInfo;

  @NonNull
  public final TextView nameBankInfo;

  @NonNull
  public final TextView numberReferenceBankInfo;

  @NonNull
  public final TextView rnnInfo;

  /**
   * root is a descendant LinearLayout with that ID and is not the same view as rootView. The local
   * variable named root in inflate is also a different thing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBttom1;

  @NonNull
  public final TextView titleBttom2;

  @NonNull
  public final TextView titleBttom3;

  @NonNull
  public final TextView titleBttom4;

  @NonNull
  public final TextView titleBttom5;

  /**
   * Private and called only by bind once all eighteen views are in hand, so no field is ever null.
   */
  private BankInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView bikInfo,
      @NonNull LinearLayout bottomSheet, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider5, @NonNull TextView doneButton,
      @NonNull TextView iikBankInfo, @NonNull TextView nameBankInfo,
      @NonNull TextView numberReferenceBankInfo, @NonNull TextView rnnInfo,
      @NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView titleBttom1,
      @NonNull TextView titleBttom2, @NonNull TextView titleBttom3, @NonNull TextView titleBttom4,
      @NonNull TextView titleBttom5) {
    this.rootView = rootView;
    this.bikInfo = bikInfo;
    this.bottomSheet = bottomSheet;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider5 = divider5;
    this.doneButton = doneButton;
    this.iikBankInfo = iikBankInfo;
    this.nameBankInfo = nameBankInfo;
    this.numberReferenceBankInfo = numberReferenceBankInfo;
    this.rnnInfo = rnnInfo;
    this.root = root;
    this.title = title;
    this.titleBttom1 = titleBttom1;
    this.titleBttom2 = titleBttom2;
    this.titleBttom3 = titleBttom3;
    this.titleBttom4 = titleBttom4;
    this.titleBttom5 = titleBttom5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog's own root for bind. The parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.bank_info_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankInfoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching, and a null result breaks out of the block
    // with id pointing at the first missing view in field order. For example, if divider3 is
    // absent, bikInfo, divider1 and divider2 are found, the break happens with id equal to
    // R.id.divider3, and the later views are never searched.
    missingId: {
      id = R.id.bikInfo;
      TextView bikInfo = ViewBindings.findChildViewById(rootView, id);
      if (bikInfo == null) {
        break missingId;
      }

      // bottomSheet is the root itself, taken by cast rather than searched, because the child
      // lookup only examines views below the root. A root that is not a LinearLayout throws
      // ClassCastException here, before any further lookup.
      LinearLayout bottomSheet = (LinearLayout) rootView;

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

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.iikBankInfo;
      TextView iikBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (iikBankInfo == null) {
        break missingId;
      }

      id = R.id.nameBankInfo;
      TextView nameBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (nameBankInfo == null) {
        break missingId;
      }

      id = R.id.numberReferenceBankInfo;
      TextView numberReferenceBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (numberReferenceBankInfo == null) {
        break missingId;
      }

      id = R.id.rnnInfo;
      TextView rnnInfo = ViewBindings.findChildViewById(rootView, id);
      if (rnnInfo == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBttom1;
      TextView titleBttom1 = ViewBindings.findChildViewById(rootView, id);
      if (titleBttom1 == null) {
        break missingId;
      }

      id = R.id.titleBttom2;
      TextView titleBttom2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBttom2 == null) {
        break missingId;
      }

      id = R.id.titleBttom3;
      TextView titleBttom3 = ViewBindings.findChildViewById(rootView, id);
      if (titleBttom3 == null) {
        break missingId;
      }

      id = R.id.titleBttom4;
      TextView titleBttom4 = ViewBindings.findChildViewById(rootView, id);
      if (titleBttom4 == null) {
        break missingId;
      }

      id = R.id.titleBttom5;
      TextView titleBttom5 = ViewBindings.findChildViewById(rootView, id);
      if (titleBttom5 == null) {
        break missingId;
      }

      return new BankInfoDialogBinding((LinearLayout) rootView, bikInfo, bottomSheet, divider1,
          divider2, divider3, divider5, doneButton, iikBankInfo, nameBankInfo,
          numberReferenceBankInfo, rnnInfo, root, title, titleBttom1, titleBttom2, titleBttom3,
          titleBttom4, titleBttom5);
    }
    // The message carries the resource name of the ID left in id, so the log shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
