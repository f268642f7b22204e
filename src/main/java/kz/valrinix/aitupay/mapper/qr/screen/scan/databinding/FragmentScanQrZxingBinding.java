/*
 * Binds the fragment_scan_qr_zxing layout, a FrameLayout root containing a ZXingScannerView, to
 * typed fields. inflate either forwards with no parent or inflates without attaching, adds the
 * root to parent only when attachToParent is true, and always finishes by calling bind on the
 * inflated root. bind needs only the scanner view by id; the container field is the root itself.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.qr.screen.scan.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FragmentScanQrZxingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZXingScannerView barcodeView;

  @NonNull
  public final FrameLayout container;

  private FragmentScanQrZxingBinding(@NonNull FrameLayout rootView,
      @NonNull ZXingScannerView barcodeView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrZxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_qr_zxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrZxingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // barcodeView is the only id lookup, so it is the only id the error message can ever name.
      id = R.id.barcodeView;
      ZXingScannerView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      // container and rootView hold the same FrameLayout; the cast throws a ClassCastException if
      // the root is some other type.
      FrameLayout container = (FrameLayout) rootView;

      return new FragmentScanQrZxingBinding((FrameLayout) rootView, barcodeView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
