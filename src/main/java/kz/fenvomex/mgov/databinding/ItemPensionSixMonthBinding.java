/*
 * Holds direct references to the nine named children of an inflated item_pension_six_month tree,
 * so callers can fill them without repeated lookups. Both inflate overloads end in bind, which is
 * the only place an instance is built. bind can also wrap a tree that was inflated elsewhere. It
 * returns only after every child is found, which is why all fields can be non-null.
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
import kz.fenvomex.mgov.common.widgets.LabelCustomView;

public final class ItemPensionSixMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelCustomView KNP;

  @NonNull
  public final LabelCustomView datePayment;

  @NonNull
  public final LabelCustomView iinBin;

  @NonNull
  public final LabelCustomView number;

  /**
   * Unlike the eight LabelCustomView rows, this child is a plain TextView.
   */
  @NonNull
  public final TextView pensionMonths;

  @NonNull
  public final LabelCustomView period;

  @NonNull
  public final LabelCustomView recipient;

  @NonNull
  public final LabelCustomView senderName;

  @NonNull
  public final LabelCustomView sum;

  /**
   * Private, so every instance comes from bind with all references already checked.
   */
  private ItemPensionSixMonthBinding(@NonNull LinearLayout rootView, @NonNull LabelCustomView KNP,
      @NonNull LabelCustomView datePayment, @NonNull LabelCustomView iinBin,
      @NonNull LabelCustomView number, @NonNull TextView pensionMonths,
      @NonNull LabelCustomView period, @NonNull LabelCustomView recipient,
      @NonNull LabelCustomView senderName, @NonNull LabelCustomView sum) {
    this.rootView = rootView;
    this.KNP = KNP;
    this.datePayment = datePayment;
    this.iinBin = iinBin;
    this.number = number;
    this.pensionMonths = pensionMonths;
    this.period = period;
    this.recipient = recipient;
    this.senderName = senderName;
    this.sum = sum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPensionSixMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from one, so the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPensionSixMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so parent only supplies LayoutParams and the attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_pension_six_month, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPensionSixMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break id holds the first missing view.
    // For example, if date_payment is absent, KNP has already matched and id is R.id.date_payment.
    missingId: {
      id = R.id.KNP;
      LabelCustomView KNP = ViewBindings.findChildViewById(rootView, id);
      if (KNP == null) {
        break missingId;
      }

      id = R.id.date_payment;
      LabelCustomView datePayment = ViewBindings.findChildViewById(rootView, id);
      if (datePayment == null) {
        break missingId;
      }

      id = R.id.iinBin;
      LabelCustomView iinBin = ViewBindings.findChildViewById(rootView, id);
      if (iinBin == null) {
        break missingId;
      }

      id = R.id.number;
      LabelCustomView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pension_months;
      TextView pensionMonths = ViewBindings.findChildViewById(rootView, id);
      if (pensionMonths == null) {
        break missingId;
      }

      id = R.id.period;
      LabelCustomView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.recipient;
      LabelCustomView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.sender_name;
      LabelCustomView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sum;
      LabelCustomView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all nine children
      // were found.
      return new ItemPensionSixMonthBinding((LinearLayout) rootView, KNP, datePayment, iinBin,
          number, pensionMonths, period, recipient, senderName, sum);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
