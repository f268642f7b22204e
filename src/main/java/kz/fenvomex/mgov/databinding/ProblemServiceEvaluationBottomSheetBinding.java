/*
 * Holds final, typed references to the root LinearLayout and five child views of the
 * problem_service_evaluation_bottom_sheet layout. Both inflate overloads end in bind, which can
 * also wrap a root inflated elsewhere. bind finds every child by id before calling the private
 * constructor, so no field of a built instance is null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class ProblemServiceEvaluationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView bvOnProblemNo;

  @NonNull
  public final ButtonView bvOnProblemYes;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout ltOnLeaveProblem;

  @NonNull
  public final TextView tvOnProblemDialogTitle;

  private ProblemServiceEvaluationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView bvOnProblemNo, @NonNull ButtonView bvOnProblemYes,
      @NonNull ImageView ivCloseDialog, @NonNull LinearLayout ltOnLeaveProblem,
      @NonNull TextView tvOnProblemDialogTitle) {
    this.rootView = rootView;
    this.bvOnProblemNo = bvOnProblemNo;
    this.bvOnProblemYes = bvOnProblemYes;
    this.ivCloseDialog = ivCloseDialog;
    this.ltOnLeaveProblem = ltOnLeaveProblem;
    this.tvOnProblemDialogTitle = tvOnProblemDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemServiceEvaluationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemServiceEvaluationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not the parent, which is what
    // bind needs; a non-null parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.problem_service_evaluation_bottom_sheet, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemServiceEvaluationBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bvOnProblemNo;
      // Lookups run in field order, so when several views are missing only the first one's id is
      // reported.
      ButtonView bvOnProblemNo = ViewBindings.findChildViewById(rootView, id);
      if (bvOnProblemNo == null) {
        break missingId;
      }

      id = R.id.bvOnProblemYes;
      ButtonView bvOnProblemYes = ViewBindings.findChildViewById(rootView, id);
      if (bvOnProblemYes == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ltOnLeaveProblem;
      LinearLayout ltOnLeaveProblem = ViewBindings.findChildViewById(rootView, id);
      if (ltOnLeaveProblem == null) {
        break missingId;
      }

      id = R.id.tvOnProblemDialogTitle;
      TextView tvOnProblemDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnProblemDialogTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ProblemServiceEvaluationBottomSheetBinding((LinearLayout) rootView, bvOnProblemNo,
          bvOnProblemYes, ivCloseDialog, ltOnLeaveProblem, tvOnProblemDialogTitle);
    }
    // For example, if only bvOnProblemYes is absent, id holds R.id.bvOnProblemYes and the message
    // ends with its full resource name in the package:id/bvOnProblemYes form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
