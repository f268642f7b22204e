/*
 * Holds typed references to every required view of the driver-license service form under a
 * LinearLayout root. These include selector buttons, photo selectors, labels, a phone input, a
 * driver card, a price and time view and a toolbar. Inflate creates the tree from the layout and
 * always passes it to bind. Bind resolves twenty views one after another in a fixed order and
 * either returns a fully populated holder or throws for the first ID it cannot find. All fields
 * are final and are set only by the private constructor, so no holder exists with a missing
 * reference.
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
import kz.fenvomex.mgov.common.widgets.EdsOnlyView;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.PhoneEditText;
import kz.fenvomex.mgov.common.widgets.PhotoSelectorVew;
import kz.fenvomex.mgov.common.widgets.ServicePriceTimeView;
import kz.fenvomex.mgov.common.workers.DriverCardView;

public final class FragmentDriverLicenseServiceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GeneralSelectorButton appearanceDocumentsChooserButton;

  @NonNull
  public final GeneralSelectorButton bloodTypeChooserButton;

  @NonNull
  public final ButtonView btnEvaluateP4007;

  @NonNull
  public final PhotoSelectorVew certificatePhotoSelector;

  @NonNull
  public final ButtonView continueButton;

  @NonNull
  public final LabelCustomView disabilityDeprivation;

  @NonNull
  public final LabelCustomView disabilityInformation;

  @NonNull
  public final DriverCardView driverCardView;

  @NonNull
  public final LinearLayout driverViewContainer;

  @NonNull
  public final EdsOnlyView edsOnly;

  @NonNull
  public final TextView generalInfoTitle;

  @NonNull
  public final TextView kindergartenTitle;

  @NonNull
  public final TextView numberContact;

  @NonNull
  public final PhoneEditText phoneNumber;

  @NonNull
  public final PhotoSelectorVew sampleCertificateSignatureSelector;

  @NonNull
  public final ServicePriceTimeView servicePriceTimeView;

  @NonNull
  public final GeneralSelectorButton specialMarks;

  @NonNull
  public final GeneralSelectorButton taxStructures;

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final LabelCustomView violationInformation;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private FragmentDriverLicenseServiceBinding(@NonNull LinearLayout rootView,
      @NonNull GeneralSelectorButton appearanceDocumentsChooserButton,
      @NonNull GeneralSelectorButton bloodTypeChooserButton, @NonNull ButtonView btnEvaluateP4007,
      @NonNull PhotoSelectorVew certificatePhotoSelector, @NonNull ButtonView continueButton,
      @NonNull LabelCustomView disabilityDeprivation,
      @NonNull LabelCustomView disabilityInformation, @NonNull DriverCardView driverCardView,
      @NonNull LinearLayout driverViewContainer, @NonNull EdsOnlyView edsOnly,
      @NonNull TextView generalInfoTitle, @NonNull TextView kindergartenTitle,
      @NonNull TextView numberContact, @NonNull PhoneEditText phoneNumber,
      @NonNull PhotoSelectorVew sampleCertificateSignatureSelector,
      @NonNull ServicePriceTimeView servicePriceTimeView,
      @NonNull GeneralSelectorButton specialMarks, @NonNull GeneralSelectorButton taxStructures,
      @NonNull MGovToolbar toolbar, @NonNull LabelCustomView violationInformation) {
    this.rootView = rootView;
    this.appearanceDocumentsChooserButton = appearanceDocumentsChooserButton;
    this.bloodTypeChooserButton = bloodTypeChooserButton;
    this.btnEvaluateP4007 = btnEvaluateP4007;
    this.certificatePhotoSelector = certificatePhotoSelector;
    this.continueButton = continueButton;
    this.disabilityDeprivation = disabilityDeprivation;
    this.disabilityInformation = disabilityInformation;
    this.driverCardView = driverCardView;
    this.driverViewContainer = driverViewContainer;
    this.edsOnly = edsOnly;
    this.generalInfoTitle = generalInfoTitle;
    this.kindergartenTitle = kindergartenTitle;
    this.numberContact = numberContact;
    this.phoneNumber = phoneNumber;
    this.sampleCertificateSignatureSelector = sampleCertificateSignatureSelector;
    this.servicePriceTimeView = servicePriceTimeView;
    this.specialMarks = specialMarks;
    this.taxStructures = taxStructures;
    this.toolbar = toolbar;
    this.violationInformation = violationInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverLicenseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverLicenseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToRoot is always false here; attaching is done separately so bind always receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_driver_license_service, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverLicenseServiceBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives the break, and it always holds the
    // ID of the lookup attempted last.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing, because the first
      // null ends the search. Views found before that point are discarded.
      id = R.id.appearanceDocumentsChooserButton;
      GeneralSelectorButton appearanceDocumentsChooserButton = ViewBindings.findChildViewById(rootView, id);
      if (appearanceDocumentsChooserButton == null) {
        break missingId;
      }

      id = R.id.bloodTypeChooserButton;
      GeneralSelectorButton bloodTypeChooserButton = ViewBindings.findChildViewById(rootView, id);
      if (bloodTypeChooserButton == null) {
        break missingId;
      }

      // Worked case: if this third lookup returns null, the two selector buttons already found are
      // dropped, and the seventeen later IDs are never searched. The message then names this
      // button's resource.
      id = R.id.btnEvaluateP4007;
      ButtonView btnEvaluateP4007 = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluateP4007 == null) {
        break missingId;
      }

      id = R.id.certificatePhotoSelector;
      PhotoSelectorVew certificatePhotoSelector = ViewBindings.findChildViewById(rootView, id);
      if (certificatePhotoSelector == null) {
        break missingId;
      }

      id = R.id.continueButton;
      ButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.disabilityDeprivation;
      LabelCustomView disabilityDeprivation = ViewBindings.findChildViewById(rootView, id);
      if (disabilityDeprivation == null) {
        break missingId;
      }

      id = R.id.disabilityInformation;
      LabelCustomView disabilityInformation = ViewBindings.findChildViewById(rootView, id);
      if (disabilityInformation == null) {
        break missingId;
      }

      // DriverCardView comes from the workers package rather than widgets, but it is bound the
      // same way: a null result here stops the whole bind.
      id = R.id.driverCardView;
      DriverCardView driverCardView = ViewBindings.findChildViewById(rootView, id);
      if (driverCardView == null) {
        break missingId;
      }

      // This is a LinearLayout distinct from the root, found among the root's descendants rather
      // than being the root itself.
      id = R.id.driverViewContainer;
      LinearLayout driverViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverViewContainer == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camel case, so the layout must keep
      // exactly this ID for the lookup to succeed.
      id = R.id.eds_only;
      EdsOnlyView edsOnly = ViewBindings.findChildViewById(rootView, id);
      if (edsOnly == null) {
        break missingId;
      }

      id = R.id.generalInfoTitle;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = R.id.kindergartenTitle;
      TextView kindergartenTitle = ViewBindings.findChildViewById(rootView, id);
      if (kindergartenTitle == null) {
        break missingId;
      }

      id = R.id.numberContact;
      TextView numberContact = ViewBindings.findChildViewById(rootView, id);
      if (numberContact == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      PhoneEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sampleCertificateSignatureSelector;
      PhotoSelectorVew sampleCertificateSignatureSelector = ViewBindings.findChildViewById(rootView, id);
      if (sampleCertificateSignatureSelector == null) {
        break missingId;
      }

      id = R.id.servicePriceTimeView;
      ServicePriceTimeView servicePriceTimeView = ViewBindings.findChildViewById(rootView, id);
      if (servicePriceTimeView == null) {
        break missingId;
      }

      id = R.id.specialMarks;
      GeneralSelectorButton specialMarks = ViewBindings.findChildViewById(rootView, id);
      if (specialMarks == null) {
        break missingId;
      }

      // As with eds_only, the lookup goes by the underscored ID, not by the field name.
      id = R.id.tax_structures;
      GeneralSelectorButton taxStructures = ViewBindings.findChildViewById(rootView, id);
      if (taxStructures == null) {
        break missingId;
      }

      // On this screen the toolbar is looked up under R.id.toolbar, while the documents-list and
      // OTP screens use R.id.mGovToolbar.
      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.violationInformation;
      LabelCustomView violationInformation = ViewBindings.findChildViewById(rootView, id);
      if (violationInformation == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast throws ClassCastException
      // if the layout root is some other type.
      return new FragmentDriverLicenseServiceBinding((LinearLayout) rootView,
          appearanceDocumentsChooserButton, bloodTypeChooserButton, btnEvaluateP4007,
          certificatePhotoSelector, continueButton, disabilityDeprivation, disabilityInformation,
          driverCardView, driverViewContainer, edsOnly, generalInfoTitle, kindergartenTitle,
          numberContact, phoneNumber, sampleCertificateSignatureSelector, servicePriceTimeView,
          specialMarks, taxStructures, toolbar, violationInformation);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    // getResourceName yields the package:type/entry form, which makes the message name the exact
    // entry, such as id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly bound
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
