/*
 * Gives typed, final references to the views of the fragment_notification_new_notification layout,
 * whose root is a ConstraintLayout. An instance comes from one of the inflate overloads or from
 * bind on an existing tree. The full inflate builds the tree, attaches it if asked, and passes it
 * to bind. bind resolves each required child by id in a fixed order and hands the views to the
 * private constructor, so a returned object never holds a null view. A missing id stops binding
 * with a NullPointerException that names that id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kz.fenvomex.mgov.R;

public final class FragmentNotificationNewNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fabDown;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final RecyclerView notificationCategoryList;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only out of bind, which has already checked each argument for null.
   */
  private FragmentNotificationNewNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull FloatingActionButton fabDown,
      @NonNull ImageView ivBackButton, @NonNull RecyclerView notificationCategoryList,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.fabDown = fabDown;
    this.ivBackButton = ivBackButton;
    this.notificationCategoryList = notificationCategoryList;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationNewNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller receives a detached tree and must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationNewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself instead of the parent, while a non-null
    // parent still supplies fitting layout params.
    View root = inflater.inflate(R.layout.fragment_notification_new_notification, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationNewNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches beneath rootView and yields null when the id is absent, which
      // the check below turns into a break.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fabDown;
      FloatingActionButton fabDown = ViewBindings.findChildViewById(rootView, id);
      if (fabDown == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.notificationCategoryList;
      RecyclerView notificationCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (notificationCategoryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNotificationNewNotificationBinding((ConstraintLayout) rootView, container,
          fabDown, ivBackButton, notificationCategoryList, toolbar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
