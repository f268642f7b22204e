/*
 * Binds the activity_registration_lk layout, whose root FrameLayout is also exposed as
 * baseContainer; inflate builds the tree and bind wraps its root.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.fenvomex.mgov.R;

public final class ActivityRegistrationLkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at rootView itself, as the layout binds no child views.
   */
  @NonNull
  public final FrameLayout baseContainer;

  private ActivityRegistrationLkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseContainer) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationLkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationLkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, so bind receives the FrameLayout.
    View root = inflater.inflate(R.layout.activity_registration_lk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationLkBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException naming rootView when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    FrameLayout baseContainer = (FrameLayout) rootView;

    return new ActivityRegistrationLkBinding((FrameLayout) rootView, baseContainer);
  }
}
