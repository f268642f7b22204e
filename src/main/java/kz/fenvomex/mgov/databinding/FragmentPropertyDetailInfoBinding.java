/*
 * Gives typed access to the nine views of the fragment_property_detail_info layout: three
 * LabelCustomViewCopy fields, three LinearLayout containers, an MGovToolbar, an EmptyCustomView
 * and a RecyclerView. The static inflate methods build the layout and delegate to bind, and bind
 * also works on its own for a view inflated elsewhere. bind finds each view by id in declaration
 * order and throws a NullPointerException with the resource name of the first missing id.
 * Otherwise it passes every view to the private constructor.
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
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentPropertyDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelCustomViewCopy address;

  @NonNull
  public final LabelCustomViewCopy cadastralNumber;

  @NonNull
  public final LinearLayout containerInfoProperty;

  /**
   * FragmentPropertyBinding also has a containerQueueMain id. Each binding gets its own view only
   * because bind searches under the rootView it is given.
   */
  @NonNull
  public final LinearLayout containerQueueMain;

  @NonNull
  public final LinearLayout containerRegisteredPeople;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final EmptyCustomView noResidencePh;

  @NonNull
  public final RecyclerView recyclerRegisteredPeople;

  @NonNull
  public final LabelCustomViewCopy rka;

  /**
   * The parameter order matches the call in bind, which passes the views in lookup order. Adding a
   * view means updating the field, parameter, assignment, lookup and constructor call together.
   */
  private FragmentPropertyDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LabelCustomViewCopy address, @NonNull LabelCustomViewCopy cadastralNumber,
      @NonNull LinearLayout containerInfoProperty, @NonNull LinearLayout containerQueueMain,
      @NonNull LinearLayout containerRegisteredPeople, @NonNull MGovToolbar mGovToolbar,
      @NonNull EmptyCustomView noResidencePh, @NonNull RecyclerView recyclerRegisteredPeople,
      @NonNull LabelCustomViewCopy rka) {
    this.rootView = rootView;
    this.address = address;
    this.cadastralNumber = cadastralNumber;
    this.containerInfoProperty = containerInfoProperty;
    this.containerQueueMain = containerQueueMain;
    this.containerRegisteredPeople = containerRegisteredPeople;
    this.mGovToolbar = mGovToolbar;
    this.noResidencePh = noResidencePh;
    this.recyclerRegisteredPeople = recyclerRegisteredPeople;
    this.rka = rka;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the top view, so the root's layout_
    // size attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so that root is the inflated view and not parent. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_property_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyDetailInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.address;
      LabelCustomViewCopy address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // cadastral_number binds to cadastralNumber. Snake_case ids such as this one,
      // no_residence_ph and recycler_registered_people become camelCase fields, while camelCase
      // ids such as containerInfoProperty keep their spelling.
      id = R.id.cadastral_number;
      LabelCustomViewCopy cadastralNumber = ViewBindings.findChildViewById(rootView, id);
      if (cadastralNumber == null) {
        break missingId;
      }

      id = R.id.containerInfoProperty;
      LinearLayout containerInfoProperty = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoProperty == null) {
        break missingId;
      }

      id = R.id.containerQueueMain;
      LinearLayout containerQueueMain = ViewBindings.findChildViewById(rootView, id);
      if (containerQueueMain == null) {
        break missingId;
      }

      id = R.id.containerRegisteredPeople;
      LinearLayout containerRegisteredPeople = ViewBindings.findChildViewById(rootView, id);
      if (containerRegisteredPeople == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.no_residence_ph;
      EmptyCustomView noResidencePh = ViewBindings.findChildViewById(rootView, id);
      if (noResidencePh == null) {
        break missingId;
      }

      id = R.id.recycler_registered_people;
      RecyclerView recyclerRegisteredPeople = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRegisteredPeople == null) {
        break missingId;
      }

      id = R.id.rka;
      LabelCustomViewCopy rka = ViewBindings.findChildViewById(rootView, id);
      if (rka == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast here means a root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentPropertyDetailInfoBinding((LinearLayout) rootView, address,
          cadastralNumber, containerInfoProperty, containerQueueMain, containerRegisteredPeople,
          mGovToolbar, noResidencePh, recyclerRegisteredPeople, rka);
    }
    // For example, if rka is the only absent view, the eight earlier lookups succeed first and the
    // message names id/rka.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
