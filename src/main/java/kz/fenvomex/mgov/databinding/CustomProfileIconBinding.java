/*
 * Holds an inflated layout whose ConstraintLayout root contains two required image children, a
 * plain ImageView and a CircleImageView. Both inflate methods produce the root and defer to bind,
 * so every path to an instance passes the same id checks. The checks run with civAvatar first and
 * profileIcon second. If both are absent, only civAvatar is named in the exception.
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

import de.hdodenhof.circleimageview.CircleImageView;

import kz.fenvomex.mgov.R;

public final class CustomProfileIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView civAvatar;

  @NonNull
  public final CircleImageView profileIcon;

  private CustomProfileIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView civAvatar, @NonNull CircleImageView profileIcon) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.profileIcon = profileIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the returned root carries no layout params from a
   * container and stays detached until the caller adds it.
   */
  @NonNull
  public static CustomProfileIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root, which bind
    // requires. Attaching happens in the next step, and only there must parent be non-null.
    View root = inflater.inflate(R.layout.custom_profile_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProfileIconBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.civAvatar;
      ImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      CircleImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      return new CustomProfileIconBinding((ConstraintLayout) rootView, civAvatar, profileIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
