/*
 * Binds the views of a ConstraintLayout-rooted payment info screen to typed fields: the
 * MGovToolbar, a LinkButton, payment name and status texts, a status description, a change-status
 * text, a status container, two dividers and a status point view. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves all ten children by id in a fixed order,
 * then builds the holder with final references. If any child is absent, it throws an exception
 * that names only the first missing one.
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
import kz.fenvomex.mgov.common.widgets.LinkButton;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentPaymentInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is a ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinkButton from the app's common widgets, so only that class's API is available here.
   */
  @NonNull
  public final LinkButton buttonRefreshOrOpenDocument;

  /**
   * divider, divider2 and viewStatusPoint are typed as plain View. Any styling must go through
   * View methods such as setBackground or setVisibility.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final TextView paymentChangeStatusText;

  /**
   * A LinearLayout container, kept separate from the tvPaymentStatus text it is named alongside.
   */
  @NonNull
  public final LinearLayout paymentStatus;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvStatusDescription;

  @NonNull
  public final View viewStatusPoint;

  private FragmentPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkButton buttonRefreshOrOpenDocument, @NonNull View divider,
      @NonNull View divider2, @NonNull MGovToolbar mGovToolbar,
      @NonNull TextView paymentChangeStatusText, @NonNull LinearLayout paymentStatus,
      @NonNull TextView tvPaymentName, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvStatusDescription, @NonNull View viewStatusPoint) {
    this.rootView = rootView;
    this.buttonRefreshOrOpenDocument = buttonRefreshOrOpenDocument;
    this.divider = divider;
    this.divider2 = divider2;
    this.mGovToolbar = mGovToolbar;
    this.paymentChangeStatusText = paymentChangeStatusText;
    this.paymentStatus = paymentStatus;
    this.tvPaymentName = tvPaymentName;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvStatusDescription = tvStatusDescription;
    this.viewStatusPoint = viewStatusPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, the root is added below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Lookups follow the order of the constructor parameters. For example, with divider2 and
    // viewStatusPoint both missing, the search breaks at divider2 and viewStatusPoint is never
    // looked up.
    missingId: {
      id = R.id.buttonRefreshOrOpenDocument;
      LinkButton buttonRefreshOrOpenDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefreshOrOpenDocument == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.paymentChangeStatusText;
      TextView paymentChangeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (paymentChangeStatusText == null) {
        break missingId;
      }

      id = R.id.paymentStatus;
      LinearLayout paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      TextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusDescription;
      TextView tvStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDescription == null) {
        break missingId;
      }

      id = R.id.viewStatusPoint;
      View viewStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusPoint == null) {
        break missingId;
      }

      // Reached only when every one of the ten lookups returned a view. It throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPaymentInfoBinding((ConstraintLayout) rootView,
          buttonRefreshOrOpenDocument, divider, divider2, mGovToolbar, paymentChangeStatusText,
          paymentStatus, tvPaymentName, tvPaymentStatus, tvStatusDescription, viewStatusPoint);
    }
    // Reports the resource name of the id that broke out of the block, so a layout edit that drops
    // or renames a view fails here with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
