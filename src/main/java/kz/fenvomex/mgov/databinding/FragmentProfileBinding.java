/*
 * Holds typed references to the views of the profile screen layout, so callers read fields instead
 * of searching the view tree by ID. Creation runs one way: inflate turns R.layout.fragment_profile
 * into a view tree, optionally adds it to a parent, and hands the root to bind; bind can also be
 * called directly on a tree inflated elsewhere. bind looks up each required ID among the root's
 * descendants and builds the object only when every lookup succeeds, otherwise it throws. Once
 * built, the object never changes which views its fields point to.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.AlertLabelView;
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView;

/**
 * Implements ViewBinding so code that handles bindings in general can reach the root view through
 * getRoot without knowing this concrete class.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed root to
   * CoordinatorLayout, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GeneralProfileItemView addressesSection;

  @NonNull
  public final GeneralProfileItemView administrativePenalty;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final AlertLabelView alertLabelView;

  @NonNull
  public final RelativeLayout alertLayout;

  @NonNull
  public final LinearLayout alertLinLayout;

  @NonNull
  public final ProgressBar alertProgressBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GeneralProfileItemView appSettingsSection;

  @NonNull
  public final ImageView backToolbar;

  @NonNull
  public final GeneralProfileItemView bugReport;

  @NonNull
  public final GeneralProfileItemView businessSection;

  @NonNull
  public final GeneralProfileItemView carSection;

  @NonNull
  public final ImageView closeAlertIcon;

  @NonNull
  public final GeneralProfileItemView contactUsSection;

  /**
   * Field spelling follows the lookup of R.id.coolapsingToolbar in bind; renaming the field does
   * not change which ID is searched, and renaming the ID in the layout requires changing bind as
   * well.
   */
  @NonNull
  public final CollapsingToolbarLayout coolapsingToolbar;

  /**
   * Both this and cvNotAuthorized must exist in the inflated tree, since bind requires every ID;
   * visibility plays no part in the lookup, so a view marked GONE still satisfies it.
   */
  @NonNull
  public final LinearLayout cvAuthorized;

  @NonNull
  public final LinearLayout cvNotAuthorized;

  @NonNull
  public final TextView descAlert;

  @NonNull
  public final ConstraintLayout edsProductionLayout;

  @NonNull
  public final GeneralProfileItemView employeeContracts;

  @NonNull
  public final GeneralProfileItemView familySection;

  @NonNull
  public final GeneralProfileItemView faqSection;

  @NonNull
  public final GeneralProfileItemView grantingOfConsents;

  @NonNull
  public final GeneralProfileItemView healthSection;

  @NonNull
  public final GeneralProfileItemView land;

  @NonNull
  public final GeneralProfileItemView licenseSection;

  @NonNull
  public final LinearLayout llAuthorized;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final GeneralProfileItemView militaryStatus;

  @NonNull
  public final GeneralProfileItemView myCards;

  @NonNull
  public final GeneralProfileItemView myEds;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final GeneralProfileItemView pensionSavings;

  @NonNull
  public final GeneralProfileItemView personalDocumentsSection;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Typed as the CircleImageView library class, so the view under this ID must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView profileIconItem;

  @NonNull
  public final GeneralProfileItemView propertySection;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView requestNumber;

  @NonNull
  public final ImageView retryAlertIcon;

  @NonNull
  public final GeneralProfileItemView socialStatusSection;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFullname1;

  @NonNull
  public final TextView tvIin;

  @NonNull
  public final TextView tvIinWhenCompress;

  @NonNull
  public final TextView txtAlert;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final GeneralProfileItemView virtualAssistant;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   * Arguments follow field order, and because many share a type, such as the
   * GeneralProfileItemView ones, a swapped pair would still compile but would wire two fields to
   * each other's views.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GeneralProfileItemView addressesSection,
      @NonNull GeneralProfileItemView administrativePenalty, @NonNull ImageView alertIcon,
      @NonNull AlertLabelView alertLabelView, @NonNull RelativeLayout alertLayout,
      @NonNull LinearLayout alertLinLayout, @NonNull ProgressBar alertProgressBar,
      @NonNull AppBarLayout appBarLayout, @NonNull GeneralProfileItemView appSettingsSection,
      @NonNull ImageView backToolbar, @NonNull GeneralProfileItemView bugReport,
      @NonNull GeneralProfileItemView businessSection, @NonNull GeneralProfileItemView carSection,
      @NonNull ImageView closeAlertIcon, @NonNull GeneralProfileItemView contactUsSection,
      @NonNull CollapsingToolbarLayout coolapsingToolbar, @NonNull LinearLayout cvAuthorized,
      @NonNull LinearLayout cvNotAuthorized, @NonNull TextView descAlert,
      @NonNull ConstraintLayout edsProductionLayout,
      @NonNull GeneralProfileItemView employeeContracts, @NonNull GeneralProfileItemView familySection,
      @NonNull GeneralProfileItemView faqSection, @NonNull GeneralProfileItemView grantingOfConsents,
      @NonNull GeneralProfileItemView healthSection, @NonNull GeneralProfileItemView land,
      @NonNull GeneralProfileItemView licenseSection, @NonNull LinearLayout llAuthorized,
      @NonNull TextView logoutView, @NonNull GeneralProfileItemView militaryStatus,
      @NonNull GeneralProfileItemView myCards, @NonNull GeneralProfileItemView myEds,
      @NonNull NestedScrollView nestedScrollView, @NonNull GeneralProfileItemView pensionSavings,
      @NonNull GeneralProfileItemView personalDocumentsSection, @NonNull TextView privacyPolicy,
      @NonNull CircleImageView profileIconItem, @NonNull GeneralProfileItemView propertySection,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView requestNumber,
      @NonNull ImageView retryAlertIcon, @NonNull GeneralProfileItemView socialStatusSection,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvFullname1,
      @NonNull TextView tvIin, @NonNull TextView tvIinWhenCompress, @NonNull TextView txtAlert,
      @NonNull TextView versionName, @NonNull GeneralProfileItemView virtualAssistant) {
    // Plain assignments with no checks; the non-null guarantee depends entirely on bind.
    this.rootView = rootView;
    this.addressesSection = addressesSection;
    this.administrativePenalty = administrativePenalty;
    this.alertIcon = alertIcon;
    this.alertLabelView = alertLabelView;
    this.alertLayout = alertLayout;
    this.alertLinLayout = alertLinLayout;
    this.alertProgressBar = alertProgressBar;
    this.appBarLayout = appBarLayout;
    this.appSettingsSection = appSettingsSection;
    this.backToolbar = backToolbar;
    this.bugReport = bugReport;
    this.businessSection = businessSection;
    this.carSection = carSection;
    this.closeAlertIcon = closeAlertIcon;
    this.contactUsSection = contactUsSection;
    this.coolapsingToolbar = coolapsingToolbar;
    this.cvAuthorized = cvAuthorized;
    this.cvNotAuthorized = cvNotAuthorized;
    this.descAlert = descAlert;
    this.edsProductionLayout = edsProductionLayout;
    this.employeeContracts = employeeContracts;
    this.familySection = familySection;
    this.faqSection = faqSection;
    this.grantingOfConsents = grantingOfConsents;
    this.healthSection = healthSection;
    this.land = land;
    this.licenseSection = licenseSection;
    this.llAuthorized = llAuthorized;
    this.logoutView = logoutView;
    this.militaryStatus = militaryStatus;
    this.myCards = myCards;
    this.myEds = myEds;
    this.nestedScrollView = nestedScrollView;
    this.pensionSavings = pensionSavings;
    this.personalDocumentsSection = personalDocumentsSection;
    this.privacyPolicy = privacyPolicy;
    this.profileIconItem = profileIconItem;
    this.propertySection = propertySection;
    this.refreshLayout = refreshLayout;
    this.requestNumber = requestNumber;
    this.retryAlertIcon = retryAlertIcon;
    this.socialStatusSection = socialStatusSection;
    this.title = title;
    this.toolbar = toolbar;
    this.tvFullname1 = tvFullname1;
    this.tvIin = tvIin;
    this.tvIinWhenCompress = tvIinWhenCompress;
    this.txtAlert = txtAlert;
    this.versionName = versionName;
    this.virtualAssistant = virtualAssistant;
  }

  /**
   * Returns the exact root object that was passed to bind, typed as CoordinatorLayout so callers
   * can use that class's API without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no parent from which to build layout params for the
   * root's layout_ attributes; the caller must add the returned root to a container itself if
   * needed.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used during inflation so the root gets layout params suited to it;
   * attaching is done separately below rather than by the inflater.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because with true the inflater
    // returns parent instead of the new root, and bind would then search parent's children instead
    // of this layout.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already inside parent here, so a missing ID makes
    // bind throw after the view was added.
    return bind(root);
  }

  /**
   * Works on any existing tree as long as its root is a CoordinatorLayout containing all required
   * IDs. Lookups run in field order, and each assigns id before searching so a failed lookup
   * leaves its own ID in id for the error after the labeled block. Each call performs one
   * descendant search per field, fifty in all, so binding once per tree and keeping the result
   * avoids repeating that work.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed check jump past the constructor call straight to the
    // exception code below. The label shares its name with a later local variable, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.addressesSection;
      // findChildViewById returns null unless the root is a ViewGroup, then searches each child's
      // subtree in child order and does not test the root itself, so an ID placed on the root
      // element would not be found. When an ID appears more than once, the first match in that
      // order is bound.
      GeneralProfileItemView addressesSection = ViewBindings.findChildViewById(rootView, id);
      if (addressesSection == null) {
        break missingId;
      }

      id = R.id.administrativePenalty;
      GeneralProfileItemView administrativePenalty = ViewBindings.findChildViewById(rootView, id);
      if (administrativePenalty == null) {
        break missingId;
      }

      // IDs can differ in form from their fields, as alert_icon does from alertIcon here and
      // eds_production_layout and nested_scroll_view do further down, so searching the layout for
      // the field name may find nothing.
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alertLabelView;
      AlertLabelView alertLabelView = ViewBindings.findChildViewById(rootView, id);
      if (alertLabelView == null) {
        break missingId;
      }

      id = R.id.alertLayout;
      RelativeLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alertLinLayout;
      LinearLayout alertLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLinLayout == null) {
        break missingId;
      }

      id = R.id.alertProgressBar;
      ProgressBar alertProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (alertProgressBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appSettingsSection;
      GeneralProfileItemView appSettingsSection = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsSection == null) {
        break missingId;
      }

      id = R.id.backToolbar;
      ImageView backToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.bugReport;
      GeneralProfileItemView bugReport = ViewBindings.findChildViewById(rootView, id);
      if (bugReport == null) {
        break missingId;
      }

      id = R.id.businessSection;
      GeneralProfileItemView businessSection = ViewBindings.findChildViewById(rootView, id);
      if (businessSection == null) {
        break missingId;
      }

      id = R.id.carSection;
      GeneralProfileItemView carSection = ViewBindings.findChildViewById(rootView, id);
      if (carSection == null) {
        break missingId;
      }

      id = R.id.closeAlertIcon;
      ImageView closeAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeAlertIcon == null) {
        break missingId;
      }

      id = R.id.contactUsSection;
      GeneralProfileItemView contactUsSection = ViewBindings.findChildViewById(rootView, id);
      if (contactUsSection == null) {
        break missingId;
      }

      id = R.id.coolapsingToolbar;
      CollapsingToolbarLayout coolapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (coolapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cvAuthorized;
      LinearLayout cvAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (cvAuthorized == null) {
        break missingId;
      }

      id = R.id.cvNotAuthorized;
      LinearLayout cvNotAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (cvNotAuthorized == null) {
        break missingId;
      }

      id = R.id.descAlert;
      TextView descAlert = ViewBindings.findChildViewById(rootView, id);
      if (descAlert == null) {
        break missingId;
      }

      id = R.id.eds_production_layout;
      ConstraintLayout edsProductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (edsProductionLayout == null) {
        break missingId;
      }

      id = R.id.employee_contracts;
      GeneralProfileItemView employeeContracts = ViewBindings.findChildViewById(rootView, id);
      if (employeeContracts == null) {
        break missingId;
      }

      id = R.id.familySection;
      GeneralProfileItemView familySection = ViewBindings.findChildViewById(rootView, id);
      if (familySection == null) {
        break missingId;
      }

      id = R.id.faqSection;
      GeneralProfileItemView faqSection = ViewBindings.findChildViewById(rootView, id);
      if (faqSection == null) {
        break missingId;
      }

      id = R.id.grantingOfConsents;
      GeneralProfileItemView grantingOfConsents = ViewBindings.findChildViewById(rootView, id);
      if (grantingOfConsents == null) {
        break missingId;
      }

      id = R.id.healthSection;
      GeneralProfileItemView healthSection = ViewBindings.findChildViewById(rootView, id);
      if (healthSection == null) {
        break missingId;
      }

      id = R.id.land;
      GeneralProfileItemView land = ViewBindings.findChildViewById(rootView, id);
      if (land == null) {
        break missingId;
      }

      id = R.id.license_section;
      GeneralProfileItemView licenseSection = ViewBindings.findChildViewById(rootView, id);
      if (licenseSection == null) {
        break missingId;
      }

      id = R.id.llAuthorized;
      LinearLayout llAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorized == null) {
        break missingId;
      }

      id = R.id.logoutView;
      TextView logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.militaryStatus;
      GeneralProfileItemView militaryStatus = ViewBindings.findChildViewById(rootView, id);
      if (militaryStatus == null) {
        break missingId;
      }

      id = R.id.myCards;
      GeneralProfileItemView myCards = ViewBindings.findChildViewById(rootView, id);
      if (myCards == null) {
        break missingId;
      }

      id = R.id.myEds;
      GeneralProfileItemView myEds = ViewBindings.findChildViewById(rootView, id);
      if (myEds == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pension_savings;
      GeneralProfileItemView pensionSavings = ViewBindings.findChildViewById(rootView, id);
      if (pensionSavings == null) {
        break missingId;
      }

      id = R.id.personalDocumentsSection;
      GeneralProfileItemView personalDocumentsSection = ViewBindings.findChildViewById(rootView, id);
      if (personalDocumentsSection == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profileIconItem;
      CircleImageView profileIconItem = ViewBindings.findChildViewById(rootView, id);
      if (profileIconItem == null) {
        break missingId;
      }

      id = R.id.propertySection;
      GeneralProfileItemView propertySection = ViewBindings.findChildViewById(rootView, id);
      if (propertySection == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.request_number;
      TextView requestNumber = ViewBindings.findChildViewById(rootView, id);
      if (requestNumber == null) {
        break missingId;
      }

      id = R.id.retryAlertIcon;
      ImageView retryAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryAlertIcon == null) {
        break missingId;
      }

      id = R.id.socialStatusSection;
      GeneralProfileItemView socialStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (socialStatusSection == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFullname1;
      TextView tvFullname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFullname1 == null) {
        break missingId;
      }

      id = R.id.tvIin;
      TextView tvIin = ViewBindings.findChildViewById(rootView, id);
      if (tvIin == null) {
        break missingId;
      }

      id = R.id.tvIinWhenCompress;
      TextView tvIinWhenCompress = ViewBindings.findChildViewById(rootView, id);
      if (tvIinWhenCompress == null) {
        break missingId;
      }

      id = R.id.txtAlert;
      TextView txtAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAlert == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Last lookup in the chain; when it succeeds control falls through to the constructor call
      // instead of the break.
      id = R.id.virtualAssistant;
      GeneralProfileItemView virtualAssistant = ViewBindings.findChildViewById(rootView, id);
      if (virtualAssistant == null) {
        break missingId;
      }

      // Reached only when all fifty lookups succeeded. The cast needs the layout's top element to
      // be a CoordinatorLayout, since the lookups above never check the root's class.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, addressesSection,
          administrativePenalty, alertIcon, alertLabelView, alertLayout, alertLinLayout,
          alertProgressBar, appBarLayout, appSettingsSection, backToolbar, bugReport,
          businessSection, carSection, closeAlertIcon, contactUsSection, coolapsingToolbar,
          cvAuthorized, cvNotAuthorized, descAlert, edsProductionLayout, employeeContracts,
          familySection, faqSection, grantingOfConsents, healthSection, land, licenseSection,
          llAuthorized, logoutView, militaryStatus, myCards, myEds, nestedScrollView,
          pensionSavings, personalDocumentsSection, privacyPolicy, profileIconItem, propertySection,
          refreshLayout, requestNumber, retryAlertIcon, socialStatusSection, title, toolbar,
          tvFullname1, tvIin, tvIinWhenCompress, txtAlert, versionName, virtualAssistant);
    }
    // id still holds the value set just before the failed lookup, so only the first missing view
    // in lookup order is reported. getResourceName gives package:type/entry, for example
    // "kz.fenvomex.mgov:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a missing view as NullPointerException from bind, and so from both inflate methods.
    // Example: if descAlert and title are both absent, descAlert is looked up earlier, so the
    // message names only descAlert's ID; the absence of title shows up only after descAlert is
    // restored and bind runs again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
