/*
 * Binds a view tree holding a toolbar, a shimmer layout, an empty-state view, several LinearLayout
 * groups, two lists and many label views. inflate builds the tree from its layout resource and
 * passes it to bind. bind finds the 25 children by ID in a fixed order, stops at the first absent
 * one with a NullPointerException naming it, and otherwise passes them all to the private
 * constructor. Callers then work with the public fields directly; the binding keeps no other state
 * and changes no view.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

/**
 * This class is a ViewBinding which represents binding layout for an Android layout or menu resource file.
 *
 * This class has a `getRoot()` method, which should be used to get the root view in inflated layout.
 */
public final class MilitaryStatusFragmentBinding implements ViewBinding {
  /**
   * Holds the inflated view itself, which getRoot returns and which is the view to hand to a
   * fragment or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attitudeToThePreferentialCategory;

  /**
   * Thirteen fields share the LabelCustomView type: five deferment ones, five exemption ones, plus
   * militaryAuthorities, militaryNote and militaryStatus. The compiler therefore cannot catch two
   * of them swapped in the constructor call.
   */
  @NonNull
  public final LabelCustomView defermentCause;

  @NonNull
  public final LabelCustomView defermentDocumentNumber;

  @NonNull
  public final LabelCustomView defermentDocumentType;

  @NonNull
  public final LabelCustomView defermentIssuedDate;

  @NonNull
  public final LabelCustomView defermentIssuedFrom;

  @NonNull
  public final EmptyCustomView emptyMilitaryData;

  @NonNull
  public final LabelCustomView exemptionCause;

  @NonNull
  public final LabelCustomView exemptionDocumentNumber;

  @NonNull
  public final LabelCustomView exemptionDocumentType;

  @NonNull
  public final LinearLayout exemptionInformation;

  @NonNull
  public final LabelCustomView exemptionIssuedDate;

  @NonNull
  public final LabelCustomView exemptionIssuedFrom;

  @NonNull
  public final LinearLayout informationAboutDeferment;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final LabelCustomView militaryAuthorities;

  @NonNull
  public final LinearLayout militaryComment;

  @NonNull
  public final LabelCustomView militaryNote;

  /**
   * Both RecyclerView fields are only found here; no adapter or layout manager is set on them.
   */
  @NonNull
  public final RecyclerView militaryPeriodRecyclerView;

  @NonNull
  public final RecyclerView militaryPreferentialRecyclerView;

  @NonNull
  public final LabelCustomView militaryStatus;

  @NonNull
  public final LinearLayout militaryStatusData;

  @NonNull
  public final LinearLayout militaryStatusInformation;

  @NonNull
  public final LinearLayout periodOfMilitaryService;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Takes the root plus 25 children in the same order bind passes them. Because many parameters
   * share a type, reordering one list without the other still compiles but wires fields to the
   * wrong views.
   */
  private MilitaryStatusFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attitudeToThePreferentialCategory,
      @NonNull LabelCustomView defermentCause, @NonNull LabelCustomView defermentDocumentNumber,
      @NonNull LabelCustomView defermentDocumentType, @NonNull LabelCustomView defermentIssuedDate,
      @NonNull LabelCustomView defermentIssuedFrom, @NonNull EmptyCustomView emptyMilitaryData,
      @NonNull LabelCustomView exemptionCause, @NonNull LabelCustomView exemptionDocumentNumber,
      @NonNull LabelCustomView exemptionDocumentType, @NonNull LinearLayout exemptionInformation,
      @NonNull LabelCustomView exemptionIssuedDate, @NonNull LabelCustomView exemptionIssuedFrom,
      @NonNull LinearLayout informationAboutDeferment, @NonNull MGovToolbar mGovToolbar,
      @NonNull LabelCustomView militaryAuthorities, @NonNull LinearLayout militaryComment,
      @NonNull LabelCustomView militaryNote, @NonNull RecyclerView militaryPeriodRecyclerView,
      @NonNull RecyclerView militaryPreferentialRecyclerView,
      @NonNull LabelCustomView militaryStatus, @NonNull LinearLayout militaryStatusData,
      @NonNull LinearLayout militaryStatusInformation,
      @NonNull LinearLayout periodOfMilitaryService, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.attitudeToThePreferentialCategory = attitudeToThePreferentialCategory;
    this.defermentCause = defermentCause;
    this.defermentDocumentNumber = defermentDocumentNumber;
    this.defermentDocumentType = defermentDocumentType;
    this.defermentIssuedDate = defermentIssuedDate;
    this.defermentIssuedFrom = defermentIssuedFrom;
    this.emptyMilitaryData = emptyMilitaryData;
    this.exemptionCause = exemptionCause;
    this.exemptionDocumentNumber = exemptionDocumentNumber;
    this.exemptionDocumentType = exemptionDocumentType;
    this.exemptionInformation = exemptionInformation;
    this.exemptionIssuedDate = exemptionIssuedDate;
    this.exemptionIssuedFrom = exemptionIssuedFrom;
    this.informationAboutDeferment = informationAboutDeferment;
    this.mGovToolbar = mGovToolbar;
    this.militaryAuthorities = militaryAuthorities;
    this.militaryComment = militaryComment;
    this.militaryNote = militaryNote;
    this.militaryPeriodRecyclerView = militaryPeriodRecyclerView;
    this.militaryPreferentialRecyclerView = militaryPreferentialRecyclerView;
    this.militaryStatus = militaryStatus;
    this.militaryStatusData = militaryStatusData;
    this.militaryStatusInformation = militaryStatusInformation;
    this.periodOfMilitaryService = periodOfMilitaryService;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilitaryStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MilitaryStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root instead of the parent; the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.military_status_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilitaryStatusFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    // Each step stores its ID in id before the lookup, so after a break id still holds the failed
    // one. For example, if defermentCause is found but defermentDocumentNumber is not, the break
    // after the third lookup leaves id = R.id.defermentDocumentNumber, and the message ends with
    // id/defermentDocumentNumber.
    missingId: {
      id = R.id.attitudeToThePreferentialCategory;
      // findChildViewById searches beneath rootView, and its result is cast to the local's type on
      // assignment. A view with the right ID but a different class therefore throws
      // ClassCastException instead of being reported as missing.
      LinearLayout attitudeToThePreferentialCategory = ViewBindings.findChildViewById(rootView, id);
      if (attitudeToThePreferentialCategory == null) {
        break missingId;
      }

      id = R.id.defermentCause;
      LabelCustomView defermentCause = ViewBindings.findChildViewById(rootView, id);
      if (defermentCause == null) {
        break missingId;
      }

      id = R.id.defermentDocumentNumber;
      LabelCustomView defermentDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (defermentDocumentNumber == null) {
        break missingId;
      }

      id = R.id.defermentDocumentType;
      LabelCustomView defermentDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (defermentDocumentType == null) {
        break missingId;
      }

      id = R.id.defermentIssuedDate;
      LabelCustomView defermentIssuedDate = ViewBindings.findChildViewById(rootView, id);
      if (defermentIssuedDate == null) {
        break missingId;
      }

      id = R.id.defermentIssuedFrom;
      LabelCustomView defermentIssuedFrom = ViewBindings.findChildViewById(rootView, id);
      if (defermentIssuedFrom == null) {
        break missingId;
      }

      // Unlike most IDs here, this one is snake_case while the field is camelCase, so renaming the
      // ID in the layout means changing this constant too.
      id = R.id.empty_military_data;
      EmptyCustomView emptyMilitaryData = ViewBindings.findChildViewById(rootView, id);
      if (emptyMilitaryData == null) {
        break missingId;
      }

      id = R.id.exemptionCause;
      LabelCustomView exemptionCause = ViewBindings.findChildViewById(rootView, id);
      if (exemptionCause == null) {
        break missingId;
      }

      id = R.id.exemptionDocumentNumber;
      LabelCustomView exemptionDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (exemptionDocumentNumber == null) {
        break missingId;
      }

      id = R.id.exemptionDocumentType;
      LabelCustomView exemptionDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (exemptionDocumentType == null) {
        break missingId;
      }

      id = R.id.exemptionInformation;
      LinearLayout exemptionInformation = ViewBindings.findChildViewById(rootView, id);
      if (exemptionInformation == null) {
        break missingId;
      }

      id = R.id.exemptionIssuedDate;
      LabelCustomView exemptionIssuedDate = ViewBindings.findChildViewById(rootView, id);
      if (exemptionIssuedDate == null) {
        break missingId;
      }

      id = R.id.exemptionIssuedFrom;
      LabelCustomView exemptionIssuedFrom = ViewBindings.findChildViewById(rootView, id);
      if (exemptionIssuedFrom == null) {
        break missingId;
      }

      id = R.id.informationAboutDeferment;
      LinearLayout informationAboutDeferment = ViewBindings.findChildViewById(rootView, id);
      if (informationAboutDeferment == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.militaryAuthorities;
      LabelCustomView militaryAuthorities = ViewBindings.findChildViewById(rootView, id);
      if (militaryAuthorities == null) {
        break missingId;
      }

      id = R.id.militaryComment;
      LinearLayout militaryComment = ViewBindings.findChildViewById(rootView, id);
      if (militaryComment == null) {
        break missingId;
      }

      id = R.id.militaryNote;
      LabelCustomView militaryNote = ViewBindings.findChildViewById(rootView, id);
      if (militaryNote == null) {
        break missingId;
      }

      id = R.id.militaryPeriodRecyclerView;
      RecyclerView militaryPeriodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (militaryPeriodRecyclerView == null) {
        break missingId;
      }

      id = R.id.militaryPreferentialRecyclerView;
      RecyclerView militaryPreferentialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (militaryPreferentialRecyclerView == null) {
        break missingId;
      }

      id = R.id.militaryStatus;
      LabelCustomView militaryStatus = ViewBindings.findChildViewById(rootView, id);
      if (militaryStatus == null) {
        break missingId;
      }

      id = R.id.militaryStatusData;
      LinearLayout militaryStatusData = ViewBindings.findChildViewById(rootView, id);
      if (militaryStatusData == null) {
        break missingId;
      }

      id = R.id.militaryStatusInformation;
      LinearLayout militaryStatusInformation = ViewBindings.findChildViewById(rootView, id);
      if (militaryStatusInformation == null) {
        break missingId;
      }

      id = R.id.periodOfMilitaryService;
      LinearLayout periodOfMilitaryService = ViewBindings.findChildViewById(rootView, id);
      if (periodOfMilitaryService == null) {
        break missingId;
      }

      // This is the last lookup. All 25 must succeed before any object exists, so a partly filled
      // binding is never returned.
      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found, so a root of
      // another type throws ClassCastException only once all IDs resolve.
      return new MilitaryStatusFragmentBinding((LinearLayout) rootView,
          attitudeToThePreferentialCategory, defermentCause, defermentDocumentNumber,
          defermentDocumentType, defermentIssuedDate, defermentIssuedFrom, emptyMilitaryData,
          exemptionCause, exemptionDocumentNumber, exemptionDocumentType, exemptionInformation,
          exemptionIssuedDate, exemptionIssuedFrom, informationAboutDeferment, mGovToolbar,
          militaryAuthorities, militaryComment, militaryNote, militaryPeriodRecyclerView,
          militaryPreferentialRecyclerView, militaryStatus, militaryStatusData,
          militaryStatusInformation, periodOfMilitaryService, shimmerView);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // stored ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though no null was dereferenced;
    // code that catches this should expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
