/*
 * Gives typed access to the single EditText of the email_register_view layout, which sits under a
 * LinearLayout root. inflate creates the tree, and bind looks up the text field, returning the
 * binding or throwing if the field is absent.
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

public final class EmailRegisterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailRegistrationEditText;

  private EmailRegisterViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailRegistrationEditText) {
    this.rootView = rootView;
    // Both references are fixed at construction, and the binding never queries the view tree
    // again.
    this.emailRegistrationEditText = emailRegistrationEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailRegisterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailRegisterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachToParent alone decides attachment. When it is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.email_register_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailRegisterViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.email_registration_edit_text;
      EditText emailRegistrationEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailRegistrationEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new EmailRegisterViewBinding((LinearLayout) rootView, emailRegistrationEditText);
    }
    // Reached only when the edit text lookup fails, so the message always names
    // email_registration_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
