/*
 * Binds the activity_dynamic_show_case_container layout: a root FrameLayout plus six required
 * children, namely a StoriesProgressView, two plain Views, two ImageViews and a ViewPager. bind
 * looks each child up by id in a fixed order and throws at the first one absent, so any instance
 * it returns holds all six views. The inflate methods create the view tree and hand its root to
 * bind.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teresaholfeld.stories.StoriesProgressView;

import kz.fenvomex.mgov.R;

public final class ActivityDynamicShowCaseContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dynamicShowCaseContainer;

  @NonNull
  public final StoriesProgressView indicator;

  /**
   * Typed only as View, so callers get no subclass API from this reference.
   */
  @NonNull
  public final View reverse;

  @NonNull
  public final ImageView showCaseBackground;

  @NonNull
  public final View skip;

  @NonNull
  public final ImageView storiesExit;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDynamicShowCaseContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dynamicShowCaseContainer, @NonNull StoriesProgressView indicator,
      @NonNull View reverse, @NonNull ImageView showCaseBackground, @NonNull View skip,
      @NonNull ImageView storiesExit, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dynamicShowCaseContainer = dynamicShowCaseContainer;
    this.indicator = indicator;
    this.reverse = reverse;
    this.showCaseBackground = showCaseBackground;
    this.skip = skip;
    this.storiesExit = storiesExit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicShowCaseContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicShowCaseContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of parent, so bind gets the FrameLayout it
    // casts.
    View root = inflater.inflate(R.layout.activity_dynamic_show_case_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicShowCaseContainerBinding bind(@NonNull View rootView) {
    // The root doubles as dynamicShowCaseContainer; a root of another type throws
    // ClassCastException here before any child is looked up.
    FrameLayout dynamicShowCaseContainer = (FrameLayout) rootView;

    // Assigned before every lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching the return at its end means
    // every child was found, and falling past the block always ends in the throw below.
    missingId: {
      id = R.id.indicator;
      StoriesProgressView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.showCaseBackground;
      ImageView showCaseBackground = ViewBindings.findChildViewById(rootView, id);
      if (showCaseBackground == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.storiesExit;
      ImageView storiesExit = ViewBindings.findChildViewById(rootView, id);
      if (storiesExit == null) {
        break missingId;
      }

      // Looked up last, so if view_pager and an earlier child are both missing, only the earlier
      // one is reported.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDynamicShowCaseContainerBinding((FrameLayout) rootView,
          dynamicShowCaseContainer, indicator, reverse, showCaseBackground, skip, storiesExit,
          viewPager);
    }
    // Example: if skip is missing, id equals R.id.skip here, getResourceName gives that resource's
    // full name for the message, and storiesExit and view_pager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
