/*
 * Binds the fragment_installed_eds layout, which has a ScrollView root. The layout holds two
 * certificate rows, each with a title, a validity date, a key icon and a chevron. It also holds
 * owner, organization and request text, reissue, revoke and delete actions, and a custom profile
 * item. bind performs twenty-three id lookups in a fixed order and builds the binding only if
 * every view exists; otherwise it throws, naming the first id it could not find. The scroolView
 * field is not a separate view but the root itself, so it and getRoot return the same ScrollView.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView;

public final class FragmentInstalledEdsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout authCertificateView;

  @NonNull
  public final TextView authEdsTitle;

  @NonNull
  public final TextView authValidDate;

  @NonNull
  public final TextView deleteCertificates;

  /**
   * Declared as plain View, so any class of view with this id is accepted and callers get only
   * View methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView edsCreationTitle;

  @NonNull
  public final TextView edsOwnerName;

  @NonNull
  public final TextView edsOwnerStatus;

  @NonNull
  public final ConstraintLayout edsReissueStatus;

  @NonNull
  public final GeneralProfileItemView faqSectionEds;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView keyIcon;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView reissueBtn;

  @NonNull
  public final TextView requestNumber;

  @NonNull
  public final TextView revokeCertificates;

  @NonNull
  public final ImageView rightChevron;

  @NonNull
  public final ImageView rightChevron1;

  @NonNull
  public final ConstraintLayout rsaCertificateView;

  @NonNull
  public final TextView rsaEdsTitle;

  @NonNull
  public final ImageView rsaKeyIcon;

  @NonNull
  public final ImageView rsaRightChevron;

  @NonNull
  public final TextView rsaValidDate;

  /**
   * Same object as rootView and getRoot(); bind never looks it up by id.
   */
  @NonNull
  public final ScrollView scroolView;

  /**
   * Private, so bind, which checks every argument for null first, is the only way to create an
   * instance.
   */
  private FragmentInstalledEdsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout authCertificateView, @NonNull TextView authEdsTitle,
      @NonNull TextView authValidDate, @NonNull TextView deleteCertificates, @NonNull View divider,
      @NonNull TextView edsCreationTitle, @NonNull TextView edsOwnerName,
      @NonNull TextView edsOwnerStatus, @NonNull ConstraintLayout edsReissueStatus,
      @NonNull GeneralProfileItemView faqSectionEds, @NonNull ImageView icon,
      @NonNull ImageView keyIcon, @NonNull TextView organizationName, @NonNull TextView reissueBtn,
      @NonNull TextView requestNumber, @NonNull TextView revokeCertificates,
      @NonNull ImageView rightChevron, @NonNull ImageView rightChevron1,
      @NonNull ConstraintLayout rsaCertificateView, @NonNull TextView rsaEdsTitle,
      @NonNull ImageView rsaKeyIcon, @NonNull ImageView rsaRightChevron,
      @NonNull TextView rsaValidDate, @NonNull ScrollView scroolView) {
    this.rootView = rootView;
    this.authCertificateView = authCertificateView;
    this.authEdsTitle = authEdsTitle;
    this.authValidDate = authValidDate;
    this.deleteCertificates = deleteCertificates;
    this.divider = divider;
    this.edsCreationTitle = edsCreationTitle;
    this.edsOwnerName = edsOwnerName;
    this.edsOwnerStatus = edsOwnerStatus;
    this.edsReissueStatus = edsReissueStatus;
    this.faqSectionEds = faqSectionEds;
    this.icon = icon;
    this.keyIcon = keyIcon;
    this.organizationName = organizationName;
    this.reissueBtn = reissueBtn;
    this.requestNumber = requestNumber;
    this.revokeCertificates = revokeCertificates;
    this.rightChevron = rightChevron;
    this.rightChevron1 = rightChevron1;
    this.rsaCertificateView = rsaCertificateView;
    this.rsaEdsTitle = rsaEdsTitle;
    this.rsaKeyIcon = rsaKeyIcon;
    this.rsaRightChevron = rsaRightChevron;
    this.rsaValidDate = rsaValidDate;
    this.scroolView = scroolView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstalledEdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstalledEdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated ScrollView; with true, inflate
    // would return the parent and bind would search the wrong tree. The parent, when given, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_installed_eds, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstalledEdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first and breaks out of this labeled block on null, so the code after
    // the block sees exactly the id that failed. Because lookups run top to bottom,
    // auth_certificate_view is reported before any other missing view.
    missingId: {
      id = R.id.auth_certificate_view;
      // The lookup's type is inferred from the variable, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException here rather than reaching the exception below.
      ConstraintLayout authCertificateView = ViewBindings.findChildViewById(rootView, id);
      if (authCertificateView == null) {
        break missingId;
      }

      id = R.id.auth_eds_title;
      TextView authEdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (authEdsTitle == null) {
        break missingId;
      }

      id = R.id.auth_valid_date;
      TextView authValidDate = ViewBindings.findChildViewById(rootView, id);
      if (authValidDate == null) {
        break missingId;
      }

      id = R.id.delete_certificates;
      TextView deleteCertificates = ViewBindings.findChildViewById(rootView, id);
      if (deleteCertificates == null) {
        break missingId;
      }

      id = R.id.divider;
      // This lookup accepts a view of any class but still breaks out when no view has this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eds_creation_title;
      TextView edsCreationTitle = ViewBindings.findChildViewById(rootView, id);
      if (edsCreationTitle == null) {
        break missingId;
      }

      id = R.id.eds_owner_name;
      TextView edsOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (edsOwnerName == null) {
        break missingId;
      }

      id = R.id.eds_owner_status;
      TextView edsOwnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (edsOwnerStatus == null) {
        break missingId;
      }

      id = R.id.eds_reissue_status;
      ConstraintLayout edsReissueStatus = ViewBindings.findChildViewById(rootView, id);
      if (edsReissueStatus == null) {
        break missingId;
      }

      id = R.id.faqSectionEds;
      GeneralProfileItemView faqSectionEds = ViewBindings.findChildViewById(rootView, id);
      if (faqSectionEds == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.key_icon;
      ImageView keyIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyIcon == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.reissue_btn;
      TextView reissueBtn = ViewBindings.findChildViewById(rootView, id);
      if (reissueBtn == null) {
        break missingId;
      }

      id = R.id.request_number;
      TextView requestNumber = ViewBindings.findChildViewById(rootView, id);
      if (requestNumber == null) {
        break missingId;
      }

      id = R.id.revoke_certificates;
      TextView revokeCertificates = ViewBindings.findChildViewById(rootView, id);
      if (revokeCertificates == null) {
        break missingId;
      }

      id = R.id.right_chevron;
      ImageView rightChevron = ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      // A separate id from right_chevron, so the layout must contain both chevron views for
      // binding to succeed.
      id = R.id.right_chevron_1;
      ImageView rightChevron1 = ViewBindings.findChildViewById(rootView, id);
      if (rightChevron1 == null) {
        break missingId;
      }

      id = R.id.rsa_certificate_view;
      ConstraintLayout rsaCertificateView = ViewBindings.findChildViewById(rootView, id);
      if (rsaCertificateView == null) {
        break missingId;
      }

      id = R.id.rsa_eds_title;
      TextView rsaEdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rsaEdsTitle == null) {
        break missingId;
      }

      id = R.id.rsa_key_icon;
      ImageView rsaKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (rsaKeyIcon == null) {
        break missingId;
      }

      id = R.id.rsa_right_chevron;
      ImageView rsaRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (rsaRightChevron == null) {
        break missingId;
      }

      id = R.id.rsa_valid_date;
      TextView rsaValidDate = ViewBindings.findChildViewById(rootView, id);
      if (rsaValidDate == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups succeed. This cast of the root throws
      // ClassCastException when the root is not a ScrollView, before the constructor call repeats
      // the same cast.
      ScrollView scroolView = (ScrollView) rootView;

      // rootView and scroolView are passed as the same object, so the two fields always refer to
      // one ScrollView.
      return new FragmentInstalledEdsBinding((ScrollView) rootView, authCertificateView,
          authEdsTitle, authValidDate, deleteCertificates, divider, edsCreationTitle, edsOwnerName,
          edsOwnerStatus, edsReissueStatus, faqSectionEds, icon, keyIcon, organizationName,
          reissueBtn, requestNumber, revokeCertificates, rightChevron, rightChevron1,
          rsaCertificateView, rsaEdsTitle, rsaKeyIcon, rsaRightChevron, rsaValidDate, scroolView);
    }
    // For example, "kz.fenvomex.mgov:id/rsa_valid_date" if only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always one of the twenty-three looked-up ids and
    // never the root's.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
