/*
 * Binds the one-time-code screen: a LinearLayout root with four text views, a toolbar, a code
 * layout and a PinEditText. Inflate builds the tree and always passes it to bind. Bind looks up
 * the seven children in a fixed order and stops at the first one missing, throwing with its
 * resource name. Otherwise it constructs the holder with all seven references set.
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
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.OtpCodeLayout;
import kz.fenvomex.mgov.common.widgets.PinEditText;

public final class FragmentDynamicOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView againText;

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
   * Private, so instances come only from bind after every reference has been checked for null.
   */
  private FragmentDynamicOtpBinding(@NonNull LinearLayout rootView, @NonNull TextView againText,
      @NonNull TextView errorTitle, @NonNull MGovToolbar mGovToolbar,
      @NonNull TextView numberTitle, @NonNull OtpCodeLayout otpLayout,
      @NonNull PinEditText smsEditText, @NonNull TextView timer) {
    this.rootView = rootView;
    this.againText = againText;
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
  public static FragmentDynamicOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. A request
    // to attach needs a non-null parent, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_dynamic_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicOtpBinding bind(@NonNull View rootView) {
    // Id is reassigned before each lookup, so when the block is left early it holds the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.againText;
      TextView againText = ViewBindings.findChildViewById(rootView, id);
      if (againText == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.numberTitle;
      TextView numberTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberTitle == null) {
        break missingId;
      }

      // Worked case: if this fifth lookup returns null, the four references found before it are
      // dropped, and smsEditText and timer are never searched. The message names otpLayout.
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

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentDynamicOtpBinding((LinearLayout) rootView, againText, errorTitle,
          mGovToolbar, numberTitle, otpLayout, smsEditText, timer);
    }
    // Reached only through a break, since a full match returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
