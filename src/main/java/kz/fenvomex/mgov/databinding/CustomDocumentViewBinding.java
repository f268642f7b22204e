/*
 * Binds the custom_document_view layout, rooted at a LinearLayout, to eight required child views
 * held in public final fields. Callers use inflate to create the tree or bind to attach to an
 * existing one. inflate always routes through bind, so both paths apply the same checks. Lookups
 * run in a fixed order, each must succeed before the next runs, and the instance is built only
 * when all have.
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
import kz.fenvomex.mgov.common.widgets.SeekBarWithText;

public final class CustomDocumentViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the supplied root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBarWithText seekBar;

  @NonNull
  public final TextView tvDocumentIssueDate;

  @NonNull
  public final TextView tvDocumentIssueOrganization;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvDocumentOwnerCitizenship;

  @NonNull
  public final TextView tvDocumentOwnerName;

  @NonNull
  public final TextView tvDocumentOwnerNumber;

  @NonNull
  public final TextView tvDocumentValidDate;

  /**
   * Only bind calls this, after confirming each view argument exists, which is what backs the
   * NonNull annotations on the fields.
   */
  private CustomDocumentViewBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBarWithText seekBar, @NonNull TextView tvDocumentIssueDate,
      @NonNull TextView tvDocumentIssueOrganization, @NonNull TextView tvDocumentName,
      @NonNull TextView tvDocumentOwnerCitizenship, @NonNull TextView tvDocumentOwnerName,
      @NonNull TextView tvDocumentOwnerNumber, @NonNull TextView tvDocumentValidDate) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvDocumentIssueDate = tvDocumentIssueDate;
    this.tvDocumentIssueOrganization = tvDocumentIssueOrganization;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentOwnerCitizenship = tvDocumentOwnerCitizenship;
    this.tvDocumentOwnerName = tvDocumentOwnerName;
    this.tvDocumentOwnerNumber = tvDocumentOwnerNumber;
    this.tvDocumentValidDate = tvDocumentValidDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDocumentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached tree: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand means the inflater's return value is the
    // layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.custom_document_view, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDocumentViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each lookup sets id before searching, so whichever check breaks out leaves the matching id
    // for the message below.
    missingId: {
      id = R.id.seekBar;
      SeekBarWithText seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvDocumentIssueDate;
      TextView tvDocumentIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentIssueDate == null) {
        break missingId;
      }

      id = R.id.tvDocumentIssueOrganization;
      TextView tvDocumentIssueOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentIssueOrganization == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvDocumentOwnerCitizenship;
      TextView tvDocumentOwnerCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentOwnerCitizenship == null) {
        break missingId;
      }

      id = R.id.tvDocumentOwnerName;
      TextView tvDocumentOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentOwnerName == null) {
        break missingId;
      }

      id = R.id.tvDocumentOwnerNumber;
      TextView tvDocumentOwnerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentOwnerNumber == null) {
        break missingId;
      }

      id = R.id.tvDocumentValidDate;
      TextView tvDocumentValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentValidDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. A root of any type other than
      // LinearLayout throws ClassCastException at this cast.
      return new CustomDocumentViewBinding((LinearLayout) rootView, seekBar, tvDocumentIssueDate,
          tvDocumentIssueOrganization, tvDocumentName, tvDocumentOwnerCitizenship,
          tvDocumentOwnerName, tvDocumentOwnerNumber, tvDocumentValidDate);
    }
    // Turns the numeric id into its resource name, so that, for example, a missing
    // tvDocumentOwnerName appears in package:id/tvDocumentOwnerName form and the exception names
    // the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
