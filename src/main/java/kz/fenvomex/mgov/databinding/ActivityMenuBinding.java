/*
 * Binds the activity_menu layout, a ConstraintLayout root holding a FrameLayout and a
 * BottomNavigationView. The root is returned by getRoot and is also kept as container. bind casts
 * the root first, then looks up the two children by id and throws with the missing one's resource
 * name if either lookup returns null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kz.fenvomex.mgov.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final BottomNavigationView navigationView;

  private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout menuContainer,
      @NonNull BottomNavigationView navigationView) {
    this.rootView = rootView;
    this.container = container;
    this.menuContainer = menuContainer;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means inflate returns the ConstraintLayout root that bind expects.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of another type throws ClassCastException before any child is looked
      // up; id is still unassigned, which the compiler allows because no break can happen before
      // its first assignment below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.menuContainer;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // Reached only when menuContainer exists, so a layout missing both children reports
      // menuContainer.
      id = R.id.navigation_view;
      BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMenuBinding((ConstraintLayout) rootView, container, menuContainer,
          navigationView);
    }
    // Example: if navigation_view is absent, id is R.id.navigation_view and the exception message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
