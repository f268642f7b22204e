/*
 * Turns the fragment_temp_password_enter layout into one object of typed references under a
 * LinearLayout root. They cover an IINEditText, a phone input, two GeneralProfileItemView rows,
 * two ButtonView buttons and three text views. Both inflate overloads end in bind, which looks up
 * the nine children by id in field order. It builds the object only when every one exists;
 * otherwise it throws naming the first absent id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView;
import kz.fenvomex.mgov.common.widgets.IINEditText;
import kz.fenvomex.mgov.common.widgets.PhoneEditText;

public final class FragmentTempPasswordEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field has the same name as its type; in expression positions the simple name means the
   * field, while the type name still works where only a type can appear.
   */
  @NonNull
  public final IINEditText IINEditText;

  @NonNull
  public final GeneralProfileItemView btnRegistrationInBmg;

  @NonNull
  public final ButtonView continueButton;

  @NonNull
  public final GeneralProfileItemView faqSection;

  @NonNull
  public final TextView notNowText;

  @NonNull
  public final PhoneEditText phoneInput;

  @NonNull
  public final TextView policyAgreementText1;

  @NonNull
  public final TextView policyAgreementText2;

  @NonNull
  public final ButtonView registrationButton;

  /**
   * Private; receives from bind the root plus nine references that were each null-checked.
   */
  private FragmentTempPasswordEnterBinding(@NonNull LinearLayout rootView,
      @NonNull IINEditText IINEditText, @NonNull GeneralProfileItemView btnRegistrationInBmg,
      @NonNull ButtonView continueButton, @NonNull GeneralProfileItemView faqSection,
      @NonNull TextView notNowText, @NonNull PhoneEditText phoneInput,
      @NonNull TextView policyAgreementText1, @NonNull TextView policyAgreementText2,
      @NonNull ButtonView registrationButton) {
    this.rootView = rootView;
    this.IINEditText = IINEditText;
    this.btnRegistrationInBmg = btnRegistrationInBmg;
    this.continueButton = continueButton;
    this.faqSection = faqSection;
    this.notNowText = notNowText;
    this.phoneInput = phoneInput;
    this.policyAgreementText1 = policyAgreementText1;
    this.policyAgreementText2 = policyAgreementText2;
    this.registrationButton = registrationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempPasswordEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempPasswordEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the return value as the inflated root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_temp_password_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for error reporting: the first of the nine lookups that fails sets the id
   * named in the exception.
   */
  @NonNull
  public static FragmentTempPasswordEnterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.IINEditText;
      // From this declaration on, IINEditText as a simple name refers to the local variable, so
      // the constructor call below receives the found view.
      IINEditText IINEditText = ViewBindings.findChildViewById(rootView, id);
      if (IINEditText == null) {
        break missingId;
      }

      id = R.id.btnRegistrationInBmg;
      GeneralProfileItemView btnRegistrationInBmg = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrationInBmg == null) {
        break missingId;
      }

      id = R.id.continueButton;
      ButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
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

      id = R.id.phoneInput;
      PhoneEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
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

      id = R.id.registrationButton;
      ButtonView registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      // All nine locals are non-null here; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmentTempPasswordEnterBinding((LinearLayout) rootView, IINEditText,
          btnRegistrationInBmg, continueButton, faqSection, notNowText, phoneInput,
          policyAgreementText1, policyAgreementText2, registrationButton);
    }
    // Reports a name like "kz.fenvomex.mgov:id/phoneInput", so a layout that drops or renames an id
    // fails loudly at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
