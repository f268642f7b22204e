/*
 * Gives typed access to the views of the fragment_eds_release layout, so callers need no lookups
 * of their own. Either inflate overload builds the layout and passes its root to bind. bind finds
 * thirteen child views by id in a fixed order and hands them, with the root, to the private
 * constructor. bind either returns a binding with every field filled or throws on the first id it
 * cannot find, so no binding exists with only some of its views.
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
import kz.fenvomex.mgov.common.widgets.PasswordWithViewCopyEditText;

public final class FragmentEdsReleaseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayoutCompat
   * rather than as a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every public field here, it is final and set once in the constructor, and bind checks it
   * for null first, so it is never null in a built binding.
   */
  @NonNull
  public final ButtonView buttonNext;

  @NonNull
  public final MGovEditText etEmail;

  @NonNull
  public final PasswordWithViewCopyEditText etPassword;

  @NonNull
  public final LinearLayout parameterAdapter;

  @NonNull
  public final TextView passwordGenerator;

  @NonNull
  public final TextView policyAgreementText1;

  @NonNull
  public final TextView policyAgreementText2;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvIin;

  @NonNull
  public final TextView tvInputEmail;

  /**
   * Private, so bind is the only way to build an instance, and it relies on bind having already
   * null-checked every argument.
   */
  private FragmentEdsReleaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonView buttonNext, @NonNull MGovEditText etEmail,
      @NonNull PasswordWithViewCopyEditText etPassword, @NonNull LinearLayout parameterAdapter,
      @NonNull TextView passwordGenerator, @NonNull TextView policyAgreementText1,
      @NonNull TextView policyAgreementText2, @NonNull TextView textView21,
      @NonNull TextView textView25, @NonNull MGovToolbar toolbar, @NonNull TextView tvFullName,
      @NonNull TextView tvIin, @NonNull TextView tvInputEmail) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.parameterAdapter = parameterAdapter;
    this.passwordGenerator = passwordGenerator;
    this.policyAgreementText1 = policyAgreementText1;
    this.policyAgreementText2 = policyAgreementText2;
    this.textView21 = textView21;
    this.textView25 = textView25;
    this.toolbar = toolbar;
    this.tvFullName = tvFullName;
    this.tvIin = tvIin;
    this.tvInputEmail = tvInputEmail;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the root's own layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML have no container to resolve
   * against, and the view is returned unattached.
   */
  @NonNull
  public static FragmentEdsReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEdsReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params. Attaching is
    // done by hand below so that root stays the inflated layout, which bind needs; inflating with
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_eds_release, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEdsReleaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null. If buttonNext and etEmail exist but
    // etPassword does not, id ends as R.id.etPassword and the later ten views are never searched.
    missingId: {
      id = R.id.buttonNext;
      // findChildViewById searches only below rootView, so the root's own id is never matched and
      // rootView must be the layout's top view.
      ButtonView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.etEmail;
      MGovEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PasswordWithViewCopyEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.parameterAdapter;
      LinearLayout parameterAdapter = ViewBindings.findChildViewById(rootView, id);
      if (parameterAdapter == null) {
        break missingId;
      }

      id = R.id.passwordGenerator;
      TextView passwordGenerator = ViewBindings.findChildViewById(rootView, id);
      if (passwordGenerator == null) {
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

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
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

      id = R.id.tvIin;
      TextView tvIin = ViewBindings.findChildViewById(rootView, id);
      if (tvIin == null) {
        break missingId;
      }

      id = R.id.tvInputEmail;
      TextView tvInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInputEmail == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat. Any other root type throws a
      // ClassCastException here, after all thirteen lookups have passed.
      return new FragmentEdsReleaseBinding((LinearLayoutCompat) rootView, buttonNext, etEmail,
          etPassword, parameterAdapter, passwordGenerator, policyAgreementText1,
          policyAgreementText2, textView21, textView25, toolbar, tvFullName, tvIin, tvInputEmail);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName gives
    // its package:type/entry name, such as one ending in id/etPassword, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
