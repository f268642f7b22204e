/*
 * Wraps an inflated map layout in an object whose public fields hold a map view and four image
 * views, so callers reach them without their own lookups. Either inflate method builds the view
 * tree from the layout resource and hands it to bind. bind finds each child by ID, throws on the
 * first one absent, and only then creates the instance through the private constructor.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import kz.fenvomex.mgov.R;

/**
 * This class is a ViewBinding which represents binding layout for an Android layout or menu resource file.
 *
 * This class has a `getRoot()` method, which should be used to get the root view in inflated layout.
 */
public final class MapViewWithButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomCurrentLocation;

  @NonNull
  public final ImageView bottomSheetButton;

  /**
   * The binding only stores this view; nothing here forwards lifecycle calls to it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final ImageView zoomOut;

  private MapViewWithButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomCurrentLocation, @NonNull ImageView bottomSheetButton,
      @NonNull MapView map, @NonNull ImageView zoomIn, @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.bottomCurrentLocation = bottomCurrentLocation;
    this.bottomSheetButton = bottomSheetButton;
    this.map = map;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewWithButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root rather than the parent,
    // and the binding wraps that root; a non-null parent still lets the inflater build the root's
    // layout params.
    View root = inflater.inflate(R.layout.map_view_with_buttons, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the one-argument overload
      // passes null with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewWithButtonsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    missingId: {
      id = R.id.bottom_current_location;
      ImageView bottomCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (bottomCurrentLocation == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_button;
      ImageView bottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButton == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      ImageView zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      ImageView zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new MapViewWithButtonsBinding((RelativeLayout) rootView, bottomCurrentLocation,
          bottomSheetButton, map, zoomIn, zoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
