/*
 * Binds the ten required views of the fragment_policy_agreement layout to typed final fields,
 * including a NestedScrollView with policyAgreementText, an accept CheckBox, cancel and next
 * buttons, an MGovToolbar and the containers agreementDone and llButtons. inflate creates the view
 * tree and passes its root to bind, which checks each ID in a fixed order and throws on the first
 * one absent. This binding also requires the layout root to be a LinearLayout, and getRoot returns
 * it with that type.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.LinkButton;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

/**
 * A view binding class for the layout res/layout/fragment_policy_agreement.xml.
 * This class holds references to all views with IDs inside the corresponding layout
 * file, enabling direct access to these views from code.
 * <p>
 * Use the inflate static method to instantiate this class with its root View.
 */
public final class FragmentPolicyAgreementBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the narrower type; bind casts the root to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout agreementDone;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final CheckBox poicyAgreementAcceptBox;

  @NonNull
  public final LinkButton policyAgreementCancelButton;

  @NonNull
  public final ButtonView policyAgreementNextButton;

  @NonNull
  public final NestedScrollView policyAgreementScrollView;

  @NonNull
  public final TextView policyAgreementText;

  @NonNull
  public final MGovToolbar policyAgreementToolbar;

  @NonNull
  public final TextView textData;

  private FragmentPolicyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout agreementDone, @NonNull ImageView check,
      @NonNull LinearLayout llButtons, @NonNull CheckBox poicyAgreementAcceptBox,
      @NonNull LinkButton policyAgreementCancelButton, @NonNull ButtonView policyAgreementNextButton,
      @NonNull NestedScrollView policyAgreementScrollView, @NonNull TextView policyAgreementText,
      @NonNull MGovToolbar policyAgreementToolbar, @NonNull TextView textData) {
    this.rootView = rootView;
    this.agreementDone = agreementDone;
    this.check = check;
    this.llButtons = llButtons;
    this.poicyAgreementAcceptBox = poicyAgreementAcceptBox;
    this.policyAgreementCancelButton = policyAgreementCancelButton;
    this.policyAgreementNextButton = policyAgreementNextButton;
    this.policyAgreementScrollView = policyAgreementScrollView;
    this.policyAgreementText = policyAgreementText;
    this.policyAgreementToolbar = policyAgreementToolbar;
    this.textData = textData;
  }

  /**
   * A covariant override of ViewBinding.getRoot, so callers can use LinearLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the value returned is the layout root; attaching through
    // LayoutInflater would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_policy_agreement, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all ten IDs; a missing ID throws NullPointerException,
   * and a complete root of another type throws ClassCastException.
   */
  @NonNull
  public static FragmentPolicyAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id set to the missing view's ID
    // for the message below.
    missingId: {
      // agreement_done and, further down, text_data are underscore resource IDs bound to camelCase
      // fields.
      id = R.id.agreement_done;
      ConstraintLayout agreementDone = ViewBindings.findChildViewById(rootView, id);
      if (agreementDone == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.poicyAgreementAcceptBox;
      CheckBox poicyAgreementAcceptBox = ViewBindings.findChildViewById(rootView, id);
      if (poicyAgreementAcceptBox == null) {
        break missingId;
      }

      id = R.id.policyAgreementCancelButton;
      LinkButton policyAgreementCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (policyAgreementCancelButton == null) {
        break missingId;
      }

      id = R.id.policyAgreementNextButton;
      ButtonView policyAgreementNextButton = ViewBindings.findChildViewById(rootView, id);
      if (policyAgreementNextButton == null) {
        break missingId;
      }

      id = R.id.policyAgreementScrollView;
      NestedScrollView policyAgreementScrollView = ViewBindings.findChildViewById(rootView, id);
      if (policyAgreementScrollView == null) {
        break missingId;
      }

      id = R.id.policyAgreementText;
      TextView policyAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (policyAgreementText == null) {
        break missingId;
      }

      id = R.id.policyAgreementToolbar;
      MGovToolbar policyAgreementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (policyAgreementToolbar == null) {
        break missingId;
      }

      id = R.id.text_data;
      TextView textData = ViewBindings.findChildViewById(rootView, id);
      if (textData == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type that also lacks
      // an ID still has the missing ID reported first.
      return new FragmentPolicyAgreementBinding((LinearLayout) rootView, agreementDone, check,
          llButtons, poicyAgreementAcceptBox, policyAgreementCancelButton, policyAgreementNextButton,
          policyAgreementScrollView, policyAgreementText, policyAgreementToolbar, textData);
    }
    // getResourceName gives a readable package:type/entry name for the message instead of the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
