/*
 * Binds the activity_map layout: a SlidingUpPanelLayout root with three required children, a
 * FrameLayout for bottom sheet content, a LinearLayout and an MGovToolbarMap. bind finds the
 * children by id in that order, stops at the first one missing and reports it by resource name.
 * Otherwise it returns an instance whose slidingLayout and getRoot give the same root view.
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

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbarMap;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final MGovToolbarMap mGovToolbar;

  /**
   * Same object as rootView, kept as a named field alongside getRoot.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  private ActivityMapBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull FrameLayout bottomSheetContainer, @NonNull LinearLayout dragView,
      @NonNull MGovToolbarMap mGovToolbar, @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.dragView = dragView;
    this.mGovToolbar = mGovToolbar;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the SlidingUpPanelLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the failing id for the message below.
    int id;
    missingId: {
      // The lookup order matters only for reporting: when several children are absent, the first
      // in this sequence is the one named.
      id = R.id.bottomSheetContainer;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbarMap mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      // Cast after the child lookups, so a missing child is reported before a wrong root type
      // would throw ClassCastException.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      return new ActivityMapBinding((SlidingUpPanelLayout) rootView, bottomSheetContainer, dragView,
          mGovToolbar, slidingLayout);
    }
    // getResourceName turns the numeric id into its name; for example, a layout without dragView
    // reaches here with id equal to R.id.dragView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
