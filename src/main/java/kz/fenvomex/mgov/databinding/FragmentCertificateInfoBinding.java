/*
 * Binds the fragment_certificate_info layout to fourteen typed views under a LinearLayout root,
 * covering text fields, a card, an icon, a button and the project's MGovToolbar. inflate creates
 * the tree, optionally attaches it to a parent, and passes it to bind. bind looks up every id in
 * turn, stops at the first one missing, and reports it by resource name in a NullPointerException.
 * Only a fully resolved set of views produces an instance, and the class only holds references
 * without filling in any content.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentCertificateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aim;

  /**
   * Typed as CardView, so the container itself is bound here, not any text inside it.
   */
  @NonNull
  public final CardView certificateDate;

  @NonNull
  public final TextView certificateName;

  @NonNull
  public final TextView certificateOwner;

  @NonNull
  public final TextView certificateTitle;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView issuedAuthority;

  @NonNull
  public final TextView issuedDate;

  @NonNull
  public final ImageView keyIcon;

  @NonNull
  public final TextView owner;

  /**
   * Only bound here. Any click handling for this button is attached by whoever holds the binding.
   */
  @NonNull
  public final Button revoke;

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final TextView validDate;

  /**
   * Declared as a plain View, so any view class with this id passes the lookup. A caller needing
   * more than View methods would have to cast.
   */
  @NonNull
  public final View view4;

  private FragmentCertificateInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView aim,
      @NonNull CardView certificateDate, @NonNull TextView certificateName,
      @NonNull TextView certificateOwner, @NonNull TextView certificateTitle, @NonNull TextView email,
      @NonNull TextView issuedAuthority, @NonNull TextView issuedDate, @NonNull ImageView keyIcon,
      @NonNull TextView owner, @NonNull Button revoke, @NonNull MGovToolbar toolbar,
      @NonNull TextView validDate, @NonNull View view4) {
    this.rootView = rootView;
    this.aim = aim;
    this.certificateDate = certificateDate;
    this.certificateName = certificateName;
    this.certificateOwner = certificateOwner;
    this.certificateTitle = certificateTitle;
    this.email = email;
    this.issuedAuthority = issuedAuthority;
    this.issuedDate = issuedDate;
    this.keyIcon = keyIcon;
    this.owner = owner;
    this.revoke = revoke;
    this.toolbar = toolbar;
    this.validDate = validDate;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static FragmentCertificateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so attachToParent alone decides it. A true flag with
    // a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_certificate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so after a break id identifies the first absent
    // view. The order runs from aim through view4, and that order decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.aim;
      TextView aim = ViewBindings.findChildViewById(rootView, id);
      if (aim == null) {
        break missingId;
      }

      id = R.id.certificate_date;
      CardView certificateDate = ViewBindings.findChildViewById(rootView, id);
      if (certificateDate == null) {
        break missingId;
      }

      id = R.id.certificate_name;
      TextView certificateName = ViewBindings.findChildViewById(rootView, id);
      if (certificateName == null) {
        break missingId;
      }

      id = R.id.certificate_owner;
      TextView certificateOwner = ViewBindings.findChildViewById(rootView, id);
      if (certificateOwner == null) {
        break missingId;
      }

      id = R.id.certificate_title;
      TextView certificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (certificateTitle == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.issued_authority;
      TextView issuedAuthority = ViewBindings.findChildViewById(rootView, id);
      if (issuedAuthority == null) {
        break missingId;
      }

      id = R.id.issued_date;
      TextView issuedDate = ViewBindings.findChildViewById(rootView, id);
      if (issuedDate == null) {
        break missingId;
      }

      id = R.id.key_icon;
      ImageView keyIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyIcon == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.revoke;
      Button revoke = ViewBindings.findChildViewById(rootView, id);
      if (revoke == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the project's MGovToolbar, so a plain framework toolbar with this id would fail
      // the assignment with a ClassCastException.
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.valid_date;
      TextView validDate = ViewBindings.findChildViewById(rootView, id);
      if (validDate == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast to LinearLayout throws a
      // ClassCastException if the layout root has a different type.
      return new FragmentCertificateInfoBinding((LinearLayout) rootView, aim, certificateDate,
          certificateName, certificateOwner, certificateTitle, email, issuedAuthority, issuedDate,
          keyIcon, owner, revoke, toolbar, validDate, view4);
    }
    // For example, if every view through owner is found but revoke is missing, id still holds
    // R.id.revoke and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing any id fails at bind time instead of leaving a
    // field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
