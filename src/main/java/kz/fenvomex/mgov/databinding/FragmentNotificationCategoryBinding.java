/*
 * Binds the fragment_notification_category layout: a ConstraintLayout root with a FrameLayout, a
 * FloatingActionButton, an ImageView, a RecyclerView, an inner ConstraintLayout and a TextView.
 * inflate builds the tree and passes it to bind. bind looks up the six views in order and returns
 * a binding only when all six exist, otherwise throwing with the first absent id.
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

public final class FragmentNotificationCategoryBinding implements ViewBinding {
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

  /**
   * Typed as ConstraintLayout, while other layouts in this package bind an id of the same name as
   * MGovToolbar. bind only searches its own tree, so each layout's view must match the type
   * declared in its own binding.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentNotificationCategoryBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentNotificationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is left to addView, which needs a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_notification_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCategoryBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and its id is reported.
    int id;
    missingId: {
      // Searches the root's descendants only; a null result jumps to the exception below, skipping
      // every later lookup.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fabDown;
      // The assignment checks the type, so a view with this id that is not a FloatingActionButton
      // throws ClassCastException rather than being reported as missing.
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

      // Reached only after all six lookups succeeded; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new FragmentNotificationCategoryBinding((ConstraintLayout) rootView, container, fabDown,
          ivBackButton, notificationCategoryList, toolbar, tvToolbarTitle);
    }
    // id holds the id of the failed lookup; for example, a missing tvToolbarTitle yields its
    // package-qualified id/tvToolbarTitle name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
