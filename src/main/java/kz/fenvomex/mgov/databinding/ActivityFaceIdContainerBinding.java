/*
 * Binds the activity_face_id_container layout, whose root is a SlidingUpPanelLayout holding two
 * required FrameLayout children. The root is reachable twice, through getRoot and through
 * slidingUpPanel. bind builds an instance only once both children are found by id; otherwise it
 * throws a NullPointerException carrying the missing view's resource name.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kz.fenvomex.mgov.R;

public final class ActivityFaceIdContainerBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final FrameLayout digitalIdBottomContainer;

  @NonNull
  public final FrameLayout faceIdContainer;

  /**
   * Same object as rootView; the sliding panel is the layout root.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanel;

  private ActivityFaceIdContainerBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull FrameLayout digitalIdBottomContainer, @NonNull FrameLayout faceIdContainer,
      @NonNull SlidingUpPanelLayout slidingUpPanel) {
    this.rootView = rootView;
    this.digitalIdBottomContainer = digitalIdBottomContainer;
    this.faceIdContainer = faceIdContainer;
    this.slidingUpPanel = slidingUpPanel;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceIdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceIdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false, so bind receives
    // the SlidingUpPanelLayout.
    View root = inflater.inflate(R.layout.activity_face_id_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceIdContainerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is what the error message reports after a
    // break.
    int id;
    missingId: {
      // Checked first, so when both children are absent this is the one named in the exception.
      id = R.id.digitalIdBottomContainer;
      FrameLayout digitalIdBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdBottomContainer == null) {
        break missingId;
      }

      id = R.id.faceIdContainer;
      FrameLayout faceIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (faceIdContainer == null) {
        break missingId;
      }

      // Cast only after both children are found, so a missing child is reported before a wrong
      // root type would throw ClassCastException.
      SlidingUpPanelLayout slidingUpPanel = (SlidingUpPanelLayout) rootView;

      return new ActivityFaceIdContainerBinding((SlidingUpPanelLayout) rootView,
          digitalIdBottomContainer, faceIdContainer, slidingUpPanel);
    }
    // Example: with faceIdContainer absent, id is R.id.faceIdContainer and the thrown message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
