/*
 * Binds the fragment_otp_code layout, rooted in a LinearLayout, to eight final view fields, three
 * of them of the app's own widget types. Callers obtain it from inflate, which builds the tree,
 * attaches it only when asked, and passes it to bind. They can also call bind on a tree they
 * already hold. bind resolves each id in declaration order and constructs the binding only when
 * all eight are present. On the first absent id it throws a NullPointerException carrying that
 * id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.OtpCodeLayout;
import kz.fenvomex.mgov.common.widgets.PinEditText;

public final class FragmentOtpCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView againText;

  @NonNull
  public final ImageView egovLogo;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final TextView numberTitle;

  @NonNull
  public final OtpCodeLayout otpLayout;

  @NonNull
  public final PinEditText smsEditText;

  @NonNull
  public final TextView timer;

  /**
   * Private, so the only way in is bind, which null-checks each argument first.
   */
  private FragmentOtpCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView againText,
      @NonNull ImageView egovLogo, @NonNull TextView errorTitle, @NonNull MGovToolbar mGovToolbar,
      @NonNull TextView numberTitle, @NonNull OtpCodeLayout otpLayout,
      @NonNull PinEditText smsEditText, @NonNull TextView timer) {
    this.rootView = rootView;
    this.againText = againText;
    this.egovLogo = egovLogo;
    this.errorTitle = errorTitle;
    this.mGovToolbar = mGovToolbar;
    this.numberTitle = numberTitle;
    this.otpLayout = otpLayout;
    this.smsEditText = smsEditText;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root instead of parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_otp_code, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.againText;
      TextView againText = ViewBindings.findChildViewById(rootView, id);
      if (againText == null) {
        break missingId;
      }

      id = R.id.egovLogo;
      ImageView egovLogo = ViewBindings.findChildViewById(rootView, id);
      if (egovLogo == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      // The declared type drives the inferred cast in findChildViewById, so a view with this id
      // that is not an MGovToolbar throws ClassCastException here.
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.numberTitle;
      TextView numberTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberTitle == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      OtpCodeLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.smsEditText;
      PinEditText smsEditText = ViewBindings.findChildViewById(rootView, id);
      if (smsEditText == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new FragmentOtpCodeBinding((LinearLayout) rootView, againText, egovLogo, errorTitle,
          mGovToolbar, numberTitle, otpLayout, smsEditText, timer);
    }
    // If againText is found but egovLogo is absent, id still holds the egovLogo id and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
