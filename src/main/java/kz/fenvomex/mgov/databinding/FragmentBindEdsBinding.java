/*
 * Inflates or adopts the fragment_bind_eds layout and keeps typed references to its seven named
 * views under a RelativeLayout root, including a ButtonView, a GeneralSelectorButton, a
 * PasswordEditText and an ImageView. Both inflate overloads end in bind, which looks up each id in
 * a fixed order and builds the binding only after all seven are found. Unlike the other bindings
 * here, bind casts the root to RelativeLayout, so the layout's top element must be one. The first
 * id that cannot be found is reported by resource name in a NullPointerException.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;
import kz.fenvomex.mgov.common.widgets.PasswordEditText;

public final class FragmentBindEdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonView bindEdsButton;

  @NonNull
  public final TextView bindEdsDescription;

  @NonNull
  public final TextView bindEdsText;

  @NonNull
  public final GeneralSelectorButton digitalSignChooserButton;

  @NonNull
  public final TextView notNowText;

  @NonNull
  public final PasswordEditText passwordInput;

  @NonNull
  public final ImageView touchId;

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private FragmentBindEdsBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonView bindEdsButton, @NonNull TextView bindEdsDescription,
      @NonNull TextView bindEdsText, @NonNull GeneralSelectorButton digitalSignChooserButton,
      @NonNull TextView notNowText, @NonNull PasswordEditText passwordInput,
      @NonNull ImageView touchId) {
    this.rootView = rootView;
    this.bindEdsButton = bindEdsButton;
    this.bindEdsDescription = bindEdsDescription;
    this.bindEdsText = bindEdsText;
    this.digitalSignChooserButton = digitalSignChooserButton;
    this.notNowText = notNowText;
    this.passwordInput = passwordInput;
    this.touchId = touchId;
  }

  /**
   * Returns RelativeLayout, the type bind cast the root to, so callers can use its layout methods
   * without casting again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindEdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindEdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root rather than parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_bind_eds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindEdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so on a null result the break leaves the failing
    // id behind. For example, if passwordInput is absent, the touchId lookup never runs and the
    // message names passwordInput.
    missingId: {
      id = R.id.bindEdsButton;
      ButtonView bindEdsButton = ViewBindings.findChildViewById(rootView, id);
      if (bindEdsButton == null) {
        break missingId;
      }

      id = R.id.bindEdsDescription;
      TextView bindEdsDescription = ViewBindings.findChildViewById(rootView, id);
      if (bindEdsDescription == null) {
        break missingId;
      }

      id = R.id.bindEdsText;
      TextView bindEdsText = ViewBindings.findChildViewById(rootView, id);
      if (bindEdsText == null) {
        break missingId;
      }

      id = R.id.digitalSignChooserButton;
      GeneralSelectorButton digitalSignChooserButton = ViewBindings.findChildViewById(rootView, id);
      if (digitalSignChooserButton == null) {
        break missingId;
      }

      id = R.id.notNowText;
      TextView notNowText = ViewBindings.findChildViewById(rootView, id);
      if (notNowText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      PasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.touchId;
      ImageView touchId = ViewBindings.findChildViewById(rootView, id);
      if (touchId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a RelativeLayout.
      return new FragmentBindEdsBinding((RelativeLayout) rootView, bindEdsButton, bindEdsDescription,
          bindEdsText, digitalSignChooserButton, notNowText, passwordInput, touchId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
