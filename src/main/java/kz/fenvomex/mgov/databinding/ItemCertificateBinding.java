/*
 * Gives typed access to the item_certificate layout: a LinearLayout root containing a
 * ConstraintLayout, two TextViews and two ImageViews. Inflation goes through inflate, which hands
 * the new tree to bind. bind resolves the five children by id in a fixed order and constructs the
 * holder only once all of them are present. The private constructor stores each reference in a
 * final field, so a binding never changes which views it points at.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout authCertificateView;

  @NonNull
  public final TextView edsTitle;

  @NonNull
  public final ImageView keyIcon;

  @NonNull
  public final TextView owner;

  @NonNull
  public final ImageView rightChevron;

  private ItemCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout authCertificateView, @NonNull TextView edsTitle,
      @NonNull ImageView keyIcon, @NonNull TextView owner, @NonNull ImageView rightChevron) {
    this.rootView = rootView;
    this.authCertificateView = authCertificateView;
    this.edsTitle = edsTitle;
    this.keyIcon = keyIcon;
    this.owner = owner;
    this.rightChevron = rightChevron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout parameters matching the
    // parent's type; the manual addView that follows is the only attachment.
    View root = inflater.inflate(R.layout.item_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks run in declaration order, so when several views are absent the exception names the
    // first of auth_certificate_view, eds_title, key_icon, owner and right_chevron that fails.
    missingId: {
      id = R.id.auth_certificate_view;
      ConstraintLayout authCertificateView = ViewBindings.findChildViewById(rootView, id);
      if (authCertificateView == null) {
        break missingId;
      }

      id = R.id.eds_title;
      TextView edsTitle = ViewBindings.findChildViewById(rootView, id);
      if (edsTitle == null) {
        break missingId;
      }

      id = R.id.key_icon;
      ImageView keyIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyIcon == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.right_chevron;
      ImageView rightChevron = ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive the root of this layout rather than
      // a child or another layout's root.
      return new ItemCertificateBinding((LinearLayout) rootView, authCertificateView, edsTitle,
          keyIcon, owner, rightChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
