/*
 * Exposes the description label, the text input and the scanner icon of the edit_text_custom_view
 * layout as fields. bind searches the inflated ConstraintLayout root for the three IDs in order
 * (description, input, scanner) and throws for the first one that is absent. The inflate overloads
 * only create the tree and delegate to bind.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class EditTextCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText inputText;

  /**
   * Looked up under R.id.qr_code_scanner. It is the only one of the three whose layout ID is
   * spelled differently from its field name.
   */
  @NonNull
  public final ImageView qrCodeScanner;

  private EditTextCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull EditText inputText,
      @NonNull ImageView qrCodeScanner) {
    this.rootView = rootView;
    this.description = description;
    this.inputText = inputText;
    this.qrCodeScanner = qrCodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_text_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextCustomViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // If both inputText and qrCodeScanner are absent, only inputText is reported, because the
    // lookups stop at the first null.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.qr_code_scanner;
      ImageView qrCodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScanner == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here rather than NullPointerException.
      return new EditTextCustomViewBinding((ConstraintLayout) rootView, description, inputText,
          qrCodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
