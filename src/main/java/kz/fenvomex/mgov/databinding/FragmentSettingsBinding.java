/*
 * Wraps an inflated fragment_settings layout as twenty typed child-view fields, so callers reach
 * its switches, radio groups, text views, toolbar and progress bar without repeated id lookups.
 * Control runs from either inflate overload, which inflates the layout and passes its root to
 * bind, to bind, which finds every id under that root, and then to the private constructor, which
 * stores the results. bind can also be called directly on a view inflated elsewhere. All
 * references are fixed at construction, so one instance describes exactly one inflated view tree.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.RadioButtonView;
import kz.fenvomex.mgov.common.widgets.SwitchLabelView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null by construction, because bind calls the constructor
   * only after every lookup has returned a view.
   */
  @NonNull
  public final TextView appLanguageTv;

  /**
   * Found under R.id.divider, while dividerPush below comes from R.id.divider_push: each field
   * name is the camel-case form of its layout id, so renaming an id changes the field name.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerPush;

  @NonNull
  public final RadioButtonView languageRadioGroup;

  @NonNull
  public final LinearLayout ltServices;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final SwitchLabelView noDisturbSwitch;

  @NonNull
  public final SwitchLabelView notifyServicesSwitch;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Found under R.id.progress_bar; push_lang_section maps to pushLangSection in the same way.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout pushLangSection;

  @NonNull
  public final TextView pushLanguage;

  @NonNull
  public final RadioButtonView pushLanguageChecker;

  @NonNull
  public final SwitchLabelView pushNotificationSwitch;

  @NonNull
  public final TextView servicesNAO;

  @NonNull
  public final SwitchLabelView servicesSwitch;

  @NonNull
  public final TextView signaturesTv;

  @NonNull
  public final SwitchLabelView smsSurveySwitch;

  @NonNull
  public final SwitchLabelView smsSwitch;

  @NonNull
  public final SwitchLabelView touchIdSwitch;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView appLanguageTv,
      @NonNull View divider, @NonNull View dividerPush, @NonNull RadioButtonView languageRadioGroup,
      @NonNull LinearLayout ltServices, @NonNull MGovToolbar mGovToolbar,
      @NonNull SwitchLabelView noDisturbSwitch, @NonNull SwitchLabelView notifyServicesSwitch,
      @NonNull TextView privacyPolicy, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout pushLangSection, @NonNull TextView pushLanguage,
      @NonNull RadioButtonView pushLanguageChecker, @NonNull SwitchLabelView pushNotificationSwitch,
      @NonNull TextView servicesNAO, @NonNull SwitchLabelView servicesSwitch,
      @NonNull TextView signaturesTv, @NonNull SwitchLabelView smsSurveySwitch,
      @NonNull SwitchLabelView smsSwitch, @NonNull SwitchLabelView touchIdSwitch) {
    // Parameters arrive in the order bind passes them; seven are SwitchLabelView, so swapping two
    // of them would still compile but would wire the wrong switch to a field.
    this.rootView = rootView;
    this.appLanguageTv = appLanguageTv;
    this.divider = divider;
    this.dividerPush = dividerPush;
    this.languageRadioGroup = languageRadioGroup;
    this.ltServices = ltServices;
    this.mGovToolbar = mGovToolbar;
    this.noDisturbSwitch = noDisturbSwitch;
    this.notifyServicesSwitch = notifyServicesSwitch;
    this.privacyPolicy = privacyPolicy;
    this.progressBar = progressBar;
    this.pushLangSection = pushLangSection;
    this.pushLanguage = pushLanguage;
    this.pushLanguageChecker = pushLanguageChecker;
    this.pushNotificationSwitch = pushNotificationSwitch;
    this.servicesNAO = servicesNAO;
    this.servicesSwitch = servicesSwitch;
    this.signaturesTv = signaturesTv;
    this.smsSurveySwitch = smsSurveySwitch;
    this.smsSwitch = smsSwitch;
    this.touchIdSwitch = touchIdSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, which holds every view in this binding; adding it to a
    // container shows the whole layout.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root, and attachment
    // is always false; with true, inflate would return the parent instead of the layout root, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the layout root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup a single exit: break skips the constructor and
    // lands on the error path with id still holding the id that failed.
    missingId: {
      // id is set before each search, so at a break it names the view just searched for; lookups
      // run in field order, and the first missing view is the one reported.
      id = R.id.appLanguageTv;
      // findChildViewById searches beneath rootView, and a null result means the inflated tree has
      // no view with this id.
      TextView appLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_push;
      View dividerPush = ViewBindings.findChildViewById(rootView, id);
      if (dividerPush == null) {
        break missingId;
      }

      id = R.id.languageRadioGroup;
      RadioButtonView languageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageRadioGroup == null) {
        break missingId;
      }

      id = R.id.ltServices;
      LinearLayout ltServices = ViewBindings.findChildViewById(rootView, id);
      if (ltServices == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.noDisturbSwitch;
      SwitchLabelView noDisturbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbSwitch == null) {
        break missingId;
      }

      id = R.id.notifyServicesSwitch;
      SwitchLabelView notifyServicesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifyServicesSwitch == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.push_lang_section;
      LinearLayout pushLangSection = ViewBindings.findChildViewById(rootView, id);
      if (pushLangSection == null) {
        break missingId;
      }

      id = R.id.pushLanguage;
      TextView pushLanguage = ViewBindings.findChildViewById(rootView, id);
      if (pushLanguage == null) {
        break missingId;
      }

      id = R.id.pushLanguageChecker;
      RadioButtonView pushLanguageChecker = ViewBindings.findChildViewById(rootView, id);
      if (pushLanguageChecker == null) {
        break missingId;
      }

      id = R.id.pushNotificationSwitch;
      SwitchLabelView pushNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.servicesNAO;
      TextView servicesNAO = ViewBindings.findChildViewById(rootView, id);
      if (servicesNAO == null) {
        break missingId;
      }

      id = R.id.servicesSwitch;
      SwitchLabelView servicesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (servicesSwitch == null) {
        break missingId;
      }

      id = R.id.signaturesTv;
      TextView signaturesTv = ViewBindings.findChildViewById(rootView, id);
      if (signaturesTv == null) {
        break missingId;
      }

      id = R.id.smsSurveySwitch;
      SwitchLabelView smsSurveySwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSurveySwitch == null) {
        break missingId;
      }

      id = R.id.smsSwitch;
      SwitchLabelView smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.touchIdSwitch;
      SwitchLabelView touchIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (touchIdSwitch == null) {
        break missingId;
      }

      // All twenty lookups have succeeded here; the cast then requires the root to be a
      // LinearLayout, and any other root type throws ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, appLanguageTv, divider,
          dividerPush, languageRadioGroup, ltServices, mGovToolbar, noDisturbSwitch,
          notifyServicesSwitch, privacyPolicy, progressBar, pushLangSection, pushLanguage,
          pushLanguageChecker, pushNotificationSwitch, servicesNAO, servicesSwitch, signaturesTv,
          smsSurveySwitch, smsSwitch, touchIdSwitch);
    }
    // getResourceName turns the integer id into package:type/name text. For example, if the layout
    // lacks smsSwitch, the lookups through smsSurveySwitch succeed, id is R.id.smsSwitch at the
    // break, and the message ends in id/smsSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException instead of returning null, so any binding that is
    // returned has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
