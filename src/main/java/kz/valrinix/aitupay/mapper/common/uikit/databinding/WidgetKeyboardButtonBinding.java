/*
 * Binds the widget_keyboard_button layout, exposing an ImageView and a TextView. inflate adds the
 * layout content into the caller's parent and binds that parent, so getRoot returns the caller's
 * container. bind resolves both views by id or throws naming the first absent one.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.common.uikit.R;

/**
 * Unlike the view_keyboard_button binding, this one keeps its root as a plain View and cannot be
 * inflated detached.
 */
public final class WidgetKeyboardButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView keyboardButtonImageView;

  @NonNull
  public final TextView keyboardButtonTextView;

  private WidgetKeyboardButtonBinding(@NonNull View rootView,
      @NonNull ImageView keyboardButtonImageView, @NonNull TextView keyboardButtonTextView) {
    this.rootView = rootView;
    this.keyboardButtonImageView = keyboardButtonImageView;
    this.keyboardButtonTextView = keyboardButtonTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetKeyboardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because @NonNull is not enforced at runtime, this check rejects a null parent with the
    // message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent at once, leaving the content already in the
    // hierarchy.
    inflater.inflate(R.layout.widget_keyboard_button, parent);
    // The parent serves as the root, so both views are looked up under the caller's container.
    return bind(parent);
  }

  @NonNull
  public static WidgetKeyboardButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The image view is resolved first, so a layout missing both views reports
      // keyboardButtonImageView.
      id = R.id.keyboardButtonImageView;
      ImageView keyboardButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButtonImageView == null) {
        break missingId;
      }

      id = R.id.keyboardButtonTextView;
      TextView keyboardButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButtonTextView == null) {
        break missingId;
      }

      // The root is stored without a cast, so any container holding both ids is accepted.
      return new WidgetKeyboardButtonBinding(rootView, keyboardButtonImageView, keyboardButtonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
