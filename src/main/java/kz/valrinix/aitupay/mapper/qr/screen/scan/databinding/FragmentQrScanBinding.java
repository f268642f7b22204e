/*
 * Binds the fragment_qr_scan layout, whose root is a ConstraintLayout, to typed fields: two frame
 * layouts, four text views, an image view and the root itself. The one-argument inflate forwards
 * to the three-argument form with no parent. That form inflates without attaching, optionally adds
 * the root to parent itself, and then calls bind on the new root. bind looks up seven children by
 * id and stops at the first missing one, reporting its resource name.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.qr.screen.scan.R;

public final class FragmentQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actualScanQrFragment;

  @NonNull
  public final TextView cameraPermissionDeniedPlaceholder;

  @NonNull
  public final TextView cameraPermissionRequestButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * This field is not looked up by id; bind sets it to the root view itself, so container and
   * getRoot refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final TextView scanQrHelperTextView;

  @NonNull
  public final TextView selectFromPhotosButton;

  private FragmentQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actualScanQrFragment,
      @NonNull TextView cameraPermissionDeniedPlaceholder,
      @NonNull TextView cameraPermissionRequestButton, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout container, @NonNull FrameLayout progressView,
      @NonNull TextView scanQrHelperTextView, @NonNull TextView selectFromPhotosButton) {
    this.rootView = rootView;
    this.actualScanQrFragment = actualScanQrFragment;
    this.cameraPermissionDeniedPlaceholder = cameraPermissionDeniedPlaceholder;
    this.cameraPermissionRequestButton = cameraPermissionRequestButton;
    this.closeButton = closeButton;
    this.container = container;
    this.progressView = progressView;
    this.scanQrHelperTextView = scanQrHelperTextView;
    this.selectFromPhotosButton = selectFromPhotosButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent, when given, supply layout params while
    // leaving attachment to the check below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScanBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if closeButton and progressView are both
    // absent, the message names closeButton.
    missingId: {
      id = R.id.actualScanQrFragment;
      FrameLayout actualScanQrFragment = ViewBindings.findChildViewById(rootView, id);
      if (actualScanQrFragment == null) {
        break missingId;
      }

      id = R.id.cameraPermissionDeniedPlaceholder;
      TextView cameraPermissionDeniedPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionDeniedPlaceholder == null) {
        break missingId;
      }

      id = R.id.cameraPermissionRequestButton;
      TextView cameraPermissionRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionRequestButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scanQrHelperTextView;
      TextView scanQrHelperTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanQrHelperTextView == null) {
        break missingId;
      }

      id = R.id.selectFromPhotosButton;
      TextView selectFromPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (selectFromPhotosButton == null) {
        break missingId;
      }

      // The same root appears twice in this call, once as rootView and once as container, so both
      // fields point at one view.
      return new FragmentQrScanBinding((ConstraintLayout) rootView, actualScanQrFragment,
          cameraPermissionDeniedPlaceholder, cameraPermissionRequestButton, closeButton, container,
          progressView, scanQrHelperTextView, selectFromPhotosButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
