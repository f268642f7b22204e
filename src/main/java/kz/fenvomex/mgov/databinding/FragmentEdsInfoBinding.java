/*
 * Gives the EDS certificate info screen typed access to its views. inflate turns
 * R.layout.fragment_eds_info into a view tree, optionally attaches it to a parent, and passes the
 * root to bind. bind resolves thirteen required children by id in a fixed order, and only when all
 * are found does it build the holder around the LinearLayout root. The holder's fields are final
 * and set once in the private constructor, so its references stay fixed to the tree it was built
 * from; a new tree needs a new inflate or bind.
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

public final class FragmentEdsInfoBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts to it after all lookups succeed. getRoot
   * returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aim;

  /**
   * Typed as CardView, not TextView like the other date fields, so the view with id
   * certificate_date must be a CardView or its assignment in bind throws ClassCastException.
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
  public final Button changePassword;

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

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final TextView validDate;

  private FragmentEdsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView aim,
      @NonNull CardView certificateDate, @NonNull TextView certificateName,
      @NonNull TextView certificateOwner, @NonNull TextView certificateTitle,
      @NonNull Button changePassword, @NonNull TextView email, @NonNull TextView issuedAuthority,
      @NonNull TextView issuedDate, @NonNull ImageView keyIcon, @NonNull TextView owner,
      @NonNull MGovToolbar toolbar, @NonNull TextView validDate) {
    this.rootView = rootView;
    this.aim = aim;
    this.certificateDate = certificateDate;
    this.certificateName = certificateName;
    this.certificateOwner = certificateOwner;
    this.certificateTitle = certificateTitle;
    this.changePassword = changePassword;
    this.email = email;
    this.issuedAuthority = issuedAuthority;
    this.issuedDate = issuedDate;
    this.keyIcon = keyIcon;
    this.owner = owner;
    this.toolbar = toolbar;
    this.validDate = validDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEdsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form delegates with no parent and no attachment. The returned root has
    // no parent to derive layout params from, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEdsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps one code path. When a parent is given, it only
    // shapes layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_eds_info, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEdsInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Thirteen lookups run in field order, and the first null stops the search. For example, if
    // key_icon is absent, owner, toolbar and valid_date are never looked up, and the message names
    // key_icon.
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

      id = R.id.change_password;
      Button changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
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

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.valid_date;
      TextView validDate = ViewBindings.findChildViewById(rootView, id);
      if (validDate == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast to LinearLayout can still
      // throw ClassCastException if the layout's top element is another type.
      return new FragmentEdsInfoBinding((LinearLayout) rootView, aim, certificateDate,
          certificateName, certificateOwner, certificateTitle, changePassword, email,
          issuedAuthority, issuedDate, keyIcon, owner, toolbar, validDate);
    }
    // getResourceName yields a package:type/entry string, so the thrown message ends with the id's
    // entry, such as id/certificate_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
