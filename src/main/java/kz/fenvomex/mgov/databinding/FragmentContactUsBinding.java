/*
 * Holds typed references to the fragment_contact_us layout: three TextViews and an MGovToolbar
 * under a LinearLayout root. Callers get a binding from either inflate overload or from bind on a
 * view inflated from this layout. bind resolves each child by id in field order and turns the
 * first missing one into a NullPointerException with its resource name, so a returned binding
 * never holds a null field.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callCenter;

  @NonNull
  public final MGovToolbar mGovToolbarContact;

  @NonNull
  public final TextView mailEgov;

  /**
   * The Java name is camel case, but bind resolves this field from R.id.phone_number. Renaming the
   * id in the layout means changing that lookup as well.
   */
  @NonNull
  public final TextView phoneNumber;

  private FragmentContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView callCenter,
      @NonNull MGovToolbar mGovToolbarContact, @NonNull TextView mailEgov,
      @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.callCenter = callCenter;
    this.mGovToolbarContact = mGovToolbarContact;
    this.mailEgov = mailEgov;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false when inflating, so attaching is done here with addView, and only
   * when attachToParent is true; a null parent is allowed only when it is false.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets every failed lookup share one exit. id is set before each lookup, so after a
    // break it names the view that was absent, for example R.id.mailEgov when callCenter and the
    // toolbar are present but mailEgov is not.
    missingId: {
      id = R.id.callCenter;
      TextView callCenter = ViewBindings.findChildViewById(rootView, id);
      if (callCenter == null) {
        break missingId;
      }

      id = R.id.mGovToolbarContact;
      MGovToolbar mGovToolbarContact = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbarContact == null) {
        break missingId;
      }

      id = R.id.mailEgov;
      TextView mailEgov = ViewBindings.findChildViewById(rootView, id);
      if (mailEgov == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root cast happens after all four lookups, so a wrong root type is reported only when
      // every child was found.
      return new FragmentContactUsBinding((LinearLayout) rootView, callCenter,
          mGovToolbarContact, mailEgov, phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
