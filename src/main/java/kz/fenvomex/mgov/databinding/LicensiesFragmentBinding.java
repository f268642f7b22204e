/*
 * Binds licensies_fragment, a ConstraintLayout root with six required children: a plain divider
 * View, a RecyclerView, an MGovToolbar, a NestedScrollView, an EmptyCustomView and a
 * ShimmerFrameLayout. The inflate overloads load the layout and pass its root to bind. bind looks
 * up each child in a fixed order, then builds the binding or throws, naming the first missing id.
 * No child is optional, so the layout must keep all six ids.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

/**
 * Each public field is final and non-null once construction succeeds, because bind rejects any
 * missing child before calling the constructor.
 */
public final class LicensiesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView licenseInfo;

  @NonNull
  public final MGovToolbar mGovToolbarLicense;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EmptyCustomView noLicensePlaceholder;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private LicensiesFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView licenseInfo, @NonNull MGovToolbar mGovToolbarLicense,
      @NonNull NestedScrollView nestedScrollView, @NonNull EmptyCustomView noLicensePlaceholder,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.licenseInfo = licenseInfo;
    this.mGovToolbarLicense = mGovToolbarLicense;
    this.nestedScrollView = nestedScrollView;
    this.noLicensePlaceholder = noLicensePlaceholder;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attachment mean the caller gets a detached view without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicensiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated ConstraintLayout instead of parent,
    // which bind relies on for its root cast.
    View root = inflater.inflate(R.layout.licensies_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensiesFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Declared as a plain View, so any view class with this id passes; only its absence fails
      // the bind.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.licenseInfo;
      RecyclerView licenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (licenseInfo == null) {
        break missingId;
      }

      id = R.id.mGovToolbarLicense;
      MGovToolbar mGovToolbarLicense = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbarLicense == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The snake_case ids no_license_placeholder and shimmer_view map to the camelCase fields
      // noLicensePlaceholder and shimmerView.
      id = R.id.no_license_placeholder;
      EmptyCustomView noLicensePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noLicensePlaceholder == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // All six lookups succeeded by this point; the ConstraintLayout cast throws
      // ClassCastException if the layout root changes type.
      return new LicensiesFragmentBinding((ConstraintLayout) rootView, divider, licenseInfo,
          mGovToolbarLicense, nestedScrollView, noLicensePlaceholder, shimmerView);
    }
    // Example: if divider, licenseInfo and mGovToolbarLicense are found but nestedScrollView is
    // not, id holds R.id.nestedScrollView and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
