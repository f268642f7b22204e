/*
 * Holds typed references to the fragment_detailed_map layout: an MGovToolbar and seven TextViews
 * under a LinearLayout root. Both inflate overloads inflate the layout unattached and pass it to
 * bind, and bind can also be called on a view inflated from this layout. bind looks up all eight
 * children in field order and throws a NullPointerException for the first missing id, so the
 * constructor only ever receives non-null views.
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

public final class FragmentDetailedMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChancellery;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailPressService;

  @NonNull
  public final TextView tvFaxOffice;

  @NonNull
  public final TextView tvHelpline;

  @NonNull
  public final TextView tvSpokesperson;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every argument for null.
   */
  private FragmentDetailedMapBinding(@NonNull LinearLayout rootView,
      @NonNull MGovToolbar mGovToolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvChancellery, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailPressService, @NonNull TextView tvFaxOffice,
      @NonNull TextView tvHelpline, @NonNull TextView tvSpokesperson) {
    this.rootView = rootView;
    this.mGovToolbar = mGovToolbar;
    this.tvAddress = tvAddress;
    this.tvChancellery = tvChancellery;
    this.tvEmail = tvEmail;
    this.tvEmailPressService = tvEmailPressService;
    this.tvFaxOffice = tvFaxOffice;
    this.tvHelpline = tvHelpline;
    this.tvSpokesperson = tvSpokesperson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailedMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached; it is added to parent with addView only when attachToParent
   * is true. Passing true with a null parent throws.
   */
  @NonNull
  public static FragmentDetailedMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detailed_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks on null, so the message names the first gap in this
    // order: toolbar, address, chancellery, email, press-service email, fax, helpline,
    // spokesperson. For example, if tvFaxOffice and tvHelpline are both absent, the first five
    // checks pass, the block exits at tvFaxOffice, and tvHelpline is never looked up.
    missingId: {
      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChancellery;
      TextView tvChancellery = ViewBindings.findChildViewById(rootView, id);
      if (tvChancellery == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailPressService;
      TextView tvEmailPressService = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailPressService == null) {
        break missingId;
      }

      id = R.id.tvFaxOffice;
      TextView tvFaxOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxOffice == null) {
        break missingId;
      }

      id = R.id.tvHelpline;
      TextView tvHelpline = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpline == null) {
        break missingId;
      }

      id = R.id.tvSpokesperson;
      TextView tvSpokesperson = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokesperson == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all eight lookups. A root of another type fails
      // with a ClassCastException rather than the missing-view message.
      return new FragmentDetailedMapBinding((LinearLayout) rootView, mGovToolbar, tvAddress,
          tvChancellery, tvEmail, tvEmailPressService, tvFaxOffice, tvHelpline, tvSpokesperson);
    }
    // The numeric id left by the break is turned into its resource name, so the message identifies
    // which of the eight views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
