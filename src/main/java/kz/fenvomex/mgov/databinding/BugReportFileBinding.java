/*
 * Binds the bug_report_file layout, whose ConstraintLayout root holds a nested ConstraintLayout, a
 * text view and an image view, each exposed as a final field. inflate produces the root view and
 * bind resolves the children before the private constructor stores them. Lookup order is
 * btnChangeDocument, choosedFileName, deleteFile, and the first one absent ends the search with an
 * exception naming it.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class BugReportFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by id below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout btnChangeDocument;

  @NonNull
  public final TextView choosedFileName;

  @NonNull
  public final ImageView deleteFile;

  private BugReportFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnChangeDocument, @NonNull TextView choosedFileName,
      @NonNull ImageView deleteFile) {
    this.rootView = rootView;
    this.btnChangeDocument = btnChangeDocument;
    this.choosedFileName = choosedFileName;
    this.deleteFile = deleteFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugReportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugReportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the inflated view as the
    // value passed to bind; an inflater told to attach would return the parent instead.
    View root = inflater.inflate(R.layout.bug_report_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugReportFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnChangeDocument;
      ConstraintLayout btnChangeDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDocument == null) {
        break missingId;
      }

      id = R.id.choosedFileName;
      TextView choosedFileName = ViewBindings.findChildViewById(rootView, id);
      if (choosedFileName == null) {
        break missingId;
      }

      id = R.id.deleteFile;
      ImageView deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException, after all three lookups have passed.
      return new BugReportFileBinding((ConstraintLayout) rootView, btnChangeDocument,
          choosedFileName, deleteFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
