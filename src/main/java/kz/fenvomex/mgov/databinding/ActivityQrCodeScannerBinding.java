/*
 * Binds the activity_qr_code_scanner layout: a ConstraintLayout root with a GeneralProfileItemView
 * and a DecoratedBarcodeView from com.journeyapps.barcodescanner. bind requires both children,
 * found by id, and otherwise throws with the absent view's resource name. The root itself is cast
 * only when the instance is built.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView;

public final class ActivityQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralProfileItemView faqSection;

  /**
   * The field name follows the layout id zxing_barcode_scanner.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityQrCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralProfileItemView faqSection,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.faqSection = faqSection;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated ConstraintLayout root rather than parent, since attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.faqSection;
      GeneralProfileItemView faqSection = ViewBindings.findChildViewById(rootView, id);
      if (faqSection == null) {
        break missingId;
      }

      // Reached only when faqSection exists; if both children are absent, only faqSection is
      // reported.
      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException here only when both children are present.
      return new ActivityQrCodeScannerBinding((ConstraintLayout) rootView, faqSection,
          zxingBarcodeScanner);
    }
    // Example: a layout lacking zxing_barcode_scanner leaves id at R.id.zxing_barcode_scanner, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
