/*
 * Binds the EDS reissue info screen's twenty-one required children plus its LinearLayout root.
 * inflate turns R.layout.fragment_eds_reissue_info into a tree, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves each child by id in field order and
 * constructs the holder only when none is missing. Several fields are plain View or layout
 * containers rather than text views, yet they are just as mandatory: bind fails if any of their
 * ids is absent.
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

public final class FragmentEdsReissueInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to LinearLayout only after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authTitle;

  /**
   * Typed as plain View, so any view type with id bottom_divider satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView exitButton;

  /**
   * A separate LinearLayout descendant, distinct from rootView even though both share the type.
   */
  @NonNull
  public final LinearLayout inProcessLayout;

  @NonNull
  public final ConstraintLayout keyInformLayout;

  @NonNull
  public final ImageView lock;

  /**
   * lock and lock1 are two separate ImageViews, each with its own id and its own lookup in bind.
   */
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
  public final TextView tvInstruction;

  @NonNull
  public final TextView yourEdsTitle;

  private FragmentEdsReissueInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authTitle, @NonNull View bottomDivider, @NonNull ImageView exitButton,
      @NonNull LinearLayout inProcessLayout, @NonNull ConstraintLayout keyInformLayout,
      @NonNull ImageView lock, @NonNull ImageView lock1, @NonNull RelativeLayout qrVerification,
      @NonNull TextView reqTitle, @NonNull TextView requestDate, @NonNull TextView requestNumber,
      @NonNull TextView requestStatusDate, @NonNull TextView requestStatusText,
      @NonNull TextView rsaTitle, @NonNull ButtonView setKeys, @NonNull View startDivider,
      @NonNull TextView tvDescription, @NonNull TextView tvFullName, @NonNull TextView tvIin,
      @NonNull TextView tvInstruction, @NonNull TextView yourEdsTitle) {
    // Stores each argument once. All fields are final, so the binding never points at a different
    // view after construction.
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
    this.tvInstruction = tvInstruction;
    this.yourEdsTitle = yourEdsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEdsReissueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEdsReissueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attachment in this method's hands; the parent still supplies
    // layout params when non-null.
    View root = inflater.inflate(R.layout.fragment_eds_reissue_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEdsReissueInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Twenty-one lookups run in field order, mixing snake_case and camelCase ids. A miss at any
    // step skips the rest, so with both tvIin and set_keys absent the message names set_keys.
    missingId: {
      id = R.id.auth_title;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The id entry must match exactly as spelled, here exitButton in camelCase while neighbours
      // such as bottom_divider use underscores.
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
      // A RelativeLayout is required for qrVerification; a view of another class with that id
      // throws ClassCastException at this assignment.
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
      // ButtonView is the app's own widget class, so the layout's set_keys element must be that
      // class or a subclass.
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

      id = R.id.tv_instruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.your_eds_title;
      TextView yourEdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourEdsTitle == null) {
        break missingId;
      }

      // Reached only if all twenty-one lookups returned non-null. The argument order matches the
      // constructor's parameter order, which assigns each value to the like-named field.
      return new FragmentEdsReissueInfoBinding((LinearLayout) rootView, authTitle, bottomDivider,
          exitButton, inProcessLayout, keyInformLayout, lock, lock1, qrVerification, reqTitle,
          requestDate, requestNumber, requestStatusDate, requestStatusText, rsaTitle, setKeys,
          startDivider, tvDescription, tvFullName, tvIin, tvInstruction, yourEdsTitle);
    }
    // getResourceName yields package:type/entry, so a missing tv_instruction gives a message
    // ending in id/tv_instruction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
