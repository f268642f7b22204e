/*
 * Binds the residence_detail_fragment layout: a root LinearLayout containing a content
 * LinearLayout, four LabelCustomViews and an MGovToolbar, all held in final fields. Either inflate
 * overload inflates the layout and passes the root to bind, which also serves roots inflated
 * elsewhere. bind finds all six children by id first and constructs only afterwards, so every
 * field of an instance is non-null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class ResidenceDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final LabelCustomView dateregResidence;

  @NonNull
  public final LabelCustomView fioResidence;

  @NonNull
  public final LabelCustomView iinResidence;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final LabelCustomView typeRegister;

  private ResidenceDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerContent, @NonNull LabelCustomView dateregResidence,
      @NonNull LabelCustomView fioResidence, @NonNull LabelCustomView iinResidence,
      @NonNull MGovToolbar mGovToolbar, @NonNull LabelCustomView typeRegister) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.dateregResidence = dateregResidence;
    this.fioResidence = fioResidence;
    this.iinResidence = iinResidence;
    this.mGovToolbar = mGovToolbar;
    this.typeRegister = typeRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResidenceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: no parent means no attachment and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResidenceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs, while a
    // non-null parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.residence_detail_fragment, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResidenceDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are searched in field order, so the first missing one in this order is the one
      // reported.
      id = R.id.containerContent;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.dateregResidence;
      LabelCustomView dateregResidence = ViewBindings.findChildViewById(rootView, id);
      if (dateregResidence == null) {
        break missingId;
      }

      id = R.id.fioResidence;
      LabelCustomView fioResidence = ViewBindings.findChildViewById(rootView, id);
      if (fioResidence == null) {
        break missingId;
      }

      id = R.id.iinResidence;
      LabelCustomView iinResidence = ViewBindings.findChildViewById(rootView, id);
      if (iinResidence == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      // The generic lookup is assigned to the custom toolbar type, so a view of another type under
      // this id throws ClassCastException here.
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.typeRegister;
      LabelCustomView typeRegister = ViewBindings.findChildViewById(rootView, id);
      if (typeRegister == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ResidenceDetailFragmentBinding((LinearLayout) rootView, containerContent,
          dateregResidence, fioResidence, iinResidence, mGovToolbar, typeRegister);
    }
    // For example, if typeRegister alone is missing, id holds R.id.typeRegister and the exception
    // message ends with package:id/typeRegister.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
