/*
 * Gives typed access to the views of the fragment_eds_request_data_fill layout, whose root is a
 * LinearLayout. Both inflate overloads build the layout and hand its root to bind. bind resolves
 * thirteen descendants by id in a fixed order and passes them to the private constructor. The
 * result is all or nothing: a binding whose fields are all non-null, or an exception naming the
 * first view that could not be found.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText;

public final class FragmentEdsRequestDataFillBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor from a lookup that bind has already
   * checked against null.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout createPasswordLayout;

  @NonNull
  public final TextView dataFillTitle;

  /**
   * Typed as a plain EditText, unlike the custom widget types of the other input fields.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView fio;

  @NonNull
  public final TextView iin;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final LinearLayout nameIinLayout;

  @NonNull
  public final PasswordWithViewEditText passwordInput;

  @NonNull
  public final TextView policyAgreementText1;

  @NonNull
  public final TextView policyAgreementText2;

  @NonNull
  public final ButtonView sendRequest;

  /**
   * Only bind calls this, after every argument has passed its null check, so no check is repeated
   * here.
   */
  private FragmentEdsRequestDataFillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout createPasswordLayout,
      @NonNull TextView dataFillTitle, @NonNull EditText email, @NonNull LinearLayout emailLayout,
      @NonNull TextView fio, @NonNull TextView iin, @NonNull MGovToolbar mGovToolbar,
      @NonNull LinearLayout nameIinLayout, @NonNull PasswordWithViewEditText passwordInput,
      @NonNull TextView policyAgreementText1, @NonNull TextView policyAgreementText2,
      @NonNull ButtonView sendRequest) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.createPasswordLayout = createPasswordLayout;
    this.dataFillTitle = dataFillTitle;
    this.email = email;
    this.emailLayout = emailLayout;
    this.fio = fio;
    this.iin = iin;
    this.mGovToolbar = mGovToolbar;
    this.nameIinLayout = nameIinLayout;
    this.passwordInput = passwordInput;
    this.policyAgreementText1 = policyAgreementText1;
    this.policyAgreementText2 = policyAgreementText2;
    this.sendRequest = sendRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false. The XML root's layout_ attributes then have no parent
   * to apply to, and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentEdsRequestDataFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEdsRequestDataFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is the layout root and not the parent. The
    // optional parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_eds_request_data_fill, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEdsRequestDataFillBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Stops at the first absent view. If bottomView is found but createPasswordLayout is not, id
    // is left as R.id.createPasswordLayout and the other eleven views are not searched.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById looks only among rootView's descendants, so the root cannot stand in for
      // one of these views even if it had a matching id.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.createPasswordLayout;
      LinearLayout createPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPasswordLayout == null) {
        break missingId;
      }

      id = R.id.dataFillTitle;
      TextView dataFillTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataFillTitle == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.fio;
      TextView fio = ViewBindings.findChildViewById(rootView, id);
      if (fio == null) {
        break missingId;
      }

      id = R.id.iin;
      TextView iin = ViewBindings.findChildViewById(rootView, id);
      if (iin == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.nameIinLayout;
      LinearLayout nameIinLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameIinLayout == null) {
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

      id = R.id.sendRequest;
      ButtonView sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Another root type throws a ClassCastException here,
      // after all thirteen lookups have passed.
      return new FragmentEdsRequestDataFillBinding((LinearLayout) rootView, bottomView,
          createPasswordLayout, dataFillTitle, email, emailLayout, fio, iin, mGovToolbar,
          nameIinLayout, passwordInput, policyAgreementText1, policyAgreementText2, sendRequest);
    }
    // Runs only after a break, with id still set to the failing lookup's id. getResourceName
    // expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever sees a null field in a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
