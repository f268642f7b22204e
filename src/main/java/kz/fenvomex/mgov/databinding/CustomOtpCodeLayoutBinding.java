/*
 * Binds custom_otp_code_layout, a LinearLayout root wrapping one TextView with id text. inflate
 * builds the tree, optionally adds it to a parent and delegates to bind. bind is also the entry
 * point for an already inflated view and fails with the resource name when the child is missing.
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

public final class CustomOtpCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; the root is reached through getRoot.
   */
  @NonNull
  public final TextView text;

  private CustomOtpCodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view comes back unattached and without layout params derived from a parent.
   */
  @NonNull
  public static CustomOtpCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOtpCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_otp_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOtpCodeLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.text;
      // Only descendants are searched, so a root carrying this id itself would not count.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CustomOtpCodeLayoutBinding((LinearLayout) rootView, text);
    }
    // id can only be R.id.text here, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
