/*
 * Binds custom_otp_code_edit_text, a LinearLayout that must contain an EditText with id
 * codeInputText. The inflate overloads build the view tree and hand its root to bind. bind
 * resolves that single child and throws with its resource name when it is absent.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomOtpCodeEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText; a child of another class under this id makes bind throw ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final EditText codeInputText;

  private CustomOtpCodeEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText codeInputText) {
    this.rootView = rootView;
    this.codeInputText = codeInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOtpCodeEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOtpCodeEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so with attachToParent true and a null parent, addView below
    // would throw.
    View root = inflater.inflate(R.layout.custom_otp_code_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOtpCodeEditTextBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.codeInputText;
      EditText codeInputText = ViewBindings.findChildViewById(rootView, id);
      if (codeInputText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when the child exists.
      return new CustomOtpCodeEditTextBinding((LinearLayout) rootView, codeInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
