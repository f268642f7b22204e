/*
 * Binds the views of the fragment_tax_statement_first_step layout to typed fields so callers can
 * reach them without their own findViewById calls. Callers get an instance from either inflate
 * overload, which builds the view tree and hands it to bind, or from bind directly when the tree
 * already exists. bind looks up nine child views in a fixed order, and only when all of them are
 * found does it cast the root to ConstraintLayout and call the private constructor. The first
 * missing view stops the lookups and raises a NullPointerException naming that id, so a finished
 * instance never holds a null view.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.DetailCustomView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentTaxStatementFirstStepBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same View object that was passed to
   * bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once in the constructor, from a lookup in bind that has
   * already been checked for null.
   */
  @NonNull
  public final ButtonView btnEvaluate2019;

  @NonNull
  public final TextView declarationTypeLabel;

  @NonNull
  public final LinearLayout fistStepContainer;

  @NonNull
  public final RecyclerView fragmentTaxFinesDeclarationTypesRecyclerView;

  @NonNull
  public final MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar;

  @NonNull
  public final ButtonView fragmentTaxesButtonNext;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final DetailCustomView userInfoNameView;

  /**
   * Private, so bind is the only way to build an instance, and that keeps every field non-null.
   */
  private FragmentTaxStatementFirstStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView btnEvaluate2019, @NonNull TextView declarationTypeLabel,
      @NonNull LinearLayout fistStepContainer,
      @NonNull RecyclerView fragmentTaxFinesDeclarationTypesRecyclerView,
      @NonNull MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar,
      @NonNull ButtonView fragmentTaxesButtonNext, @NonNull ProgressBar progressBar,
      @NonNull TextView titleInfo, @NonNull DetailCustomView userInfoNameView) {
    this.rootView = rootView;
    this.btnEvaluate2019 = btnEvaluate2019;
    this.declarationTypeLabel = declarationTypeLabel;
    this.fistStepContainer = fistStepContainer;
    this.fragmentTaxFinesDeclarationTypesRecyclerView = fragmentTaxFinesDeclarationTypesRecyclerView;
    this.fragmentTaxFinesOffsetAndRefundToolbar = fragmentTaxFinesOffsetAndRefundToolbar;
    this.fragmentTaxesButtonNext = fragmentTaxesButtonNext;
    this.progressBar = progressBar;
    this.titleInfo = titleInfo;
    this.userInfoNameView = userInfoNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxStatementFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxStatementFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching is then done by hand, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tax_statement_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxStatementFirstStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The first null lookup breaks out with id still set to that view's id. For example, if
      // fist_step_container is absent, the two earlier views were found and the six later lookups
      // are skipped.
      id = R.id.btnEvaluate2019;
      // The generic return type is inferred from the variable. A view of another class under this
      // id therefore fails with ClassCastException at the assignment instead of coming back as
      // null.
      ButtonView btnEvaluate2019 = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate2019 == null) {
        break missingId;
      }

      id = R.id.declaration_type_label;
      TextView declarationTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (declarationTypeLabel == null) {
        break missingId;
      }

      id = R.id.fist_step_container;
      LinearLayout fistStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (fistStepContainer == null) {
        break missingId;
      }

      id = R.id.fragment_tax_fines_declaration_types_recycler_view;
      RecyclerView fragmentTaxFinesDeclarationTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxFinesDeclarationTypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_tax_fines_offset_and_refund_toolbar;
      MGovToolbar fragmentTaxFinesOffsetAndRefundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxFinesOffsetAndRefundToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_taxes_button_next;
      ButtonView fragmentTaxesButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxesButtonNext == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.user_info_name_view;
      DetailCustomView userInfoNameView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new FragmentTaxStatementFirstStepBinding((ConstraintLayout) rootView, btnEvaluate2019,
          declarationTypeLabel, fistStepContainer, fragmentTaxFinesDeclarationTypesRecyclerView,
          fragmentTaxFinesOffsetAndRefundToolbar, fragmentTaxesButtonNext, progressBar, titleInfo,
          userInfoNameView);
    }
    // getResourceName yields the full "package:type/entry" form, e.g.
    // "kz.fenvomex.mgov:id/progress_bar" when the progress bar is absent. It throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The labeled block above always ends in a return, so this line runs only after a break, with
    // id holding the missing view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
