/*
 * Binds the widget_keyboard layout to twelve NumberKeyboardButtonView fields: ten digit keys and
 * two additional keys. inflate adds the layout content into the caller's parent and binds that
 * parent. Because of this, getRoot returns the container the caller gave, not a view made here.
 * bind resolves every key by id in a fixed order and either builds the binding or throws naming
 * the first id not found. Unlike view_keyboard, this layout has no third-row container, and the
 * root is held as a plain View.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.common.uikit.pincode.NumberKeyboardButtonView;
import kz.valrinix.aitupay.mapper.common.uikit.R;

/**
 * All fields are final and set once, so the binding refers to one tree for its whole life.
 */
public final class WidgetKeyboardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberKeyboardButtonView additionalLeftPinCodeButton;

  @NonNull
  public final NumberKeyboardButtonView additionalRightPinCodeButton;

  @NonNull
  public final NumberKeyboardButtonView eightPinCodeButton;

  @NonNull
  public final NumberKeyboardButtonView fivePinCodeButton;

  @NonNull
  public final NumberKeyboardButtonView fourPinCodeButton;

  @NonNull
  public final NumberKeyboardButtonView ninePinCodeButton;

  @NonNull
  public final NumberKeyboardButtonView onePinCodeButton;

  @NonNull
  public final NumberKeyboardButtonView sevenPinCodeButton;

  @NonNull
  public final NumberKeyboardButtonView sixPinCodeButton;

  @NonNull
  public final NumberKeyboardButtonView threePinCodeButton;

  @NonNull
  public final NumberKeyboardButtonView twoPinCodeButton;

  @NonNull
  public final NumberKeyboardButtonView zeroPinCodeButton;

  /**
   * The constructor is private and is called only from bind after all twelve lookups succeed, so
   * no field is ever null.
   */
  private WidgetKeyboardBinding(@NonNull View rootView,
      @NonNull NumberKeyboardButtonView additionalLeftPinCodeButton,
      @NonNull NumberKeyboardButtonView additionalRightPinCodeButton,
      @NonNull NumberKeyboardButtonView eightPinCodeButton,
      @NonNull NumberKeyboardButtonView fivePinCodeButton,
      @NonNull NumberKeyboardButtonView fourPinCodeButton,
      @NonNull NumberKeyboardButtonView ninePinCodeButton,
      @NonNull NumberKeyboardButtonView onePinCodeButton,
      @NonNull NumberKeyboardButtonView sevenPinCodeButton,
      @NonNull NumberKeyboardButtonView sixPinCodeButton,
      @NonNull NumberKeyboardButtonView threePinCodeButton,
      @NonNull NumberKeyboardButtonView twoPinCodeButton,
      @NonNull NumberKeyboardButtonView zeroPinCodeButton) {
    this.rootView = rootView;
    this.additionalLeftPinCodeButton = additionalLeftPinCodeButton;
    this.additionalRightPinCodeButton = additionalRightPinCodeButton;
    this.eightPinCodeButton = eightPinCodeButton;
    this.fivePinCodeButton = fivePinCodeButton;
    this.fourPinCodeButton = fourPinCodeButton;
    this.ninePinCodeButton = ninePinCodeButton;
    this.onePinCodeButton = onePinCodeButton;
    this.sevenPinCodeButton = sevenPinCodeButton;
    this.sixPinCodeButton = sixPinCodeButton;
    this.threePinCodeButton = threePinCodeButton;
    this.twoPinCodeButton = twoPinCodeButton;
    this.zeroPinCodeButton = zeroPinCodeButton;
  }

  /**
   * getRoot returns the view passed to bind; after inflate, that is the caller's parent ViewGroup.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this runtime check makes a null parent fail with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content immediately. Repeating
    // the call on the same parent adds a second copy.
    inflater.inflate(R.layout.widget_keyboard, parent);
    // Binding the parent makes it the root, so the keys are searched for among the parent's views.
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any View that contains all twelve ids binds successfully.
   */
  @NonNull
  public static WidgetKeyboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in alphabetical field order. If only twoPinCodeButton and zeroPinCodeButton are
    // absent, ten lookups succeed, the break happens at two, and the message names
    // twoPinCodeButton.
    missingId: {
      id = R.id.additionalLeftPinCodeButton;
      NumberKeyboardButtonView additionalLeftPinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalLeftPinCodeButton == null) {
        break missingId;
      }

      id = R.id.additionalRightPinCodeButton;
      NumberKeyboardButtonView additionalRightPinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalRightPinCodeButton == null) {
        break missingId;
      }

      id = R.id.eightPinCodeButton;
      NumberKeyboardButtonView eightPinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (eightPinCodeButton == null) {
        break missingId;
      }

      id = R.id.fivePinCodeButton;
      NumberKeyboardButtonView fivePinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (fivePinCodeButton == null) {
        break missingId;
      }

      id = R.id.fourPinCodeButton;
      NumberKeyboardButtonView fourPinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (fourPinCodeButton == null) {
        break missingId;
      }

      id = R.id.ninePinCodeButton;
      NumberKeyboardButtonView ninePinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (ninePinCodeButton == null) {
        break missingId;
      }

      id = R.id.onePinCodeButton;
      NumberKeyboardButtonView onePinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (onePinCodeButton == null) {
        break missingId;
      }

      id = R.id.sevenPinCodeButton;
      NumberKeyboardButtonView sevenPinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sevenPinCodeButton == null) {
        break missingId;
      }

      id = R.id.sixPinCodeButton;
      NumberKeyboardButtonView sixPinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sixPinCodeButton == null) {
        break missingId;
      }

      id = R.id.threePinCodeButton;
      NumberKeyboardButtonView threePinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (threePinCodeButton == null) {
        break missingId;
      }

      id = R.id.twoPinCodeButton;
      NumberKeyboardButtonView twoPinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (twoPinCodeButton == null) {
        break missingId;
      }

      id = R.id.zeroPinCodeButton;
      NumberKeyboardButtonView zeroPinCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (zeroPinCodeButton == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned a view.
      return new WidgetKeyboardBinding(rootView, additionalLeftPinCodeButton,
          additionalRightPinCodeButton, eightPinCodeButton, fivePinCodeButton, fourPinCodeButton,
          ninePinCodeButton, onePinCodeButton, sevenPinCodeButton, sixPinCodeButton,
          threePinCodeButton, twoPinCodeButton, zeroPinCodeButton);
    }
    // getResourceName converts the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch is reported as a NullPointerException carrying the missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
