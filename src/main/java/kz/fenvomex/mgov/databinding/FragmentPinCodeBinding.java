/*
 * Binds the fragment_pin_code layout to typed view references. `inflate` builds the tree, and
 * `bind` looks up six required children and one optional one, `changeAuthWay`. Unlike the required
 * views, a missing `changeAuthWay` never stops binding; its field is simply left null. Any other
 * missing view aborts with an exception naming its ID. The root is kept as a plain `View` without
 * a cast, so `bind` accepts any root type.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.PinEditText;

public final class FragmentPinCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClosePin;

  /**
   * The only field that can be null. Code using it must check for null before calling methods on
   * it.
   */
  @Nullable
  public final TextView changeAuthWay;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView pinCodeText;

  @NonNull
  public final PinEditText pinEditText;

  @NonNull
  public final FrameLayout pinKeyboard;

  @NonNull
  public final TextView userGreeting;

  private FragmentPinCodeBinding(@NonNull View rootView, @NonNull ImageView btnClosePin,
      @Nullable TextView changeAuthWay, @NonNull CircleImageView civAvatar,
      @NonNull TextView pinCodeText, @NonNull PinEditText pinEditText,
      @NonNull FrameLayout pinKeyboard, @NonNull TextView userGreeting) {
    this.rootView = rootView;
    this.btnClosePin = btnClosePin;
    this.changeAuthWay = changeAuthWay;
    this.civAvatar = civAvatar;
    this.pinCodeText = pinCodeText;
    this.pinEditText = pinEditText;
    this.pinKeyboard = pinKeyboard;
    this.userGreeting = userGreeting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays `false` so that `bind` receives the layout's own root rather than `parent`.
    View root = inflater.inflate(R.layout.fragment_pin_code, parent, false);
    if (attachToParent) {
      // `parent` must be non-null when `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, if `pinKeyboard` is missing, `id` is `R.id.pinKeyboard` at the break, and
    // `userGreeting` is not looked up.
    missingId: {
      id = R.id.btn_close_pin;
      ImageView btnClosePin = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePin == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      TextView changeAuthWay = ViewBindings.findChildViewById(rootView, R.id.change_auth_way);

      // `id` was not updated for the optional lookup, so a later failure never reports
      // `change_auth_way`.
      id = R.id.civAvatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.pinCodeText;
      TextView pinCodeText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeText == null) {
        break missingId;
      }

      id = R.id.pinEditText;
      PinEditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.pinKeyboard;
      FrameLayout pinKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (pinKeyboard == null) {
        break missingId;
      }

      id = R.id.userGreeting;
      TextView userGreeting = ViewBindings.findChildViewById(rootView, id);
      if (userGreeting == null) {
        break missingId;
      }

      // The root is passed as-is without a cast, and `changeAuthWay` may be null here.
      return new FragmentPinCodeBinding(rootView, btnClosePin, changeAuthWay, civAvatar,
          pinCodeText, pinEditText, pinKeyboard, userGreeting);
    }
    // Converts the failing required ID to its "package:id/entry" name. `change_auth_way` can never
    // appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
