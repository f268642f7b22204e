/*
 * Holds typed references to seven child views of the fragment_add_unit_invest_fund_availability
 * layout, whose root is a NestedScrollView. The inflate overloads create the view tree, attaching
 * it to a parent only on request, and delegate to bind; bind resolves the children one by one and
 * constructs the holder only once every lookup succeeds. A missing child stops the search at once
 * and is reported by resource name through a NullPointerException. Each binding is immutable after
 * construction.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class FragmentAddUnitInvestFundAvailabilityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared in alphabetical order of their IDs, which is also the lookup order in bind and the
   * parameter order of the constructor.
   */
  @NonNull
  public final TextView choseCountryCode;

  @NonNull
  public final TextView currencyCodeTextView;

  @NonNull
  public final MGovEditText priceOneUnitEditText;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final MGovEditText unitInvestFundIdNumberEditText;

  @NonNull
  public final MGovEditText unitsQuantityOtherRepresentativeEditText;

  @NonNull
  public final MGovEditText unitsQuantitySubmitterEditText;

  /**
   * Callers outside this class cannot build a partly filled holder; bind is the only caller and
   * passes every view already checked for null.
   */
  private FragmentAddUnitInvestFundAvailabilityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView choseCountryCode, @NonNull TextView currencyCodeTextView,
      @NonNull MGovEditText priceOneUnitEditText, @NonNull ButtonView saveButton,
      @NonNull MGovEditText unitInvestFundIdNumberEditText,
      @NonNull MGovEditText unitsQuantityOtherRepresentativeEditText,
      @NonNull MGovEditText unitsQuantitySubmitterEditText) {
    this.rootView = rootView;
    this.choseCountryCode = choseCountryCode;
    this.currencyCodeTextView = currencyCodeTextView;
    this.priceOneUnitEditText = priceOneUnitEditText;
    this.saveButton = saveButton;
    this.unitInvestFundIdNumberEditText = unitInvestFundIdNumberEditText;
    this.unitsQuantityOtherRepresentativeEditText = unitsQuantityOtherRepresentativeEditText;
    this.unitsQuantitySubmitterEditText = unitsQuantitySubmitterEditText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUnitInvestFundAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUnitInvestFundAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from the parent
    // without joining it; the explicit addView below then depends on parent being non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_unit_invest_fund_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUnitInvestFundAvailabilityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The checks stop at the first null, so if both priceOneUnitEditText and
      // unitsQuantitySubmitterEditText were absent, id would end at R.id.priceOneUnitEditText and
      // only that view would be reported.
      id = R.id.choseCountryCode;
      TextView choseCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (choseCountryCode == null) {
        break missingId;
      }

      id = R.id.currencyCodeTextView;
      TextView currencyCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyCodeTextView == null) {
        break missingId;
      }

      id = R.id.priceOneUnitEditText;
      MGovEditText priceOneUnitEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceOneUnitEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.unitInvestFundIdNumberEditText;
      // The generic result of findChildViewById is cast to MGovEditText on assignment, so a view
      // under this ID of another class throws a ClassCastException instead of reaching the
      // missing-view path.
      MGovEditText unitInvestFundIdNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitInvestFundIdNumberEditText == null) {
        break missingId;
      }

      id = R.id.unitsQuantityOtherRepresentativeEditText;
      MGovEditText unitsQuantityOtherRepresentativeEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitsQuantityOtherRepresentativeEditText == null) {
        break missingId;
      }

      id = R.id.unitsQuantitySubmitterEditText;
      MGovEditText unitsQuantitySubmitterEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitsQuantitySubmitterEditText == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast fails with a ClassCastException if
      // bind received a root that is not a NestedScrollView.
      return new FragmentAddUnitInvestFundAvailabilityBinding((NestedScrollView) rootView,
          choseCountryCode, currencyCodeTextView, priceOneUnitEditText, saveButton,
          unitInvestFundIdNumberEditText, unitsQuantityOtherRepresentativeEditText,
          unitsQuantitySubmitterEditText);
    }
    // id was last set by the failing check, so the resource name it yields identifies exactly the
    // view that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
