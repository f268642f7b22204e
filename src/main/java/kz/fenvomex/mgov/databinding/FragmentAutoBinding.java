/*
 * Binds the fragment_auto layout, rooted in a LinearLayout, to a NestedScrollView, a RecyclerView,
 * a second LinearLayout, an EmptyCustomView and an MGovToolbar. inflate builds the tree and calls
 * bind. bind looks up the five ids in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView carInfo;

  @NonNull
  public final RecyclerView carList;

  /**
   * A LinearLayout looked up by id among the root's descendants, held apart from the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout carsCardView;

  @NonNull
  public final EmptyCustomView emptyListCars;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentAutoBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView carInfo,
      @NonNull RecyclerView carList, @NonNull LinearLayout carsCardView,
      @NonNull EmptyCustomView emptyListCars, @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.carInfo = carInfo;
    this.carList = carList;
    this.carsCardView = carsCardView;
    this.emptyListCars = emptyListCars;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auto, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block to the exception below, with id left
    // naming that view.
    missingId: {
      id = R.id.carInfo;
      NestedScrollView carInfo = ViewBindings.findChildViewById(rootView, id);
      if (carInfo == null) {
        break missingId;
      }

      id = R.id.car_list;
      // Layout ids here mix styles (carInfo, car_list); each must be written exactly as the layout
      // declares it.
      RecyclerView carList = ViewBindings.findChildViewById(rootView, id);
      if (carList == null) {
        break missingId;
      }

      id = R.id.cars_card_view;
      LinearLayout carsCardView = ViewBindings.findChildViewById(rootView, id);
      if (carsCardView == null) {
        break missingId;
      }

      id = R.id.empty_list_cars;
      EmptyCustomView emptyListCars = ViewBindings.findChildViewById(rootView, id);
      if (emptyListCars == null) {
        break missingId;
      }

      // The id mGovToolbar is shared with FragmentAshyqBinding; the search covers only this
      // rootView's tree.
      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAutoBinding((LinearLayout) rootView, carInfo, carList, carsCardView,
          emptyListCars, mGovToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
