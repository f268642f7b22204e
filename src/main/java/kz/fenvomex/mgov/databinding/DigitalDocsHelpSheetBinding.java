/*
 * Binds the views of the digital_docs_help_sheet layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up six child views by ID and builds an instance only when all six are found;
 * otherwise it throws. After construction the instance only holds the references and never changes
 * them.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DigitalDocsHelpSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout allQuestions;

  @NonNull
  public final RecyclerView helpQuestionList;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout ltEvaluation;

  @NonNull
  public final ProgressBar pbEvaluation;

  @NonNull
  public final TextView tvDialogTitle;

  private DigitalDocsHelpSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout allQuestions, @NonNull RecyclerView helpQuestionList,
      @NonNull ImageView ivCloseDialog, @NonNull LinearLayout ltEvaluation,
      @NonNull ProgressBar pbEvaluation, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.allQuestions = allQuestions;
    this.helpQuestionList = helpQuestionList;
    this.ivCloseDialog = ivCloseDialog;
    this.ltEvaluation = ltEvaluation;
    this.pbEvaluation = pbEvaluation;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalDocsHelpSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching, so no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalDocsHelpSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own top view and not the
    // parent. Passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.digital_docs_help_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalDocsHelpSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The label lets each failed lookup jump past the constructor while id still holds the ID that
    // was not found.
    missingId: {
      id = R.id.allQuestions;
      LinearLayout allQuestions = ViewBindings.findChildViewById(rootView, id);
      if (allQuestions == null) {
        break missingId;
      }

      id = R.id.helpQuestionList;
      RecyclerView helpQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (helpQuestionList == null) {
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

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DigitalDocsHelpSheetBinding((ConstraintLayout) rootView, allQuestions,
          helpQuestionList, ivCloseDialog, ltEvaluation, pbEvaluation, tvDialogTitle);
    }
    // For example, if ivCloseDialog is absent, id is still R.id.ivCloseDialog here, and the
    // message ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
