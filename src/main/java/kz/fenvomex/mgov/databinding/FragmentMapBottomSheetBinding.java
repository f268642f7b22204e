/*
 * Binds the fragment_map_bottom_sheet layout to typed references: the LinearLayout root, exposed
 * again as bottomSheet, and a FrameLayout found by the id bottomSheetContainer. inflate builds the
 * view tree from the layout resource and hands the root to bind. bind throws if the container is
 * missing, so both fields of a returned binding are non-null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentMapBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  private FragmentMapBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a non-null parent only supplies layout params. The view is added to that
    // parent by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomSheet is the root itself, cast rather than looked up, so it is the same object as
      // getRoot(). A root that is not a LinearLayout throws ClassCastException here, before the
      // lookup.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.bottomSheetContainer;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      return new FragmentMapBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          bottomSheetContainer);
    }
    // This line is reached only when bottomSheetContainer is not found. id then holds
    // R.id.bottomSheetContainer, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
