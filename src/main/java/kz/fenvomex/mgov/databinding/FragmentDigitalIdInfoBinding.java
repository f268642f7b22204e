/*
 * Binds the digital-ID information layout, with a LinearLayoutCompat root, to six typed views,
 * among them three custom widgets from the app's widgets package. inflate creates the views and
 * passes the root to bind, which resolves each id in turn. A missing id raises a
 * NullPointerException naming it, and a view of the wrong type raises ClassCastException.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.RegistrationProgressView;

public final class FragmentDigitalIdInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonView buttonNext;

  @NonNull
  public final TextView policyAgreementText1;

  @NonNull
  public final TextView policyAgreementText2;

  /**
   * Typed as the app's own RegistrationProgressView; its behaviour is defined by that class, not
   * here.
   */
  @NonNull
  public final RegistrationProgressView registrationProgressView;

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so a binding exists only once bind has found all six child views.
   */
  private FragmentDigitalIdInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonView buttonNext, @NonNull TextView policyAgreementText1,
      @NonNull TextView policyAgreementText2,
      @NonNull RegistrationProgressView registrationProgressView, @NonNull MGovToolbar toolbar,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.policyAgreementText1 = policyAgreementText1;
    this.policyAgreementText2 = policyAgreementText2;
    this.registrationProgressView = registrationProgressView;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the LinearLayoutCompat root; the addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_digital_id_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalIdInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving this block by break always leaves id on the
    // view that was not found.
    missingId: {
      id = R.id.buttonNext;
      ButtonView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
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

      id = R.id.registrationProgressView;
      // A view with this id of another type fails with ClassCastException at this assignment, not
      // through the missing-id path.
      RegistrationProgressView registrationProgressView = ViewBindings.findChildViewById(rootView, id);
      if (registrationProgressView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout whose root is another type fails here
      // with ClassCastException.
      return new FragmentDigitalIdInfoBinding((LinearLayoutCompat) rootView, buttonNext,
          policyAgreementText1, policyAgreementText2, registrationProgressView, toolbar, tvDesc);
    }
    // Builds the message from the resource name of the missing id; reaching this line means one of
    // the six lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
