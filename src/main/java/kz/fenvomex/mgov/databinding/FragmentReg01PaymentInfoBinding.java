/*
 * Binds the fragment_reg01_payment_info layout, a RelativeLayout root holding five LabelCustomView
 * fields, two dividers, a back icon, a button and two text views, to final fields. The inflate
 * overloads create the tree and pass it to bind, which resolves every child by ID and either
 * returns a complete binding or throws. Since no field can be null after construction, callers can
 * use any of them directly once inflate or bind has returned.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;

public final class FragmentReg01PaymentInfoBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout; getRoot returns it, and it is what a fragment hands
   * back as its content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LabelCustomView amount;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final LabelCustomView kbk;

  @NonNull
  public final LabelCustomView kno;

  @NonNull
  public final LabelCustomView knp;

  @NonNull
  public final AppCompatButton nextBnt;

  @NonNull
  public final LabelCustomView payerName;

  @NonNull
  public final AppCompatTextView serviceTitle;

  @NonNull
  public final AppCompatTextView title;

  private FragmentReg01PaymentInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LabelCustomView amount, @NonNull AppCompatImageView backIcon, @NonNull View divider,
      @NonNull View divider1, @NonNull LabelCustomView kbk, @NonNull LabelCustomView kno,
      @NonNull LabelCustomView knp, @NonNull AppCompatButton nextBnt,
      @NonNull LabelCustomView payerName, @NonNull AppCompatTextView serviceTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.backIcon = backIcon;
    this.divider = divider;
    this.divider1 = divider1;
    this.kbk = kbk;
    this.kno = kno;
    this.knp = knp;
    this.nextBnt = nextBnt;
    this.payerName = payerName;
    this.serviceTitle = serviceTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and nothing is
   * attached.
   */
  @NonNull
  public static FragmentReg01PaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReg01PaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root rather than the
    // parent, which bind needs; the optional addView then attaches it, and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reg01_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReg01PaymentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The searches run in a fixed order, amount through title, and stop at the first view that is
    // missing. Because id is assigned before each search, the failure path below reports exactly
    // that view: if kbk and title are both absent, only kbk is named.
    missingId: {
      id = R.id.amount;
      LabelCustomView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.kbk;
      LabelCustomView kbk = ViewBindings.findChildViewById(rootView, id);
      if (kbk == null) {
        break missingId;
      }

      id = R.id.kno;
      LabelCustomView kno = ViewBindings.findChildViewById(rootView, id);
      if (kno == null) {
        break missingId;
      }

      id = R.id.knp;
      LabelCustomView knp = ViewBindings.findChildViewById(rootView, id);
      if (knp == null) {
        break missingId;
      }

      id = R.id.next_bnt;
      AppCompatButton nextBnt = ViewBindings.findChildViewById(rootView, id);
      if (nextBnt == null) {
        break missingId;
      }

      id = R.id.payerName;
      LabelCustomView payerName = ViewBindings.findChildViewById(rootView, id);
      if (payerName == null) {
        break missingId;
      }

      id = R.id.service_title;
      AppCompatTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast needs the layout's root to be a
      // RelativeLayout.
      return new FragmentReg01PaymentInfoBinding((RelativeLayout) rootView, amount, backIcon,
          divider, divider1, kbk, kno, knp, nextBnt, payerName, serviceTitle, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for instance ending
    // in id/next_bnt, so the exception names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
