/*
 * Binds the views of one additional-income entry layout to typed fields, so callers can reach them
 * without looking each one up. A caller gets an instance from inflate, which builds the view tree
 * and passes its root to bind, or from bind on a tree it already has. bind resolves all ten child
 * views by id and builds a binding only when every one is found, so each public field is non-null
 * once construction succeeds. An instance holds nothing but these final references.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;

/**
 * Only bind creates instances, through the private constructor, so every instance matches a tree
 * that passed every lookup.
 */
public final class ViewP1818AdditionalIncomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAdditionalIncomeRemove;

  /**
   * The three choosers are typed as the app's GeneralSelectorButton, so callers use its own API
   * without a cast.
   */
  @NonNull
  public final GeneralSelectorButton chooserAdditionalIncomeEndDate;

  @NonNull
  public final GeneralSelectorButton chooserAdditionalIncomeStartDate;

  @NonNull
  public final GeneralSelectorButton chooserAdditionalIncomeType;

  @NonNull
  public final EditText edittextAdditionalIncomeAmount;

  @NonNull
  public final LinearLayout layoutAdditionalIncomeAmount;

  @NonNull
  public final TextView titleAdditionalIncomeAmount;

  @NonNull
  public final TextView titleAdditionalIncomeEndDate;

  @NonNull
  public final TextView titleAdditionalIncomeStartDate;

  @NonNull
  public final TextView titleAdditionalIncomeType;

  /**
   * Stores the references as bind found them and checks nothing itself, because bind has already
   * rejected any missing view.
   */
  private ViewP1818AdditionalIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAdditionalIncomeRemove,
      @NonNull GeneralSelectorButton chooserAdditionalIncomeEndDate,
      @NonNull GeneralSelectorButton chooserAdditionalIncomeStartDate,
      @NonNull GeneralSelectorButton chooserAdditionalIncomeType,
      @NonNull EditText edittextAdditionalIncomeAmount,
      @NonNull LinearLayout layoutAdditionalIncomeAmount,
      @NonNull TextView titleAdditionalIncomeAmount,
      @NonNull TextView titleAdditionalIncomeEndDate,
      @NonNull TextView titleAdditionalIncomeStartDate,
      @NonNull TextView titleAdditionalIncomeType) {
    this.rootView = rootView;
    this.buttonAdditionalIncomeRemove = buttonAdditionalIncomeRemove;
    this.chooserAdditionalIncomeEndDate = chooserAdditionalIncomeEndDate;
    this.chooserAdditionalIncomeStartDate = chooserAdditionalIncomeStartDate;
    this.chooserAdditionalIncomeType = chooserAdditionalIncomeType;
    this.edittextAdditionalIncomeAmount = edittextAdditionalIncomeAmount;
    this.layoutAdditionalIncomeAmount = layoutAdditionalIncomeAmount;
    this.titleAdditionalIncomeAmount = titleAdditionalIncomeAmount;
    this.titleAdditionalIncomeEndDate = titleAdditionalIncomeEndDate;
    this.titleAdditionalIncomeStartDate = titleAdditionalIncomeStartDate;
    this.titleAdditionalIncomeType = titleAdditionalIncomeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout parameters are not applied and the view
   * comes back unattached.
   */
  @NonNull
  public static ViewP1818AdditionalIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added with
   * parent.addView; when it is false, the inflater uses parent only to build layout parameters.
   */
  @NonNull
  public static ViewP1818AdditionalIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Given true, LayoutInflater would return parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_p1818_additional_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that cannot be found, and ClassCastException
   * if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ViewP1818AdditionalIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first miss. A break skips the return and
    // leaves id at the failed lookup. Example: if the type chooser is absent, the remove button
    // and both date choosers are found, id is left as R.id.chooserAdditionalIncomeType, and the
    // error names that resource.
    missingId: {
      id = R.id.buttonAdditionalIncomeRemove;
      Button buttonAdditionalIncomeRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdditionalIncomeRemove == null) {
        break missingId;
      }

      id = R.id.chooserAdditionalIncomeEndDate;
      GeneralSelectorButton chooserAdditionalIncomeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (chooserAdditionalIncomeEndDate == null) {
        break missingId;
      }

      id = R.id.chooserAdditionalIncomeStartDate;
      GeneralSelectorButton chooserAdditionalIncomeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (chooserAdditionalIncomeStartDate == null) {
        break missingId;
      }

      id = R.id.chooserAdditionalIncomeType;
      GeneralSelectorButton chooserAdditionalIncomeType = ViewBindings.findChildViewById(rootView, id);
      if (chooserAdditionalIncomeType == null) {
        break missingId;
      }

      id = R.id.edittextAdditionalIncomeAmount;
      EditText edittextAdditionalIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (edittextAdditionalIncomeAmount == null) {
        break missingId;
      }

      id = R.id.layoutAdditionalIncomeAmount;
      LinearLayout layoutAdditionalIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalIncomeAmount == null) {
        break missingId;
      }

      id = R.id.titleAdditionalIncomeAmount;
      TextView titleAdditionalIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleAdditionalIncomeAmount == null) {
        break missingId;
      }

      id = R.id.titleAdditionalIncomeEndDate;
      TextView titleAdditionalIncomeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (titleAdditionalIncomeEndDate == null) {
        break missingId;
      }

      id = R.id.titleAdditionalIncomeStartDate;
      TextView titleAdditionalIncomeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (titleAdditionalIncomeStartDate == null) {
        break missingId;
      }

      id = R.id.titleAdditionalIncomeType;
      TextView titleAdditionalIncomeType = ViewBindings.findChildViewById(rootView, id);
      if (titleAdditionalIncomeType == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ViewP1818AdditionalIncomeBinding((ConstraintLayout) rootView,
          buttonAdditionalIncomeRemove, chooserAdditionalIncomeEndDate,
          chooserAdditionalIncomeStartDate, chooserAdditionalIncomeType,
          edittextAdditionalIncomeAmount, layoutAdditionalIncomeAmount,
          titleAdditionalIncomeAmount, titleAdditionalIncomeEndDate,
          titleAdditionalIncomeStartDate, titleAdditionalIncomeType);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
