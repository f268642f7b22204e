/*
 * Binds the activity_file_explorer layout, whose root FrameLayout is also the only bound view,
 * fileContainer; inflate creates it and bind wraps it.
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

public final class ActivityFileExplorerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself rather than a nested child.
   */
  @NonNull
  public final FrameLayout fileContainer;

  private ActivityFileExplorerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fileContainer) {
    this.rootView = rootView;
    this.fileContainer = fileContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the new root, so bind gets the FrameLayout and not
    // parent.
    View root = inflater.inflate(R.layout.activity_file_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileExplorerBinding bind(@NonNull View rootView) {
    // A null argument fails fast with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view passed in is a FrameLayout.
    FrameLayout fileContainer = (FrameLayout) rootView;

    return new ActivityFileExplorerBinding((FrameLayout) rootView, fileContainer);
  }
}
