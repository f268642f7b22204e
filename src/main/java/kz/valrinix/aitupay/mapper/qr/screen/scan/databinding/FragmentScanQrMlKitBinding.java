/*
 * Binds the fragment_scan_qr_ml_kit layout, a FrameLayout root holding a CameraX PreviewView, to
 * typed fields. The one-argument inflate forwards with no parent and no attachment. The
 * three-argument form inflates, adds the root to parent only when asked, and passes the root to
 * bind.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.qr.screen.scan.R;

public final class FragmentScanQrMlKitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView previewView;

  private FragmentScanQrMlKitBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrMlKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrMlKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which can then
    // be bound. Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_qr_ml_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrMlKitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // previewView is the only lookup, so a missing preview is the only case that reaches the
      // error path.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout so that getRoot can return that type; a root of a
      // different type throws a ClassCastException.
      return new FragmentScanQrMlKitBinding((FrameLayout) rootView, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
