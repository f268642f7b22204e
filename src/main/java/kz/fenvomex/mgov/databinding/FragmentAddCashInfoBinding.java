/*
 * Binds the cash-info layout, a LinearLayout root with a currency TextView, a ButtonView and an
 * MGovEditText, to typed final fields. inflate creates the tree and delegates to bind. bind
 * resolves the three ids in order and either returns a fully populated binding or throws
 * NullPointerException naming the first id it could not find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class FragmentAddCashInfoBinding implements ViewBinding {
  /**
   * getRoot returns this field; its LinearLayout type matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final MGovEditText sumEditText;

  private FragmentAddCashInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currencyTextView, @NonNull ButtonView saveButton,
      @NonNull MGovEditText sumEditText) {
    this.rootView = rootView;
    this.currencyTextView = currencyTextView;
    this.saveButton = saveButton;
    this.sumEditText = sumEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCashInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCashInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attachment happens explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_cash_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCashInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Suppose sumEditText is absent but the other two views are present. Both earlier lookups
    // succeed, id ends as R.id.sumEditText, and the thrown message names that resource.
    missingId: {
      id = R.id.currencyTextView;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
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

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after every child lookup has passed.
      return new FragmentAddCashInfoBinding((LinearLayout) rootView, currencyTextView, saveButton,
          sumEditText);
    }
    // Reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
