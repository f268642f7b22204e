/*
 * Gives typed access to the digital_docs_agreenment_sheet layout. Its root is a ConstraintLayout
 * holding six child views found by id: two ButtonViews, an ImageView, a LinearLayout, a
 * ProgressBar and a TextView. bind checks the ids one by one and throws on the first one that is
 * missing. Both inflate overloads pass their new root to bind, so a built binding has all six
 * views set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class DigitalDocsAgreenmentSheetBinding implements ViewBinding {
  /**
   * This field holds the view bind received, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView agreeButton;

  @NonNull
  public final ButtonView disagreeButton;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout ltEvaluation;

  @NonNull
  public final ProgressBar pbEvaluation;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this constructor, once every lookup has returned a view.
   */
  private DigitalDocsAgreenmentSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView agreeButton, @NonNull ButtonView disagreeButton,
      @NonNull ImageView ivCloseDialog, @NonNull LinearLayout ltEvaluation,
      @NonNull ProgressBar pbEvaluation, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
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
  public static DigitalDocsAgreenmentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters for the root from the layout's
    // own attributes. The root is also left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalDocsAgreenmentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater. A null parent with attachToParent true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.digital_docs_agreenment_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalDocsAgreenmentSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in alphabetical order of field name. For example, with both ivCloseDialog and
    // tvDialogTitle absent, the message names ivCloseDialog.
    missingId: {
      id = R.id.agreeButton;
      // agreeButton and disagreeButton share a type but use different ids. Each is looked up and
      // checked separately, and a view of another type under either id throws a
      // ClassCastException.
      ButtonView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.disagreeButton;
      ButtonView disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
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

      // The root must be a ConstraintLayout. This cast is the last check, reached only after all
      // six lookups have passed.
      return new DigitalDocsAgreenmentSheetBinding((ConstraintLayout) rootView, agreeButton,
          disagreeButton, ivCloseDialog, ltEvaluation, pbEvaluation, tvDialogTitle);
    }
    // This line is reached only through a break. id holds the failed lookup, and it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
