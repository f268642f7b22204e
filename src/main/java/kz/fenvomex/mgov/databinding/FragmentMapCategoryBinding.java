/*
 * Binds the fragment_map_category layout, whose root LinearLayout is exposed both through
 * getRoot() and as dragView. No child lookups are made, so bind fails only on a null or wrongly
 * typed root.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.fenvomex.mgov.R;

public final class FragmentMapCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dragView;

  private FragmentMapCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dragView) {
    this.rootView = rootView;
    this.dragView = dragView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapCategoryBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout does not throw. Without this check, a null root would produce a
    // binding whose rootView and dragView are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is a cast of the root, not an id lookup. dragView and getRoot() are therefore the same
    // object, and a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout dragView = (LinearLayout) rootView;

    return new FragmentMapCategoryBinding((LinearLayout) rootView, dragView);
  }
}
