/*
 * Binds the views of the widget_number_button layout, an image view and a text view, to typed
 * fields. inflate adds the layout's views into a caller-supplied parent and hands that same parent
 * to bind. bind looks up each child by id and either builds the binding or throws an exception
 * naming the first id it could not find.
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

public final class WidgetNumberButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView keyboardButtonImageView;

  @NonNull
  public final TextView keyboardButtonTextView;

  private WidgetNumberButtonBinding(@NonNull View rootView,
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
  public static WidgetNumberButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views go straight into parent, and parent becomes the binding's root, so this
    // binding cannot be inflated without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_number_button, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetNumberButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed; if
    // both views are missing, the image view's id is reported because it is checked first.
    missingId: {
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

      return new WidgetNumberButtonBinding((View) rootView, keyboardButtonImageView,
          keyboardButtonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
