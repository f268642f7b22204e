/*
 * Binds the service_evaluation_bottom_sheet layout: a ConstraintLayout holding a title, a close
 * icon, a rating bar, a review text field, a send button, a progress bar and an evaluation
 * container. Inflate makes the tree and may add it to a parent; bind then looks up all seven
 * children in a fixed order. The first absent child ends binding with a NullPointerException
 * naming its id. Only a complete set produces the holder, so every public field is non-null once
 * an instance exists. Callers reach the sheet's widgets through these fields and its root through
 * getRoot.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class ServiceEvaluationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The project's ButtonView widget. The typed lookup casts to this class, so a view with the id
   * bvSendReview of another class throws ClassCastException.
   */
  @NonNull
  public final ButtonView bvSendReview;

  @NonNull
  public final EditText etServiceReviewEditText;

  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * Container for the evaluation content, typed as LinearLayout. Its children are not bound here.
   */
  @NonNull
  public final LinearLayout ltEvaluation;

  /**
   * Bound like every other field; its visibility or progress is left as the layout sets it.
   */
  @NonNull
  public final ProgressBar pbEvaluation;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvDialogTitle;

  private ServiceEvaluationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView bvSendReview, @NonNull EditText etServiceReviewEditText,
      @NonNull ImageView ivCloseDialog, @NonNull LinearLayout ltEvaluation,
      @NonNull ProgressBar pbEvaluation, @NonNull RatingBar rbRating,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.bvSendReview = bvSendReview;
    this.etServiceReviewEditText = etServiceReviewEditText;
    this.ivCloseDialog = ivCloseDialog;
    this.ltEvaluation = ltEvaluation;
    this.pbEvaluation = pbEvaluation;
    this.rbRating = rbRating;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceEvaluationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceEvaluationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the inflater the right layout params; attach stays false until the
    // conditional below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.service_evaluation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceEvaluationBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Seven lookups follow in this order: bvSendReview, etServiceReviewEditText, ivCloseDialog,
      // ltEvaluation, pbEvaluation, rbRating, tvDialogTitle. This order, not the on-screen order,
      // decides which id an error names.
      id = R.id.bvSendReview;
      ButtonView bvSendReview = ViewBindings.findChildViewById(rootView, id);
      if (bvSendReview == null) {
        break missingId;
      }

      id = R.id.etServiceReviewEditText;
      EditText etServiceReviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (etServiceReviewEditText == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ltEvaluation;
      LinearLayout ltEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (ltEvaluation == null) {
        break missingId;
      }

      id = R.id.pbEvaluation;
      ProgressBar pbEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (pbEvaluation == null) {
        break missingId;
      }

      // Example: if the first five children exist and both rbRating and tvDialogTitle are missing,
      // id holds R.id.rbRating when the block is left. The message therefore names rbRating and
      // never tvDialogTitle.
      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all seven children resolve, so a missing
      // child is always reported before a root of the wrong type.
      return new ServiceEvaluationBottomSheetBinding((ConstraintLayout) rootView, bvSendReview,
          etServiceReviewEditText, ivCloseDialog, ltEvaluation, pbEvaluation, rbRating,
          tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
