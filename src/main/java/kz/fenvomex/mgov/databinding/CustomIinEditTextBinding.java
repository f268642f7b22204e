/*
 * Binds the custom_iin_edit_text layout: a LinearLayout root with one EditText, iinInputText. Both
 * inflate overloads hand the new root to bind, which fails with a NullPointerException naming the
 * id if the EditText is absent, so the public field is never null on a constructed instance.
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

public final class CustomIinEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText iinInputText;

  private CustomIinEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText iinInputText) {
    this.rootView = rootView;
    this.iinInputText = iinInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIinEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIinEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.custom_iin_edit_text, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIinEditTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iinInputText;
      EditText iinInputText = ViewBindings.findChildViewById(rootView, id);
      if (iinInputText == null) {
        break missingId;
      }

      // The root cast is not checked beforehand; a root that is not a LinearLayout gives
      // ClassCastException.
      return new CustomIinEditTextBinding((LinearLayout) rootView, iinInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
