/*
 * Gives the EDS password change screen typed references to its views. inflate builds
 * R.layout.fragment_eds_password_change, may attach the result to a parent, and delegates to bind.
 * bind finds nine required children by id and wraps them together with the LinearLayout root. All
 * nine, including the three password EditTexts and the save button, are public final fields set
 * once in the private constructor.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentEdsPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout descendant of the LinearLayout root, held as a container rather than a leaf
   * view.
   */
  @NonNull
  public final ConstraintLayout authCertificateView;

  @NonNull
  public final TextView authEdsTitle;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final ImageView keyIcon;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final TextView owner;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final ButtonView save;

  @NonNull
  public final MGovToolbar toolbar;

  private FragmentEdsPasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout authCertificateView, @NonNull TextView authEdsTitle,
      @NonNull EditText currentPassword, @NonNull ImageView keyIcon,
      @NonNull EditText newPassword, @NonNull TextView owner, @NonNull EditText repeatPassword,
      @NonNull ButtonView save, @NonNull MGovToolbar toolbar) {
    this.rootView = rootView;
    this.authCertificateView = authCertificateView;
    this.authEdsTitle = authEdsTitle;
    this.currentPassword = currentPassword;
    this.keyIcon = keyIcon;
    this.newPassword = newPassword;
    this.owner = owner;
    this.repeatPassword = repeatPassword;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEdsPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must attach getRoot itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEdsPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout params, and addView
    // below performs the attach.
    View root = inflater.inflate(R.layout.fragment_eds_password_change, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEdsPasswordChangeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Nine lookups run in field order. With current_password missing, the remaining six are
    // skipped and the error names that id.
    missingId: {
      id = R.id.auth_certificate_view;
      ConstraintLayout authCertificateView = ViewBindings.findChildViewById(rootView, id);
      if (authCertificateView == null) {
        break missingId;
      }

      id = R.id.auth_eds_title;
      TextView authEdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (authEdsTitle == null) {
        break missingId;
      }

      id = R.id.current_password;
      // Each EditText slot requires that view type. A view with this id of another type fails with
      // ClassCastException at the assignment rather than reaching the null check.
      EditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.key_icon;
      ImageView keyIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyIcon == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      EditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all nine views exist; the LinearLayout cast is the last check on the
      // root's type.
      return new FragmentEdsPasswordChangeBinding((LinearLayout) rootView, authCertificateView,
          authEdsTitle, currentPassword, keyIcon, newPassword, owner, repeatPassword, save, toolbar);
    }
    // Turns the numeric id into its resource name so the message identifies the absent view, e.g.
    // one ending in id/repeat_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
