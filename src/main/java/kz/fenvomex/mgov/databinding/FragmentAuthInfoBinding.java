/*
 * Binds the fragment_auth_info layout, rooted in a RelativeLayout, to six required views: four
 * TextViews, an ImageView and a ButtonView. inflate builds the tree and passes it to bind. bind
 * resolves each id in turn and either constructs the immutable binding or throws a
 * NullPointerException naming the first absent id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class FragmentAuthInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notNowText;

  @NonNull
  public final ImageView touchId;

  @NonNull
  public final ButtonView useTouchIdButton;

  @NonNull
  public final TextView usingTouchIdText;

  @NonNull
  public final TextView welcomeName;

  @NonNull
  public final TextView welcomeTitle;

  private FragmentAuthInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView notNowText,
      @NonNull ImageView touchId, @NonNull ButtonView useTouchIdButton,
      @NonNull TextView usingTouchIdText, @NonNull TextView welcomeName,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.notNowText = notNowText;
    this.touchId = touchId;
    this.useTouchIdButton = useTouchIdButton;
    this.usingTouchIdText = usingTouchIdText;
    this.welcomeName = welcomeName;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; a non-null parent still
    // contributes layout params.
    View root = inflater.inflate(R.layout.fragment_auth_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still holding its value, which is how the error path
    // knows which view was missing.
    missingId: {
      id = R.id.notNowText;
      TextView notNowText = ViewBindings.findChildViewById(rootView, id);
      if (notNowText == null) {
        break missingId;
      }

      // The ids touchId, useTouchIdButton and usingTouchIdText are also used by
      // FragmentAshyqBinding. Lookups stay inside this rootView, so those views in another tree
      // never satisfy them.
      id = R.id.touchId;
      ImageView touchId = ViewBindings.findChildViewById(rootView, id);
      if (touchId == null) {
        break missingId;
      }

      id = R.id.useTouchIdButton;
      ButtonView useTouchIdButton = ViewBindings.findChildViewById(rootView, id);
      if (useTouchIdButton == null) {
        break missingId;
      }

      id = R.id.usingTouchIdText;
      TextView usingTouchIdText = ViewBindings.findChildViewById(rootView, id);
      if (usingTouchIdText == null) {
        break missingId;
      }

      id = R.id.welcomeName;
      TextView welcomeName = ViewBindings.findChildViewById(rootView, id);
      if (welcomeName == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the inflated root has another type.
      return new FragmentAuthInfoBinding((RelativeLayout) rootView, notNowText, touchId,
          useTouchIdButton, usingTouchIdText, welcomeName, welcomeTitle);
    }
    // For an absent welcomeName the message would end in id/welcomeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
