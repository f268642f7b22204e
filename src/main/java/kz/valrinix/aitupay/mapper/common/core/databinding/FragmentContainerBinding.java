/*
 * Wraps the fragment_container layout in a view binding: both inflate overloads build the view and
 * pass it to bind, which casts the root to FrameLayout and stores it as both root and
 * featureContent.
 */
package kz.valrinix.aitupay.mapper.common.core.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.valrinix.aitupay.mapper.common.core.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout featureContent;

  private FragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout featureContent) {
    this.rootView = rootView;
    // Both fields reference one FrameLayout, so children added to featureContent belong to the
    // root.
    this.featureContent = featureContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches; addView below does, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a FrameLayout throws ClassCastException here.
    FrameLayout featureContent = (FrameLayout) rootView;

    return new FragmentContainerBinding((FrameLayout) rootView, featureContent);
  }
}
