/*
 * Binds leave_service_evaluation_bottom_sheet, a LinearLayout root with six required children: two
 * ButtonView controls, a close ImageView, a nested LinearLayout, and two TextViews for a title and
 * an error message. Both inflate overloads end in bind. bind resolves the children one by one and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor.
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

public final class LeaveServiceEvaluationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView bvNo;

  @NonNull
  public final ButtonView bvYes;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout ltOnLeave;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvErrorMessage;

  private LeaveServiceEvaluationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView bvNo, @NonNull ButtonView bvYes, @NonNull ImageView ivCloseDialog,
      @NonNull LinearLayout ltOnLeave, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.bvNo = bvNo;
    this.bvYes = bvYes;
    this.ivCloseDialog = ivCloseDialog;
    this.ltOnLeave = ltOnLeave;
    this.tvDialogTitle = tvDialogTitle;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveServiceEvaluationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent and false, so the view is neither attached
    // nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveServiceEvaluationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated LinearLayout itself, which bind later
    // casts; attaching happens separately below.
    View root = inflater.inflate(R.layout.leave_service_evaluation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveServiceEvaluationBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first failure. If bvNo exists but bvYes is absent, ivCloseDialog and
      // the later ids are never queried, and only bvYes is named.
      id = R.id.bvNo;
      ButtonView bvNo = ViewBindings.findChildViewById(rootView, id);
      if (bvNo == null) {
        break missingId;
      }

      id = R.id.bvYes;
      ButtonView bvYes = ViewBindings.findChildViewById(rootView, id);
      if (bvYes == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ltOnLeave;
      // The result is typed as LinearLayout, so a view of another class carrying this id throws
      // ClassCastException at this assignment rather than reaching the null check.
      LinearLayout ltOnLeave = ViewBindings.findChildViewById(rootView, id);
      if (ltOnLeave == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Only reached after all six children were found; casting the root to LinearLayout fails
      // with ClassCastException if the layout root changes type.
      return new LeaveServiceEvaluationBottomSheetBinding((LinearLayout) rootView, bvNo, bvYes,
          ivCloseDialog, ltOnLeave, tvDialogTitle, tvErrorMessage);
    }
    // Resolves the failed id into its "package:type/entry" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
