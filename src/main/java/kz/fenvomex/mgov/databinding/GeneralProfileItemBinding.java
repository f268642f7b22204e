/*
 * Binds the general_profile_item layout, rooted at a ConstraintLayout, to two ImageView fields and
 * a title TextView. Callers can inflate a fresh view through either inflate overload or wrap an
 * existing view with bind. Both paths resolve the three IDs and throw if any is missing, so the
 * fields are never null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class GeneralProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chevronRight and profileItemIcon are both ImageView, so swapping their IDs in the layout would
   * still bind without error.
   */
  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ImageView profileItemIcon;

  @NonNull
  public final TextView profileItemTitle;

  private GeneralProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronRight, @NonNull ImageView profileItemIcon,
      @NonNull TextView profileItemTitle) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.profileItemIcon = profileItemIcon;
    this.profileItemTitle = profileItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters
    // without adding it. Setting attachToParent to true adds it through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.general_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralProfileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.profileItemIcon;
      ImageView profileItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileItemIcon == null) {
        break missingId;
      }

      id = R.id.profileItemTitle;
      TextView profileItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileItemTitle == null) {
        break missingId;
      }

      return new GeneralProfileItemBinding((ConstraintLayout) rootView, chevronRight,
          profileItemIcon, profileItemTitle);
    }
    // id still holds the ID whose lookup returned null, for example profileItemTitle when the
    // first two were found. getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
