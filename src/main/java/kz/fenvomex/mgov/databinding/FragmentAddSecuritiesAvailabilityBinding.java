/*
 * Exposes seven child views of the fragment_add_securities_availability layout, rooted in a
 * NestedScrollView, as non-null public fields. Either inflate overload builds the tree and
 * forwards its root to bind; bind locates each child by ID in a fixed order and passes all seven
 * to the private constructor in that same order. When any lookup fails, no instance is made and a
 * NullPointerException names the missing view. Nothing is cached or shared between instances; each
 * call to inflate or bind yields a fresh holder.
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

public final class FragmentAddSecuritiesAvailabilityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields appear in alphabetical order of their IDs, the same order in which bind checks for
   * them.
   */
  @NonNull
  public final TextView choseCountryCode;

  @NonNull
  public final TextView currencyCodeTextView;

  @NonNull
  public final MGovEditText priceOneSecurityEditText;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final MGovEditText securitiesEmittionIdNumberEditText;

  @NonNull
  public final MGovEditText securitiesQuantityOtherRepresentativeEditText;

  @NonNull
  public final MGovEditText securitiesQuantitySubmitterEditText;

  /**
   * Five arguments share a type with another, two TextViews and four MGovEditTexts, so swapping
   * two of them still compiles; any reorder here must be matched in the call at the end of bind.
   */
  private FragmentAddSecuritiesAvailabilityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView choseCountryCode, @NonNull TextView currencyCodeTextView,
      @NonNull MGovEditText priceOneSecurityEditText, @NonNull ButtonView saveButton,
      @NonNull MGovEditText securitiesEmittionIdNumberEditText,
      @NonNull MGovEditText securitiesQuantityOtherRepresentativeEditText,
      @NonNull MGovEditText securitiesQuantitySubmitterEditText) {
    this.rootView = rootView;
    this.choseCountryCode = choseCountryCode;
    this.currencyCodeTextView = currencyCodeTextView;
    this.priceOneSecurityEditText = priceOneSecurityEditText;
    this.saveButton = saveButton;
    this.securitiesEmittionIdNumberEditText = securitiesEmittionIdNumberEditText;
    this.securitiesQuantityOtherRepresentativeEditText = securitiesQuantityOtherRepresentativeEditText;
    this.securitiesQuantitySubmitterEditText = securitiesQuantitySubmitterEditText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSecuritiesAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSecuritiesAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_securities_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSecuritiesAvailabilityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // With, say, both currencyCodeTextView and securitiesQuantitySubmitterEditText missing, the
      // break fires at currencyCodeTextView and the second absence is never checked, so fixing one
      // missing view can reveal the next.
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

      id = R.id.priceOneSecurityEditText;
      MGovEditText priceOneSecurityEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceOneSecurityEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.securitiesEmittionIdNumberEditText;
      // The ViewBindings result is cast to MGovEditText at this assignment, so a view with this ID
      // of a different class throws a ClassCastException rather than breaking out.
      MGovEditText securitiesEmittionIdNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (securitiesEmittionIdNumberEditText == null) {
        break missingId;
      }

      id = R.id.securitiesQuantityOtherRepresentativeEditText;
      MGovEditText securitiesQuantityOtherRepresentativeEditText = ViewBindings.findChildViewById(rootView, id);
      if (securitiesQuantityOtherRepresentativeEditText == null) {
        break missingId;
      }

      id = R.id.securitiesQuantitySubmitterEditText;
      MGovEditText securitiesQuantitySubmitterEditText = ViewBindings.findChildViewById(rootView, id);
      if (securitiesQuantitySubmitterEditText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView and matches the return type of
      // getRoot.
      return new FragmentAddSecuritiesAvailabilityBinding((NestedScrollView) rootView,
          choseCountryCode, currencyCodeTextView, priceOneSecurityEditText, saveButton,
          securitiesEmittionIdNumberEditText, securitiesQuantityOtherRepresentativeEditText,
          securitiesQuantitySubmitterEditText);
    }
    // Resolves the numeric ID still held in id to its resource name, giving a readable message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
