/*
 * Binds the registration fragment layout, keeping its root LinearLayout and eleven children found
 * by id. Among them are two PasswordWithViewEditText fields, an EmailRegistrationView, a
 * ProgressBar, a ButtonView, two ImageViews and three TextViews. inflate produces the view tree
 * and hands the root to bind, which resolves the children in declaration order and only then calls
 * the private constructor. A binding therefore exists only when all eleven views are present, and
 * its final fields refer to the same views for its whole life.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.EmailRegistrationView;
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView;
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText;

public final class FragmentLkRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView egovLogo;

  @NonNull
  public final EmailRegistrationView emailTextRegister;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final GeneralProfileItemView faqSection;

  @NonNull
  public final PasswordWithViewEditText passwordApprove;

  @NonNull
  public final PasswordWithViewEditText passwordInput;

  @NonNull
  public final TextView policyAgreementText1;

  @NonNull
  public final TextView policyAgreementText2;

  @NonNull
  public final ProgressBar progressRegLk;

  @NonNull
  public final ButtonView registrationButton;

  @NonNull
  public final TextView registrationText;

  private FragmentLkRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView egovLogo,
      @NonNull EmailRegistrationView emailTextRegister, @NonNull ImageView exitButton,
      @NonNull GeneralProfileItemView faqSection,
      @NonNull PasswordWithViewEditText passwordApprove,
      @NonNull PasswordWithViewEditText passwordInput, @NonNull TextView policyAgreementText1,
      @NonNull TextView policyAgreementText2, @NonNull ProgressBar progressRegLk,
      @NonNull ButtonView registrationButton, @NonNull TextView registrationText) {
    this.rootView = rootView;
    this.egovLogo = egovLogo;
    this.emailTextRegister = emailTextRegister;
    this.exitButton = exitButton;
    this.faqSection = faqSection;
    this.passwordApprove = passwordApprove;
    this.passwordInput = passwordInput;
    this.policyAgreementText1 = policyAgreementText1;
    this.policyAgreementText2 = policyAgreementText2;
    this.progressRegLk = progressRegLk;
    this.registrationButton = registrationButton;
    this.registrationText = registrationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLkRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLkRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater does not attach. When attachToParent is true the
    // addView call below does it, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.fragment_lk_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLkRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null and breaks out, the code
    // after the block can then report which view was missing.
    missingId: {
      id = R.id.egovLogo;
      ImageView egovLogo = ViewBindings.findChildViewById(rootView, id);
      if (egovLogo == null) {
        break missingId;
      }

      id = R.id.emailTextRegister;
      EmailRegistrationView emailTextRegister = ViewBindings.findChildViewById(rootView, id);
      if (emailTextRegister == null) {
        break missingId;
      }

      id = R.id.exitButton;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.faqSection;
      GeneralProfileItemView faqSection = ViewBindings.findChildViewById(rootView, id);
      if (faqSection == null) {
        break missingId;
      }

      // The two password fields are looked up separately. For example, if passwordApprove is
      // missing, the first four views are found and the break fires before passwordInput is
      // checked, so the error names passwordApprove even when both are absent.
      id = R.id.passwordApprove;
      PasswordWithViewEditText passwordApprove = ViewBindings.findChildViewById(rootView, id);
      if (passwordApprove == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      PasswordWithViewEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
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

      // A view under this id that is not a ProgressBar fails the typed assignment with
      // ClassCastException rather than being treated as missing.
      id = R.id.progressRegLk;
      ProgressBar progressRegLk = ViewBindings.findChildViewById(rootView, id);
      if (progressRegLk == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      ButtonView registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.registrationText;
      TextView registrationText = ViewBindings.findChildViewById(rootView, id);
      if (registrationText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The cast also requires the layout
      // root to be a LinearLayout.
      return new FragmentLkRegistrationBinding((LinearLayout) rootView, egovLogo, emailTextRegister,
          exitButton, faqSection, passwordApprove, passwordInput, policyAgreementText1,
          policyAgreementText2, progressRegLk, registrationButton, registrationText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
