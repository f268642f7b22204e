/*
 * Gives typed access to the eight required views of the fragment_pin_code_sign layout, among them
 * a CircleImageView, a PinEditText with the pinKeyboard container and text views for timerTitle,
 * tvTimerCountdown, title and tvServiceNameAndDate. inflate builds the view tree and passes its
 * root to bind, which finds each view by ID and only then constructs the binding, so no field can
 * be null once an instance exists. The root is stored unchanged and returned by getRoot.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.PinEditText;

/**
 * A view binding class for the layout res/layout/fragment_pin_code_sign.xml.
 * This class holds references to all views with IDs inside the corresponding layout
 * file, enabling direct access to these views from code.
 * <p>
 * Use the inflate static method to instantiate this class with its root View.
 */
public final class FragmentPinCodeSignBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind needs no cast and accepts a root of any view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout pinCodeContainer;

  @NonNull
  public final PinEditText pinEditText;

  @NonNull
  public final FrameLayout pinKeyboard;

  @NonNull
  public final TextView timerTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvServiceNameAndDate;

  @NonNull
  public final TextView tvTimerCountdown;

  /**
   * Reachable only through bind, after every argument has been found.
   */
  private FragmentPinCodeSignBinding(@NonNull View rootView, @NonNull CircleImageView civAvatar,
      @NonNull ConstraintLayout pinCodeContainer, @NonNull PinEditText pinEditText,
      @NonNull FrameLayout pinKeyboard, @NonNull TextView timerTitle, @NonNull TextView title,
      @NonNull TextView tvServiceNameAndDate, @NonNull TextView tvTimerCountdown) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.pinCodeContainer = pinCodeContainer;
    this.pinEditText = pinEditText;
    this.pinKeyboard = pinKeyboard;
    this.timerTitle = timerTitle;
    this.title = title;
    this.tvServiceNameAndDate = tvServiceNameAndDate;
    this.tvTimerCountdown = tvTimerCountdown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCodeSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The third argument to LayoutInflater.inflate is always false; attaching is done by addView
   * below, so bind inspects the returned layout root and not parent.
   */
  @NonNull
  public static FragmentPinCodeSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pin_code_sign, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several IDs are absent, the one reported is the earliest in the order below, starting with
   * civAvatar.
   */
  @NonNull
  public static FragmentPinCodeSignBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Because id is reassigned before each lookup, breaking out leaves it set to the ID whose view
    // was not found.
    missingId: {
      id = R.id.civAvatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.pinCodeContainer;
      ConstraintLayout pinCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeContainer == null) {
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

      // The resource ID uses an underscore while the field it fills is camelCase.
      id = R.id.timer_title;
      TextView timerTitle = ViewBindings.findChildViewById(rootView, id);
      if (timerTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvServiceNameAndDate;
      TextView tvServiceNameAndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNameAndDate == null) {
        break missingId;
      }

      id = R.id.tvTimerCountdown;
      TextView tvTimerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerCountdown == null) {
        break missingId;
      }

      return new FragmentPinCodeSignBinding(rootView, civAvatar, pinCodeContainer, pinEditText,
          pinKeyboard, timerTitle, title, tvServiceNameAndDate, tvTimerCountdown);
    }
    // Builds the message from the ID's resource name, in package:type/entry form, rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
