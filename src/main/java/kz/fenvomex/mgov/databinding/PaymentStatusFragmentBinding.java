/*
 * Binds the four views of the payment_status_fragment layout, under a ConstraintLayout root, to
 * final fields. inflate creates the tree, and bind checks each ID in turn, throwing on the first
 * one it cannot find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class PaymentStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView descriptionFailed;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final TextView titleStatus;

  /**
   * Instances are created only by bind, once all four views have been found.
   */
  private PaymentStatusFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeBtn,
      @NonNull TextView descriptionFailed, @NonNull ImageView iconStatus,
      @NonNull TextView titleStatus) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.descriptionFailed = descriptionFailed;
    this.iconStatus = iconStatus;
    this.titleStatus = titleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; attaching is done explicitly below
    // when requested.
    View root = inflater.inflate(R.layout.payment_status_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentStatusFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block with id holding the missing ID, which the code
    // below turns into a resource name.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.description_failed;
      TextView descriptionFailed = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFailed == null) {
        break missingId;
      }

      id = R.id.icon_status;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.title_status;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      // The root cast happens after all four lookups, so a non-ConstraintLayout root fails here
      // with ClassCastException.
      return new PaymentStatusFragmentBinding((ConstraintLayout) rootView, closeBtn,
          descriptionFailed, iconStatus, titleStatus);
    }
    // For example, if icon_status is absent, close_btn and description_failed are found first, and
    // then the message names R.id.icon_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
