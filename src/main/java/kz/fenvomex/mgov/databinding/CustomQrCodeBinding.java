/*
 * Holds an inflated layout with a ConstraintLayout root and nine required children: a BarcodeView,
 * a ViewfinderView, four ImageViews, a TextView, a LinkButton and a nested ConstraintLayout. Both
 * inflate overloads create the root and hand it to bind. bind resolves each child by id in a fixed
 * order and either builds the binding or throws with the first absent id. The binding only keeps
 * references; nothing here starts or configures the barcode views.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.LinkButton;

public final class CustomQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkButton closeScanner;

  /**
   * Typed as ConstraintLayout, matching its lookup in bind, so code using this field gets a
   * container rather than an ImageView.
   */
  @NonNull
  public final ConstraintLayout imageView;

  /**
   * ivCorner1 to ivCorner4 are checked in that order in bind, so when several are absent the
   * lowest-numbered one is reported.
   */
  @NonNull
  public final ImageView ivCorner1;

  @NonNull
  public final ImageView ivCorner2;

  @NonNull
  public final ImageView ivCorner3;

  @NonNull
  public final ImageView ivCorner4;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private CustomQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkButton closeScanner, @NonNull ConstraintLayout imageView,
      @NonNull ImageView ivCorner1, @NonNull ImageView ivCorner2, @NonNull ImageView ivCorner3,
      @NonNull ImageView ivCorner4, @NonNull TextView textView2,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.closeScanner = closeScanner;
    this.imageView = imageView;
    this.ivCorner1 = ivCorner1;
    this.ivCorner2 = ivCorner2;
    this.ivCorner3 = ivCorner3;
    this.ivCorner4 = ivCorner4;
    this.textView2 = textView2;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the new root for bind, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.custom_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomQrCodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.closeScanner;
      LinkButton closeScanner = ViewBindings.findChildViewById(rootView, id);
      if (closeScanner == null) {
        break missingId;
      }

      id = R.id.imageView;
      ConstraintLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCorner1;
      ImageView ivCorner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner1 == null) {
        break missingId;
      }

      id = R.id.ivCorner2;
      ImageView ivCorner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner2 == null) {
        break missingId;
      }

      id = R.id.ivCorner3;
      ImageView ivCorner3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner3 == null) {
        break missingId;
      }

      id = R.id.ivCorner4;
      ImageView ivCorner4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner4 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The layout ids here use underscores while the fields use camel case, so searching for the
      // id will not find the field names. Renaming either id in the layout means changing this
      // lookup too.
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast after all nine
      // lookups have passed.
      return new CustomQrCodeBinding((ConstraintLayout) rootView, closeScanner, imageView,
          ivCorner1, ivCorner2, ivCorner3, ivCorner4, textView2, zxingBarcodeSurface,
          zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
