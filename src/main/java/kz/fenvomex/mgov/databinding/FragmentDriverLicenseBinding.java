/*
 * Binds the driver-license layout: a LinearLayout root holding a RecyclerView and a toolbar, and
 * both are required. Inflate creates the view tree and always hands it to bind. Bind searches
 * below the root for each ID in turn and builds the holder only when every lookup succeeds, so a
 * holder never carries a null field.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentDriverLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView driverLicences;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentDriverLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView driverLicences, @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.driverLicences = driverLicences;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout parameters. Attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_driver_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverLicenseBinding bind(@NonNull View rootView) {
    int id;
    // Id is overwritten before each lookup, so after the first null result it still holds the ID
    // that failed. For example, if the list is found but the toolbar is not, the message names the
    // toolbar and the list reference is dropped.
    missingId: {
      id = R.id.driverLicences;
      RecyclerView driverLicences = ViewBindings.findChildViewById(rootView, id);
      if (driverLicences == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if both
      // children were found.
      return new FragmentDriverLicenseBinding((LinearLayout) rootView, driverLicences, mGovToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
