/*
 * Binds the shimer_profiles_sections layout, which has no child views with ids to look up. Inflate
 * creates the LinearLayout root and may add it to a parent; bind only checks for null and wraps
 * that root.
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

public final class ShimerProfilesSectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimerProfilesSectionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimerProfilesSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimerProfilesSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimer_profiles_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimerProfilesSectionsBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only failure check: a null root throws a
    // NullPointerException with the message rootView. A root of another class instead throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimerProfilesSectionsBinding((LinearLayout) rootView);
  }
}
