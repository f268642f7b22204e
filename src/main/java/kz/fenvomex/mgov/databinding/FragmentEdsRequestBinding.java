/*
 * Gives typed access to the views of the fragment_eds_request layout, whose root is a
 * ConstraintLayout. The inflate overloads build that layout and route its root into bind. bind
 * looks up nine child views by id and passes them to the private constructor. Every field of a
 * returned binding is non-null; if any view is missing, bind throws instead of returning.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.IINEditText;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.PhoneEditText;

public final class FragmentEdsRequestBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which keeps its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is assigned only after bind has found it, so none of them
   * can be null.
   */
  @NonNull
  public final ButtonView continueButton;

  @NonNull
  public final IINEditText iinEditText;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final PhoneEditText phoneInput;

  @NonNull
  public final TextView policyAgreementText1;

  @NonNull
  public final TextView policyAgreementText2;

  @NonNull
  public final LinearLayout reqDesLayout;

  @NonNull
  public final TextView requestDescription;

  @NonNull
  public final TextView requestTitle;

  /**
   * Callable only from bind, which has already null-checked every argument.
   */
  private FragmentEdsRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView continueButton, @NonNull IINEditText iinEditText,
      @NonNull MGovToolbar mGovToolbar, @NonNull PhoneEditText phoneInput,
      @NonNull TextView policyAgreementText1, @NonNull TextView policyAgreementText2,
      @NonNull LinearLayout reqDesLayout, @NonNull TextView requestDescription,
      @NonNull TextView requestTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.iinEditText = iinEditText;
    this.mGovToolbar = mGovToolbar;
    this.phoneInput = phoneInput;
    this.policyAgreementText1 = policyAgreementText1;
    this.policyAgreementText2 = policyAgreementText2;
    this.reqDesLayout = reqDesLayout;
    this.requestDescription = requestDescription;
    this.requestTitle = requestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the layout params declared on the XML root are
   * dropped, and the view stays unattached.
   */
  @NonNull
  public static FragmentEdsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEdsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the returned view is always the layout root
    // itself. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_eds_request, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEdsRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run from continueButton to requestTitle. If continueButton and iinEditText resolve
    // but mGovToolbar does not, id is left as R.id.mGovToolbar and the remaining six lookups are
    // skipped.
    missingId: {
      id = R.id.continueButton;
      ButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.iinEditText;
      IINEditText iinEditText = ViewBindings.findChildViewById(rootView, id);
      if (iinEditText == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      PhoneEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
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

      id = R.id.reqDesLayout;
      LinearLayout reqDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (reqDesLayout == null) {
        break missingId;
      }

      id = R.id.requestDescription;
      TextView requestDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestDescription == null) {
        break missingId;
      }

      id = R.id.requestTitle;
      TextView requestTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even when all nine children were found.
      return new FragmentEdsRequestBinding((ConstraintLayout) rootView, continueButton, iinEditText,
          mGovToolbar, phoneInput, policyAgreementText1, policyAgreementText2, reqDesLayout,
          requestDescription, requestTitle);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
