/*
 * Binds the widget_pin_view layout's number keyboard, PIN code view, frame layout and progress bar
 * to typed fields. inflate attaches the layout's views to a required parent and then calls bind on
 * that parent, so the parent itself is the root returned by getRoot. bind looks the four views up
 * in a fixed order and stops at the first one that is absent, turning its id into a resource name
 * for the exception message.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.common.uikit.pincode.NumberKeyboardView;
import kz.valrinix.aitupay.common.uikit.pincode.PinCodeView;
import kz.valrinix.aitupay.mapper.common.uikit.R;

public final class WidgetPinViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberKeyboardView keyboardView;

  @NonNull
  public final PinCodeView pinCodeView;

  @NonNull
  public final FrameLayout pinLayout;

  @NonNull
  public final ProgressBar progressBar;

  private WidgetPinViewBinding(@NonNull View rootView, @NonNull NumberKeyboardView keyboardView,
      @NonNull PinCodeView pinCodeView, @NonNull FrameLayout pinLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
    this.pinCodeView = pinCodeView;
    this.pinLayout = pinLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPinViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why bind receives parent rather than a separately inflated view.
    inflater.inflate(R.layout.widget_pin_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPinViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run keyboardView, pinCodeView, pinLayout, then progressBar; if keyboardView exists
    // but pinCodeView does not, the break leaves id equal to R.id.pinCodeView and the later
    // lookups are skipped.
    missingId: {
      id = R.id.keyboardView;
      NumberKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.pinCodeView;
      PinCodeView pinCodeView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeView == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      FrameLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new WidgetPinViewBinding((View) rootView, keyboardView, pinCodeView, pinLayout,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
