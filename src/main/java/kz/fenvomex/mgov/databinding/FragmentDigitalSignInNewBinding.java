/*
 * Gives typed, non-null access to the thirteen required views of the fragment_digital_sign_in_new
 * layout. Each inflate overload inflates that layout and hands the root to bind, and bind can also
 * wrap a tree inflated elsewhere. bind resolves the children in a fixed order and throws at the
 * first missing one. A returned binding therefore holds every reference, and the object keeps
 * nothing beyond these final fields.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText;
import kz.fenvomex.mgov.common.widgets.SwitchLabelView;

/**
 * Instances come only from bind because the constructor is private, and the public final fields
 * stay non-null for the binding's lifetime.
 */
public final class FragmentDigitalSignInNewBinding implements ViewBinding {
  /**
   * getRoot returns this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox differentPasswordsCheck;

  @NonNull
  public final SwitchLabelView differentPasswordsSwitch;

  @NonNull
  public final GeneralSelectorButton digitalAuthSignChooserButton;

  @NonNull
  public final GeneralSelectorButton digitalSignChooserButton;

  @NonNull
  public final ImageView egovLogo;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final TextView notNowText;

  @NonNull
  public final PasswordWithViewEditText passwordInput;

  @NonNull
  public final PasswordWithViewEditText passwordInputForSign;

  @NonNull
  public final TextView policyAgreementText1;

  @NonNull
  public final TextView policyAgreementText2;

  @NonNull
  public final ButtonView signInButton;

  @NonNull
  public final TextView textView16;

  /**
   * The constructor assigns the views without checking them; bind's lookups are what guarantee
   * they are non-null.
   */
  private FragmentDigitalSignInNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox differentPasswordsCheck, @NonNull SwitchLabelView differentPasswordsSwitch,
      @NonNull GeneralSelectorButton digitalAuthSignChooserButton,
      @NonNull GeneralSelectorButton digitalSignChooserButton, @NonNull ImageView egovLogo,
      @NonNull ImageView exitButton, @NonNull TextView notNowText,
      @NonNull PasswordWithViewEditText passwordInput,
      @NonNull PasswordWithViewEditText passwordInputForSign,
      @NonNull TextView policyAgreementText1, @NonNull TextView policyAgreementText2,
      @NonNull ButtonView signInButton, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.differentPasswordsCheck = differentPasswordsCheck;
    this.differentPasswordsSwitch = differentPasswordsSwitch;
    this.digitalAuthSignChooserButton = digitalAuthSignChooserButton;
    this.digitalSignChooserButton = digitalSignChooserButton;
    this.egovLogo = egovLogo;
    this.exitButton = exitButton;
    this.notNowText = notNowText;
    this.passwordInput = passwordInput;
    this.passwordInputForSign = passwordInputForSign;
    this.policyAgreementText1 = policyAgreementText1;
    this.policyAgreementText2 = policyAgreementText2;
    this.signInButton = signInButton;
    this.textView16 = textView16;
  }

  /**
   * This returns the LinearLayout type directly, so callers need no cast to reach the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentDigitalSignInNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalSignInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is this layout's own root, and a
    // non-null parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_digital_sign_in_new, parent, false);
    // A true flag with a null parent makes addView run on null and throw NullPointerException, so
    // callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root is validated by bind, so a layout missing any required id fails here rather
    // than later.
    return bind(root);
  }

  /**
   * The cast to LinearLayout happens only after all thirteen lookups succeed, so a wrong root type
   * surfaces as ClassCastException rather than as a missing-view error.
   */
  @NonNull
  public static FragmentDigitalSignInNewBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null leaves the block with id naming the view that failed. For
    // example, if egovLogo and textView16 are both absent, the message names egovLogo, because it
    // comes earlier in the order.
    missingId: {
      id = R.id.differentPasswordsCheck;
      CheckBox differentPasswordsCheck = ViewBindings.findChildViewById(rootView, id);
      if (differentPasswordsCheck == null) {
        break missingId;
      }

      id = R.id.differentPasswordsSwitch;
      SwitchLabelView differentPasswordsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (differentPasswordsSwitch == null) {
        break missingId;
      }

      id = R.id.digitalAuthSignChooserButton;
      GeneralSelectorButton digitalAuthSignChooserButton = ViewBindings.findChildViewById(rootView, id);
      if (digitalAuthSignChooserButton == null) {
        break missingId;
      }

      id = R.id.digitalSignChooserButton;
      GeneralSelectorButton digitalSignChooserButton = ViewBindings.findChildViewById(rootView, id);
      if (digitalSignChooserButton == null) {
        break missingId;
      }

      id = R.id.egovLogo;
      ImageView egovLogo = ViewBindings.findChildViewById(rootView, id);
      if (egovLogo == null) {
        break missingId;
      }

      id = R.id.exitButton;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.notNowText;
      TextView notNowText = ViewBindings.findChildViewById(rootView, id);
      if (notNowText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      PasswordWithViewEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordInputForSign;
      PasswordWithViewEditText passwordInputForSign = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputForSign == null) {
        break missingId;
      }

      id = R.id.policyAgreementText1;
      TextView policyAgreementText1 = ViewBindings.findChildViewById(rootView, id);
      if (policyAgreementText1 == null) {
        break missingId;
      }

      id = R.id.policyAgreementText2;
      TextView policyAgreementText2 = ViewBindings.findChildViewById(rootView, id);
      if (policyAgreementText2 == null) {
        break missingId;
      }

      id = R.id.signInButton;
      ButtonView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // All thirteen lookups succeeded, so the constructor receives only non-null views.
      return new FragmentDigitalSignInNewBinding((LinearLayout) rootView, differentPasswordsCheck,
          differentPasswordsSwitch, digitalAuthSignChooserButton, digitalSignChooserButton, egovLogo,
          exitButton, notNowText, passwordInput, passwordInputForSign, policyAgreementText1,
          policyAgreementText2, signInButton, textView16);
    }
    // This runs only after a break and turns the id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
