/*
 * Binds the profile_information_layout to typed, final fields: a root LinearLayout, three
 * TextViews, two inner LinearLayouts and a RecyclerView. Callers get an instance from either
 * inflate overload, both of which inflate the layout and hand the root to bind, or from bind on an
 * existing root. bind resolves all six children before constructing, so a built instance never
 * holds a null field.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ProfileInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCorrectionService;

  @NonNull
  public final TextView btnInformation;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final LinearLayout correctionService;

  @NonNull
  public final LinearLayout informationCard;

  @NonNull
  public final RecyclerView informationList;

  private ProfileInformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCorrectionService, @NonNull TextView btnInformation,
      @NonNull TextView btnUpdate, @NonNull LinearLayout correctionService,
      @NonNull LinearLayout informationCard, @NonNull RecyclerView informationList) {
    this.rootView = rootView;
    this.btnCorrectionService = btnCorrectionService;
    this.btnInformation = btnInformation;
    this.btnUpdate = btnUpdate;
    this.correctionService = correctionService;
    this.informationCard = informationCard;
    this.informationList = informationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent, so no attachment and no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, which bind
    // requires; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.profile_information_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInformationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCorrectionService;
      TextView btnCorrectionService = ViewBindings.findChildViewById(rootView, id);
      if (btnCorrectionService == null) {
        break missingId;
      }

      id = R.id.btnInformation;
      TextView btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      // Field btnUpdate maps to the snake_case id btn_update, unlike its camelCase neighbours;
      // changing that id in the layout means changing this line.
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.correctionService;
      LinearLayout correctionService = ViewBindings.findChildViewById(rootView, id);
      if (correctionService == null) {
        break missingId;
      }

      id = R.id.informationCard;
      LinearLayout informationCard = ViewBindings.findChildViewById(rootView, id);
      if (informationCard == null) {
        break missingId;
      }

      id = R.id.informationList;
      RecyclerView informationList = ViewBindings.findChildViewById(rootView, id);
      if (informationList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ProfileInformationLayoutBinding((LinearLayout) rootView, btnCorrectionService,
          btnInformation, btnUpdate, correctionService, informationCard, informationList);
    }
    // For example, a layout with the three TextViews and correctionService but no informationCard
    // leaves id at R.id.informationCard, and the message names it as package:id/informationCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
