/*
 * Binds custom_password_with_view_edit_text, a RelativeLayout root containing one EditText,
 * passwordInputText. The same id name appears in the other password bindings, but each binding
 * resolves it against its own layout, so the field type here is a plain EditText.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomPasswordWithViewEditTextBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout must be rooted in a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText passwordInputText;

  private CustomPasswordWithViewEditTextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText passwordInputText) {
    this.rootView = rootView;
    this.passwordInputText = passwordInputText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment.
   */
  @NonNull
  public static CustomPasswordWithViewEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPasswordWithViewEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_password_with_view_edit_text, parent, false);
    // Adding the view here, rather than inside the inflater, keeps root the RelativeLayout that is
    // passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPasswordWithViewEditTextBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out with its id for the error.
    int id;
    missingId: {
      // Searched among descendants of rootView, not rootView itself.
      id = R.id.passwordInputText;
      EditText passwordInputText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputText == null) {
        break missingId;
      }

      return new CustomPasswordWithViewEditTextBinding((RelativeLayout) rootView, passwordInputText);
    }
    // Reached only when passwordInputText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
