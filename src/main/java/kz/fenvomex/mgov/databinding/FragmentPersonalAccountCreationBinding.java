/*
 * Binds the fragment_personal_account_creation layout to typed view references. `inflate` builds
 * the tree, and `bind` resolves thirteen required children. These include a next button, two
 * password fields of the same type at distinct IDs, an email field, a progress view, a toolbar and
 * several text views. `bind` packs them with a `LinearLayoutCompat` root into one immutable
 * object. Each lookup must succeed in turn, and the first failure stops the rest and throws with
 * that view's resource name. Because `getRoot` returns the stored root, callers can use the
 * binding as both the fragment's content view and its view accessor.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovEditText;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText;
import kz.fenvomex.mgov.common.widgets.RegistrationProgressView;

public final class FragmentPersonalAccountCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonView buttonNext;

  /**
   * This field and `etPassword` share the type `PasswordWithViewEditText`, but `bind` resolves
   * them from different IDs, so they are always two separate views.
   */
  @NonNull
  public final PasswordWithViewEditText etConfirmPassword;

  @NonNull
  public final MGovEditText etEmail;

  @NonNull
  public final PasswordWithViewEditText etPassword;

  @NonNull
  public final LinearLayout parameterAdapter;

  @NonNull
  public final RegistrationProgressView registrationProgressView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvNuc;

  @NonNull
  public final TextView tvPep;

  /**
   * Takes one argument per required view plus the root. The only caller is `bind`, which passes
   * values in the same order as the lookups.
   */
  private FragmentPersonalAccountCreationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonView buttonNext, @NonNull PasswordWithViewEditText etConfirmPassword,
      @NonNull MGovEditText etEmail, @NonNull PasswordWithViewEditText etPassword,
      @NonNull LinearLayout parameterAdapter,
      @NonNull RegistrationProgressView registrationProgressView, @NonNull TextView textView10,
      @NonNull TextView textView21, @NonNull MGovToolbar toolbar, @NonNull TextView tvFullName,
      @NonNull TextView tvIdCardNumber, @NonNull TextView tvNuc, @NonNull TextView tvPep) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.parameterAdapter = parameterAdapter;
    this.registrationProgressView = registrationProgressView;
    this.textView10 = textView10;
    this.textView21 = textView21;
    this.toolbar = toolbar;
    this.tvFullName = tvFullName;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvNuc = tvNuc;
    this.tvPep = tvPep;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalAccountCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalAccountCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays `false` so that `inflate` returns the layout's own root. That is the view
    // `bind` must search and cast.
    View root = inflater.inflate(R.layout.fragment_personal_account_creation, parent, false);
    if (attachToParent) {
      // Requires a non-null `parent` when `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalAccountCreationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each of the thirteen lookups sets `id` before searching. A failure therefore leaves `id`
    // naming that view. For example, if `tvNuc` is absent, `id` is `R.id.tvNuc` on break, and
    // `tvPep` is never checked.
    missingId: {
      id = R.id.buttonNext;
      ButtonView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      PasswordWithViewEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      MGovEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PasswordWithViewEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.parameterAdapter;
      LinearLayout parameterAdapter = ViewBindings.findChildViewById(rootView, id);
      if (parameterAdapter == null) {
        break missingId;
      }

      id = R.id.registrationProgressView;
      // `registrationProgressView` is still only a reference to an existing child. `bind` does not
      // configure it or any other view.
      RegistrationProgressView registrationProgressView = ViewBindings.findChildViewById(rootView, id);
      if (registrationProgressView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvIdCardNumber;
      TextView tvIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNumber == null) {
        break missingId;
      }

      id = R.id.tvNuc;
      TextView tvNuc = ViewBindings.findChildViewById(rootView, id);
      if (tvNuc == null) {
        break missingId;
      }

      id = R.id.tvPep;
      TextView tvPep = ViewBindings.findChildViewById(rootView, id);
      if (tvPep == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found. The cast throws `ClassCastException` if
      // the root is not a `LinearLayoutCompat`.
      return new FragmentPersonalAccountCreationBinding((LinearLayoutCompat) rootView, buttonNext,
          etConfirmPassword, etEmail, etPassword, parameterAdapter, registrationProgressView,
          textView10, textView21, toolbar, tvFullName, tvIdCardNumber, tvNuc, tvPep);
    }
    // `getResourceName` turns the integer in `id` into its "package:id/entry" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is `NullPointerException`, so callers that catch by type must catch that,
    // not a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
