/*
 * Binds the arrears layout, rooted at a NestedScrollView, to six required child views: three
 * TextViews, two MGovEditText fields and a ButtonView. inflate builds the tree from
 * R.layout.fragment_add_creadit_debit_arrears and passes it to bind, which is also the entry point
 * for a tree that is already inflated. bind checks the ids one by one in declaration order and
 * constructs the binding only after every lookup succeeds, so callers never get a partly filled
 * instance. The binding holds references only and does nothing to the views beyond finding them.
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

public final class FragmentAddCreaditDebitArrearsBinding implements ViewBinding {
  /**
   * Returned by getRoot; its NestedScrollView type matches the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView choseArrearTypeTextView;

  @NonNull
  public final TextView choseCountryCode;

  @NonNull
  public final TextView currencyCodeTextView;

  @NonNull
  public final MGovEditText iinBinEditTextView;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final MGovEditText sumEditText;

  private FragmentAddCreaditDebitArrearsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView choseArrearTypeTextView, @NonNull TextView choseCountryCode,
      @NonNull TextView currencyCodeTextView, @NonNull MGovEditText iinBinEditTextView,
      @NonNull ButtonView saveButton, @NonNull MGovEditText sumEditText) {
    this.rootView = rootView;
    this.choseArrearTypeTextView = choseArrearTypeTextView;
    this.choseCountryCode = choseCountryCode;
    this.currencyCodeTextView = currencyCodeTextView;
    this.iinBinEditTextView = iinBinEditTextView;
    this.saveButton = saveButton;
    this.sumEditText = sumEditText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflated root gets no container
   * layout parameters and is not attached anywhere.
   */
  @NonNull
  public static FragmentAddCreaditDebitArrearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCreaditDebitArrearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false, so the inflater never adds the view itself; a null parent is
    // allowed on this path.
    View root = inflater.inflate(R.layout.fragment_add_creadit_debit_arrears, parent, false);
    // Manual attachment: a true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCreaditDebitArrearsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // For a tree missing only iinBinEditTextView, the first three lookups pass and id becomes
    // R.id.iinBinEditTextView. The break then skips saveButton and sumEditText entirely.
    missingId: {
      id = R.id.choseArrearTypeTextView;
      TextView choseArrearTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (choseArrearTypeTextView == null) {
        break missingId;
      }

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

      id = R.id.iinBinEditTextView;
      MGovEditText iinBinEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (iinBinEditTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sumEditText;
      MGovEditText sumEditText = ViewBindings.findChildViewById(rootView, id);
      if (sumEditText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is some other view type, even when all six
      // ids were found.
      return new FragmentAddCreaditDebitArrearsBinding((NestedScrollView) rootView,
          choseArrearTypeTextView, choseCountryCode, currencyCodeTextView, iinBinEditTextView,
          saveButton, sumEditText);
    }
    // Converts the int id to its resource name so the exception identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
