/*
 * Wraps the views of fragment_service_passport: a ConstraintLayout root holding a back button, a
 * FAQ RecyclerView, eighteen TextViews and eight plain Views. inflate inflates the layout and
 * passes its root to bind. bind looks up every child by id in a fixed order and builds the binding
 * only when all of them are present. The first id not found is named in a NullPointerException, so
 * a layout edit that drops or renames one of these views fails at bind time rather than later,
 * when the view is used.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentServicePassportBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * No click listener is attached here; the binding only exposes the view.
   */
  @NonNull
  public final ImageView ivBackButton;
  /**
   * Gets no adapter or layout manager here; only the reference is held.
   */
  @NonNull
  public final RecyclerView rvFaq;
  /**
   * Text views are only looked up by id and nothing here sets their text, so tvCost and
   * tvServiceCost, for example, are two independent views.
   */
  @NonNull
  public final TextView tvAdditional;
  @NonNull
  public final TextView tvCost;
  @NonNull
  public final TextView tvDescription;
  @NonNull
  public final TextView tvFaqTitle;
  @NonNull
  public final TextView tvFullTitle;
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final TextView tvMore;
  @NonNull
  public final TextView tvProviders;
  @NonNull
  public final TextView tvRecipients;
  @NonNull
  public final TextView tvResult;
  @NonNull
  public final TextView tvServiceAdditional;
  @NonNull
  public final TextView tvServiceCost;
  @NonNull
  public final TextView tvServiceLocation;
  @NonNull
  public final TextView tvServiceProviders;
  @NonNull
  public final TextView tvServiceRecipients;
  @NonNull
  public final TextView tvServiceResult;
  @NonNull
  public final TextView tvServiceTime;
  @NonNull
  public final TextView tvTime;
  /**
   * Typed as plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View view1;
  @NonNull
  public final View view2;
  @NonNull
  public final View view3;
  @NonNull
  public final View view4;
  @NonNull
  public final View view5;
  @NonNull
  public final View view6;
  @NonNull
  public final View view7;
  @NonNull
  public final View view8;
  /**
   * Private, so bind is the only way in, and every field is non-null once an instance exists.
   */
  private FragmentServicePassportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackButton, @NonNull RecyclerView rvFaq, @NonNull TextView tvAdditional,
      @NonNull TextView tvCost, @NonNull TextView tvDescription, @NonNull TextView tvFaqTitle,
      @NonNull TextView tvFullTitle, @NonNull TextView tvLocation, @NonNull TextView tvMore,
      @NonNull TextView tvProviders, @NonNull TextView tvRecipients, @NonNull TextView tvResult,
      @NonNull TextView tvServiceAdditional, @NonNull TextView tvServiceCost,
      @NonNull TextView tvServiceLocation, @NonNull TextView tvServiceProviders,
      @NonNull TextView tvServiceRecipients, @NonNull TextView tvServiceResult,
      @NonNull TextView tvServiceTime, @NonNull TextView tvTime, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8) {
    // Every argument is stored as given; bind has already checked each one for null.
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.rvFaq = rvFaq;
    this.tvAdditional = tvAdditional;
    this.tvCost = tvCost;
    this.tvDescription = tvDescription;
    this.tvFaqTitle = tvFaqTitle;
    this.tvFullTitle = tvFullTitle;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvProviders = tvProviders;
    this.tvRecipients = tvRecipients;
    this.tvResult = tvResult;
    this.tvServiceAdditional = tvServiceAdditional;
    this.tvServiceCost = tvServiceCost;
    this.tvServiceLocation = tvServiceLocation;
    this.tvServiceProviders = tvServiceProviders;
    this.tvServiceRecipients = tvServiceRecipients;
    this.tvServiceResult = tvServiceResult;
    this.tvServiceTime = tvServiceTime;
    this.tvTime = tvTime;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call; no new view is created.
    return rootView;
  }

  @NonNull
  public static FragmentServicePassportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it; attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.fragment_service_passport, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here, so a parent is required in that
      // case.
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so a missing view is reported the same way.
    return bind(root);
  }

  @NonNull
  public static FragmentServicePassportBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name whichever view was missing.
    int id;
    // Each break jumps past the return to the error path after this block.
    missingId: {
      id = R.id.ivBackButton;
      // Searches the root's children, including nested ones, for the id; null means the view is
      // absent.
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first miss, so when several views are
      // gone only the earliest one in this order is reported.
      id = R.id.rvFaq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.tvAdditional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFaqTitle;
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      id = R.id.tvFullTitle;
      TextView tvFullTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvProviders;
      TextView tvProviders = ViewBindings.findChildViewById(rootView, id);
      if (tvProviders == null) {
        break missingId;
      }

      id = R.id.tvRecipients;
      TextView tvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipients == null) {
        break missingId;
      }

      // Views found before a miss are simply dropped; nothing on the root is modified.
      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvServiceAdditional;
      TextView tvServiceAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAdditional == null) {
        break missingId;
      }

      id = R.id.tvServiceCost;
      TextView tvServiceCost = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCost == null) {
        break missingId;
      }

      id = R.id.tvServiceLocation;
      TextView tvServiceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLocation == null) {
        break missingId;
      }

      id = R.id.tvServiceProviders;
      TextView tvServiceProviders = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviders == null) {
        break missingId;
      }

      id = R.id.tvServiceRecipients;
      TextView tvServiceRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRecipients == null) {
        break missingId;
      }

      id = R.id.tvServiceResult;
      TextView tvServiceResult = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceResult == null) {
        break missingId;
      }

      id = R.id.tvServiceTime;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The View-typed lookups still require the view to be present; only the type check is loose.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // view1 to view8 are checked in numeric order, after all the TextViews.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all required views were found.
      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new FragmentServicePassportBinding((ConstraintLayout) rootView, ivBackButton, rvFaq,
          tvAdditional, tvCost, tvDescription, tvFaqTitle, tvFullTitle, tvLocation, tvMore,
          tvProviders, tvRecipients, tvResult, tvServiceAdditional, tvServiceCost, tvServiceLocation,
          tvServiceProviders, tvServiceRecipients, tvServiceResult, tvServiceTime, tvTime, view1,
          view2, view3, view4, view5, view6, view7, view8);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with a NullPointerException carrying that name, not with a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
