/*
 * Binds the fragment_new_notifications_categories layout: a ConstraintLayout root with an app bar,
 * a menu ImageButton, two inner ConstraintLayouts, an ErrorView, a LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout and a TextView. inflate creates the tree and hands it to bind. bind finds the
 * nine views by id in a fixed order and builds the binding only when every one of them is present.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ErrorView;

public final class FragmentNewNotificationsCategoriesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout, so the binding
   * and the caller share that one view tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton buttonMenuItem;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final ConstraintLayout ctToolbar;

  @NonNull
  public final ErrorView errorNotification;

  @NonNull
  public final LinearLayout ltToolbarTitle;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Held as a SwipeRefreshLayout, so a view with this id of any other class makes bind fail with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SwipeRefreshLayout srlCategories;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded. The argument
   * order in bind's return statement must match this parameter list; the two ConstraintLayout
   * parameters could be swapped without a compile error.
   */
  private FragmentNewNotificationsCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton buttonMenuItem,
      @NonNull ConstraintLayout containerContent, @NonNull ConstraintLayout ctToolbar,
      @NonNull ErrorView errorNotification, @NonNull LinearLayout ltToolbarTitle,
      @NonNull RecyclerView rvNotifications, @NonNull SwipeRefreshLayout srlCategories,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonMenuItem = buttonMenuItem;
    this.containerContent = containerContent;
    this.ctToolbar = ctToolbar;
    this.errorNotification = errorNotification;
    this.ltToolbarTitle = ltToolbarTitle;
    this.rvNotifications = rvNotifications;
    this.srlCategories = srlCategories;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewNotificationsCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewNotificationsCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach; addView below does it instead. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_notifications_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewNotificationsCategoriesBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and its id is reported.
    int id;
    missingId: {
      // findChildViewById looks only below rootView and returns null when no descendant has the
      // id, which sends control past the return to the throw.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonMenuItem;
      ImageButton buttonMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuItem == null) {
        break missingId;
      }

      id = R.id.containerContent;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.ctToolbar;
      ConstraintLayout ctToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ctToolbar == null) {
        break missingId;
      }

      // The layout id error_notification is snake_case while the field is camelCase; the lookup
      // depends on the id, not on the field name.
      id = R.id.error_notification;
      ErrorView errorNotification = ViewBindings.findChildViewById(rootView, id);
      if (errorNotification == null) {
        break missingId;
      }

      id = R.id.ltToolbarTitle;
      LinearLayout ltToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ltToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.srlCategories;
      SwipeRefreshLayout srlCategories = ViewBindings.findChildViewById(rootView, id);
      if (srlCategories == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Runs only when all nine views were found; a root of another class than ConstraintLayout
      // throws ClassCastException here.
      return new FragmentNewNotificationsCategoriesBinding((ConstraintLayout) rootView, appBarLayout,
          buttonMenuItem, containerContent, ctToolbar, errorNotification, ltToolbarTitle,
          rvNotifications, srlCategories, textView2);
    }
    // Because id is reassigned before each lookup, it names the first missing view. For example,
    // if srlCategories is absent, the message ends in its package-qualified id/srlCategories name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
