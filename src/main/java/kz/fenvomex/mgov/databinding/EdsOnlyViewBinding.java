/*
 * Binds the eds_only_view layout: an alert icon, two text views and a plain View are fetched from
 * a ConstraintLayout root and kept in final fields. The inflate overloads produce the tree and
 * defer to bind. bind stops at the first absent ID and throws NullPointerException with that
 * resource name, so a returned binding always has all four fields set.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class EdsOnlyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView signWithEds;

  @NonNull
  public final TextView titleInfo;

  /**
   * Typed only as View, so bind accepts a view of any class under R.id.view.
   */
  @NonNull
  public final View view;

  private EdsOnlyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alertIcon,
      @NonNull TextView signWithEds, @NonNull TextView titleInfo, @NonNull View view) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.signWithEds = signWithEds;
    this.titleInfo = titleInfo;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdsOnlyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdsOnlyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only supplies layout params. Attachment happens in the next step when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.eds_only_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdsOnlyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The lookups run alert icon, sign_with_eds, titleInfo, view. That order decides which ID is
      // reported when several views are missing.
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.sign_with_eds;
      TextView signWithEds = ViewBindings.findChildViewById(rootView, id);
      if (signWithEds == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new EdsOnlyViewBinding((ConstraintLayout) rootView, alertIcon, signWithEds, titleInfo,
          view);
    }
    // For example, if only titleInfo is missing, the first two lookups pass, id is R.id.titleInfo,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
