/*
 * Binds custom_password_with_copy_edit_text, a ConstraintLayout holding a Material
 * TextInputEditText and two ImageViews, copyText and showPassword. bind looks up copyText, then
 * the text field, then showPassword, and throws naming the first one that is absent. inflate
 * builds the tree and routes its root through the same bind.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import kz.fenvomex.mgov.R;

public final class CustomPasswordWithCopyEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView copyText;

  /**
   * Material text field type; a plain EditText under this id would fail the cast in bind.
   */
  @NonNull
  public final TextInputEditText passwordInputText;

  @NonNull
  public final ImageView showPassword;

  /**
   * Private, so instances come only from bind, after all three children have been found non-null.
   */
  private CustomPasswordWithCopyEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView copyText, @NonNull TextInputEditText passwordInputText,
      @NonNull ImageView showPassword) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.passwordInputText = passwordInputText;
    this.showPassword = showPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPasswordWithCopyEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPasswordWithCopyEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params; the boolean below decides attachment.
    View root = inflater.inflate(R.layout.custom_password_with_copy_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPasswordWithCopyEditTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.copyText;
      ImageView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.passwordInputText;
      // The generic helper's result is cast to TextInputEditText at this assignment.
      TextInputEditText passwordInputText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputText == null) {
        break missingId;
      }

      id = R.id.showPassword;
      ImageView showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      return new CustomPasswordWithCopyEditTextBinding((ConstraintLayout) rootView, copyText,
          passwordInputText, showPassword);
    }
    // e.g. if copyText and passwordInputText are found but showPassword is missing, id is
    // R.id.showPassword here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
