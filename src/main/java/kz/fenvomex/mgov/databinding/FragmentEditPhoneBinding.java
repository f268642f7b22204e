/*
 * Binds the edit-phone screen layout to typed references. inflate builds the view tree from
 * R.layout.fragment_edit_phone and hands its root to bind, which looks up five required child
 * views by id and wraps them, with the ConstraintLayout root, in one holder whose fields are
 * final. Callers either inflate a fresh tree or bind a root they already inflated. Both paths end
 * in bind, so a layout lacking any of the ids fails the same way.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.PhoneEditText;

public final class FragmentEditPhoneBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the given root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView buttonNext;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final PhoneEditText phoneEditText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view3;

  private FragmentEditPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView buttonNext, @NonNull MGovToolbar mGovToolbar,
      @NonNull PhoneEditText phoneEditText, @NonNull TextView textView, @NonNull View view3) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.mGovToolbar = mGovToolbar;
    this.phoneEditText = phoneEditText;
    this.textView = textView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, while
    // the addView below controls attachment.
    View root = inflater.inflate(R.layout.fragment_edit_phone, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so the first missing id is the one reported: if both mGovToolbar
    // and view3 were absent, the message names mGovToolbar.
    missingId: {
      id = R.id.buttonNext;
      ButtonView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      PhoneEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentEditPhoneBinding((ConstraintLayout) rootView, buttonNext, mGovToolbar,
          phoneEditText, textView, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
