/*
 * Gives typed, non-null access to the views of the fragment_digital_sign_in layout. The two
 * inflate overloads inflate that layout and pass the new root to bind. Callers that already hold
 * an inflated tree can call bind directly. bind looks up each of the fourteen required children by
 * id and stops at the first one it cannot find, so any binding it returns holds all fourteen views
 * plus the root. An instance only stores these references and keeps no other state.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText;
import kz.fenvomex.mgov.common.widgets.SwitchLabelView;

/**
 * The constructor is private, so bind is the only way to create an instance; all public fields are
 * final and non-null, so callers read them without null checks.
 */
public final class FragmentDigitalSignInBinding implements ViewBinding {
  /**
   * This root is exposed through getRoot rather than as a public field, and it is the same object
   * bind received.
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
  public final GeneralProfileItemView edsRequestText;

  @NonNull
  public final GeneralProfileItemView faqSection;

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
  public final GeneralProfileItemView registerLkBtn;

  @NonNull
  public final ButtonView registrationButton;

  @NonNull
  public final ButtonView signInButton;

  /**
   * The constructor stores the references exactly as bind passes them and checks nothing itself,
   * which is why bind must confirm every view before calling it.
   */
  private FragmentDigitalSignInBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox differentPasswordsCheck, @NonNull SwitchLabelView differentPasswordsSwitch,
      @NonNull GeneralSelectorButton digitalAuthSignChooserButton,
      @NonNull GeneralSelectorButton digitalSignChooserButton,
      @NonNull GeneralProfileItemView edsRequestText, @NonNull GeneralProfileItemView faqSection,
      @NonNull TextView notNowText, @NonNull PasswordWithViewEditText passwordInput,
      @NonNull PasswordWithViewEditText passwordInputForSign,
      @NonNull TextView policyAgreementText1, @NonNull TextView policyAgreementText2,
      @NonNull GeneralProfileItemView registerLkBtn, @NonNull ButtonView registrationButton,
      @NonNull ButtonView signInButton) {
    this.rootView = rootView;
    this.differentPasswordsCheck = differentPasswordsCheck;
    this.differentPasswordsSwitch = differentPasswordsSwitch;
    this.digitalAuthSignChooserButton = digitalAuthSignChooserButton;
    this.digitalSignChooserButton = digitalSignChooserButton;
    this.edsRequestText = edsRequestText;
    this.faqSection = faqSection;
    this.notNowText = notNowText;
    this.passwordInput = passwordInput;
    this.passwordInputForSign = passwordInputForSign;
    this.policyAgreementText1 = policyAgreementText1;
    this.policyAgreementText2 = policyAgreementText2;
    this.registerLkBtn = registerLkBtn;
    this.registrationButton = registrationButton;
    this.signInButton = signInButton;
  }

  /**
   * This meets the ViewBinding contract with the narrower LinearLayout type, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the layout file are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentDigitalSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so a given parent only supplies layout parameters; if the
    // inflater attached the view itself, it would return the parent instead of this layout's root,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_digital_sign_in, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout lacking a required id fails
    // during inflate too.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the cast at construction throws ClassCastException
   * for any other root type, and that happens only after all lookups pass.
   */
  @NonNull
  public static FragmentDigitalSignInBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing id;
    // the return inside runs only when all fourteen lookups succeed. For example, if passwordInput
    // and signInButton are both absent, the exception names passwordInput, because it is checked
    // first.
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

      id = R.id.edsRequestText;
      GeneralProfileItemView edsRequestText = ViewBindings.findChildViewById(rootView, id);
      if (edsRequestText == null) {
        break missingId;
      }

      id = R.id.faqSection;
      GeneralProfileItemView faqSection = ViewBindings.findChildViewById(rootView, id);
      if (faqSection == null) {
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

      id = R.id.registerLkBtn;
      GeneralProfileItemView registerLkBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerLkBtn == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      ButtonView registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.signInButton;
      ButtonView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point, so no argument can be null.
      return new FragmentDigitalSignInBinding((LinearLayout) rootView, differentPasswordsCheck,
          differentPasswordsSwitch, digitalAuthSignChooserButton, digitalSignChooserButton,
          edsRequestText, faqSection, notNowText, passwordInput, passwordInputForSign,
          policyAgreementText1, policyAgreementText2, registerLkBtn, registrationButton,
          signInButton);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
