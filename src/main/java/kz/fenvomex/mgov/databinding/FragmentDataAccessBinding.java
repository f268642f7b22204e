/*
 * Wraps the fragment_data_access layout, whose binding exposes only its FrameLayout root, with no
 * child fields. Both inflate overloads end in bind, which only checks for null and casts the root.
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

public final class FragmentDataAccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDataAccessBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and is added to parent only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static FragmentDataAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataAccessBinding bind(@NonNull View rootView) {
    // No child lookups are done, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException here.
    return new FragmentDataAccessBinding((FrameLayout) rootView);
  }
}
