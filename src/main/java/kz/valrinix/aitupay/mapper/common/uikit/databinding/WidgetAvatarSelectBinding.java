/*
 * Binds the widget_avatar_select layout, exposing an ImageWithPlaceholderView and a TextView.
 * inflate adds the layout content straight into the caller's parent and binds that parent, so
 * getRoot returns the container the caller supplied. bind resolves the two children in order and
 * throws naming the first id it cannot find.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.common.uikit.widget.ImageWithPlaceholderView;
import kz.valrinix.aitupay.mapper.common.uikit.R;

public final class WidgetAvatarSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageWithPlaceholderView avatarImageView;

  @NonNull
  public final TextView textView;

  private WidgetAvatarSelectBinding(@NonNull View rootView,
      @NonNull ImageWithPlaceholderView avatarImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAvatarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at runtime. A null parent
    // stops here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent immediately, so there is no detached variant of
    // this binding.
    inflater.inflate(R.layout.widget_avatar_select, parent);
    // Binding parent makes it the root, so the avatar and text views are looked up among the
    // parent's views.
    return bind(parent);
  }

  @NonNull
  public static WidgetAvatarSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The avatar is checked first, so if both views are absent the message names
      // avatarImageView.
      id = R.id.avatarImageView;
      ImageWithPlaceholderView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View that contains both ids.
      return new WidgetAvatarSelectBinding(rootView, avatarImageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
