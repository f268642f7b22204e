/*
 * Binds the view_keyboard layout to typed fields: a LinearLayout root with twelve
 * NumberKeyboardButtonView keys (ten digits and two additional keys) plus the LinearLayout
 * pinCodeThirdRow. Both inflate overloads end in bind. bind looks up every view by id and either
 * builds the binding or throws, naming the first id it could not find. The one-argument inflate
 * returns a detached tree, and the three-argument one can attach the tree to a parent after
 * inflating it. Callers read the public final fields and use getRoot to place the tree.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.common.uikit.pincode.NumberKeyboardButtonView;
import kz.valrinix.aitupay.mapper.common.uikit.R;

/**
 * Every reference is final and set once in the constructor, so a binding stays tied to the one
 * tree it was built from; a new tree needs a new bind call.
 */
public final class ViewKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * pinCodeThirdRow is a container row, not a key, and it is bound from the snake_case id
   * pin_code_third_row rather than a camelCase one.
   */
  @NonNull
  public final LinearLayout pinCodeThirdRow;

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
   * The constructor is private and only bind calls it, so every field is non-null by the time a
   * caller can see the binding.
   */
  private ViewKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull NumberKeyboardButtonView additionalLeftPinCodeButton,
      @NonNull NumberKeyboardButtonView additionalRightPinCodeButton,
      @NonNull NumberKeyboardButtonView eightPinCodeButton,
      @NonNull NumberKeyboardButtonView fivePinCodeButton,
      @NonNull NumberKeyboardButtonView fourPinCodeButton,
      @NonNull NumberKeyboardButtonView ninePinCodeButton,
      @NonNull NumberKeyboardButtonView onePinCodeButton, @NonNull LinearLayout pinCodeThirdRow,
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
    this.pinCodeThirdRow = pinCodeThirdRow;
    this.sevenPinCodeButton = sevenPinCodeButton;
    this.sixPinCodeButton = sixPinCodeButton;
    this.threePinCodeButton = threePinCodeButton;
    this.twoPinCodeButton = twoPinCodeButton;
    this.zeroPinCodeButton = zeroPinCodeButton;
  }

  /**
   * getRoot returns the same LinearLayout that bind received, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflate(inflater, null, false). With no parent, the root gets no layout
   * params from a container and stays detached until the caller adds it.
   */
  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it.
   */
  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout params for the root. With
    // true, inflate would return parent instead of the layout root, and bind would then be handed
    // the wrong view.
    View root = inflater.inflate(R.layout.view_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of view_keyboard. The cast at the end throws
   * ClassCastException for any other root type, even when all ids resolve.
   */
  @NonNull
  public static ViewKeyboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in alphabetical field order. If both eightPinCodeButton and zeroPinCodeButton
    // are absent, the block breaks at eight (the third lookup), and id still holds that id for the
    // message.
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

      // The row is checked between onePinCodeButton and sevenPinCodeButton. A layout missing only
      // this row fails after seven successful lookups.
      id = R.id.pin_code_third_row;
      LinearLayout pinCodeThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeThirdRow == null) {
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

      // This is reached only when all thirteen lookups returned a view.
      return new ViewKeyboardBinding((LinearLayout) rootView, additionalLeftPinCodeButton,
          additionalRightPinCodeButton, eightPinCodeButton, fivePinCodeButton, fourPinCodeButton,
          ninePinCodeButton, onePinCodeButton, pinCodeThirdRow, sevenPinCodeButton, sixPinCodeButton,
          threePinCodeButton, twoPinCodeButton, zeroPinCodeButton);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException, so callers catching that type will
    // also catch this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
