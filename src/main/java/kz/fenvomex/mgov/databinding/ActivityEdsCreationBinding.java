/*
 * Binds the activity_eds_creation layout, whose root FrameLayout is also exposed as
 * edsCreationContainer; inflate builds the tree and bind wraps its root.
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

public final class ActivityEdsCreationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same view as rootView, since the layout has no separately bound child.
   */
  @NonNull
  public final FrameLayout edsCreationContainer;

  private ActivityEdsCreationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout edsCreationContainer) {
    this.rootView = rootView;
    this.edsCreationContainer = edsCreationContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdsCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdsCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.activity_eds_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdsCreationBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FrameLayout.
    FrameLayout edsCreationContainer = (FrameLayout) rootView;

    return new ActivityEdsCreationBinding((FrameLayout) rootView, edsCreationContainer);
  }
}
