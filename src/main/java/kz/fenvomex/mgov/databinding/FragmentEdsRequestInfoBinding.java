/*
 * Binds the views of the fragment_eds_request_info layout to typed final fields, so callers can
 * reach them without looking them up themselves. Either inflate overload inflates the layout and
 * hands the new root to bind, or a caller can pass an already inflated root to bind directly. bind
 * looks up twenty-one child views by id in a fixed order and builds the binding only when all of
 * them are found. The first absent id ends the search and is reported by its resource name in a
 * NullPointerException, so an instance is either complete or not made at all.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class FragmentEdsRequestInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the passed root, so that
   * root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final LinearLayout inProcessLayout;

  @NonNull
  public final ConstraintLayout keyInformLayout;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView lock1;

  @NonNull
  public final RelativeLayout qrVerification;

  @NonNull
  public final TextView reqTitle;

  @NonNull
  public final TextView requestDate;

  @NonNull
  public final TextView requestNumber;

  @NonNull
  public final TextView requestStatusDate;

  @NonNull
  public final TextView requestStatusText;

  @NonNull
  public final TextView rsaTitle;

  @NonNull
  public final ButtonView setKeys;

  @NonNull
  public final View startDivider;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvIin;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView yourEdsTitle;

  /**
   * Only stores the references it is given. All null checks happen in bind before this private
   * constructor runs, which is why every parameter can be marked NonNull.
   */
  private FragmentEdsRequestInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authTitle, @NonNull View bottomDivider, @NonNull ImageView exitButton,
      @NonNull LinearLayout inProcessLayout, @NonNull ConstraintLayout keyInformLayout,
      @NonNull ImageView lock, @NonNull ImageView lock1, @NonNull RelativeLayout qrVerification,
      @NonNull TextView reqTitle, @NonNull TextView requestDate, @NonNull TextView requestNumber,
      @NonNull TextView requestStatusDate, @NonNull TextView requestStatusText,
      @NonNull TextView rsaTitle, @NonNull ButtonView setKeys, @NonNull View startDivider,
      @NonNull TextView tvDescription, @NonNull TextView tvFullName, @NonNull TextView tvIin,
      @NonNull TextView tvInfoTitle, @NonNull TextView yourEdsTitle) {
    this.rootView = rootView;
    this.authTitle = authTitle;
    this.bottomDivider = bottomDivider;
    this.exitButton = exitButton;
    this.inProcessLayout = inProcessLayout;
    this.keyInformLayout = keyInformLayout;
    this.lock = lock;
    this.lock1 = lock1;
    this.qrVerification = qrVerification;
    this.reqTitle = reqTitle;
    this.requestDate = requestDate;
    this.requestNumber = requestNumber;
    this.requestStatusDate = requestStatusDate;
    this.requestStatusText = requestStatusText;
    this.rsaTitle = rsaTitle;
    this.setKeys = setKeys;
    this.startDivider = startDivider;
    this.tvDescription = tvDescription;
    this.tvFullName = tvFullName;
    this.tvIin = tvIin;
    this.tvInfoTitle = tvInfoTitle;
    this.yourEdsTitle = yourEdsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEdsRequestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument overload with no parent and no attach, so the root gets no
    // layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEdsRequestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout attributes can be resolved against
    // it. Passing false leaves attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_eds_request_info, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it. A
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEdsRequestInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    // Lookups run in the order shown, and only the first gap is reported. For example, if both
    // lock and tvIin are absent, id still holds lock when the block is left, and the message names
    // lock.
    missingId: {
      id = R.id.auth_title;
      // findChildViewById returns null when no view under rootView carries the id. The result is
      // assigned to the declared type, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.exitButton;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.inProcessLayout;
      LinearLayout inProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (inProcessLayout == null) {
        break missingId;
      }

      id = R.id.key_inform_layout;
      ConstraintLayout keyInformLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyInformLayout == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lock1;
      ImageView lock1 = ViewBindings.findChildViewById(rootView, id);
      if (lock1 == null) {
        break missingId;
      }

      id = R.id.qrVerification;
      RelativeLayout qrVerification = ViewBindings.findChildViewById(rootView, id);
      if (qrVerification == null) {
        break missingId;
      }

      id = R.id.reqTitle;
      TextView reqTitle = ViewBindings.findChildViewById(rootView, id);
      if (reqTitle == null) {
        break missingId;
      }

      id = R.id.requestDate;
      TextView requestDate = ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      id = R.id.requestNumber;
      TextView requestNumber = ViewBindings.findChildViewById(rootView, id);
      if (requestNumber == null) {
        break missingId;
      }

      id = R.id.requestStatusDate;
      TextView requestStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusDate == null) {
        break missingId;
      }

      id = R.id.requestStatusText;
      TextView requestStatusText = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusText == null) {
        break missingId;
      }

      id = R.id.rsa_title;
      TextView rsaTitle = ViewBindings.findChildViewById(rootView, id);
      if (rsaTitle == null) {
        break missingId;
      }

      id = R.id.set_keys;
      // The view under set_keys must be a ButtonView or a subclass of it for this assignment to
      // succeed.
      ButtonView setKeys = ViewBindings.findChildViewById(rootView, id);
      if (setKeys == null) {
        break missingId;
      }

      id = R.id.start_divider;
      View startDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDivider == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvIin;
      TextView tvIin = ViewBindings.findChildViewById(rootView, id);
      if (tvIin == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.your_eds_title;
      TextView yourEdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourEdsTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root is cast to
      // LinearLayout only at this point, so a wrong root type fails only after every child was
      // found.
      return new FragmentEdsRequestInfoBinding((LinearLayout) rootView, authTitle, bottomDivider,
          exitButton, inProcessLayout, keyInformLayout, lock, lock1, qrVerification, reqTitle,
          requestDate, requestNumber, requestStatusDate, requestStatusText, rsaTitle, setKeys,
          startDivider, tvDescription, tvFullName, tvIin, tvInfoTitle, yourEdsTitle);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message. It throws Resources.NotFoundException itself if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
