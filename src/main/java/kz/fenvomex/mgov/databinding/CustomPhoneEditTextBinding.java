/*
 * Holds a LinearLayout root and its three required children: the TextViews phoneCodeText and
 * phoneErrorText and the EditText phoneInputText. An instance can be obtained only through the
 * static methods. Both inflate overloads inflate the layout and hand the root to bind, and bind
 * also accepts a root inflated elsewhere. bind looks the children up by id in field order and
 * either builds the binding or throws with the resource name of the first id it could not find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomPhoneEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneCodeText;

  @NonNull
  public final TextView phoneErrorText;

  @NonNull
  public final EditText phoneInputText;

  private CustomPhoneEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneCodeText, @NonNull TextView phoneErrorText,
      @NonNull EditText phoneInputText) {
    this.rootView = rootView;
    this.phoneCodeText = phoneCodeText;
    this.phoneErrorText = phoneErrorText;
    this.phoneInputText = phoneInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static CustomPhoneEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPhoneEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for it. Attaching is done by
    // hand below because inflating with attach set to true returns the parent rather than the new
    // root, and bind needs the root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.custom_phone_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPhoneEditTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.phoneCodeText;
      TextView phoneCodeText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeText == null) {
        break missingId;
      }

      id = R.id.phoneErrorText;
      TextView phoneErrorText = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorText == null) {
        break missingId;
      }

      id = R.id.phoneInputText;
      EditText phoneInputText = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new CustomPhoneEditTextBinding((LinearLayout) rootView, phoneCodeText, phoneErrorText,
          phoneInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
