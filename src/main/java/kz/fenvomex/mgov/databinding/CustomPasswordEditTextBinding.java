/*
 * Binds custom_password_edit_text, a FrameLayout root with one EditText, passwordInputText.
 * Inflation and binding are separate steps: inflate builds the tree and optionally attaches it,
 * then bind resolves the child and casts the root. bind throws when either does not match the
 * layout.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomPasswordEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one child reference kept by this binding.
   */
  @NonNull
  public final EditText passwordInputText;

  private CustomPasswordEditTextBinding(@NonNull FrameLayout rootView,
      @NonNull EditText passwordInputText) {
    this.rootView = rootView;
    this.passwordInputText = passwordInputText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the FrameLayout rather than the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.custom_password_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPasswordEditTextBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.passwordInputText;
      EditText passwordInputText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputText == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here, after the child lookup has
      // already succeeded.
      return new CustomPasswordEditTextBinding((FrameLayout) rootView, passwordInputText);
    }
    // Always names passwordInputText, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
