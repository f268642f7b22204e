/*
 * Binds the row_item_document layout: a ConstraintLayout root with a fileLogo ImageView, an
 * ivDocumentSettings ImageView and a tvDocumentTitle TextView. Both inflate overloads reach bind,
 * which finds those three children by ID in order. It throws NullPointerException, with the
 * resource name, for the first one the layout lacks.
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

/**
 * Builder class for {@link ConstraintLayout} of row_item_document.xml file.
 */
public final class RowItemDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileLogo;

  @NonNull
  public final ImageView ivDocumentSettings;

  @NonNull
  public final TextView tvDocumentTitle;

  private RowItemDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fileLogo,
      @NonNull ImageView ivDocumentSettings, @NonNull TextView tvDocumentTitle) {
    this.rootView = rootView;
    this.fileLogo = fileLogo;
    this.ivDocumentSettings = ivDocumentSettings;
    this.tvDocumentTitle = tvDocumentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind sees the row root; with a parent, the inflater uses it only to
    // create layout params.
    View root = inflater.inflate(R.layout.row_item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemDocumentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // fileLogo is checked first, then ivDocumentSettings, then tvDocumentTitle; a layout missing
    // the last two reports ivDocumentSettings.
    missingId: {
      id = R.id.fileLogo;
      // Returns null, not an exception, when no view under rootView has the ID, which is what lets
      // the null checks route to the error path.
      ImageView fileLogo = ViewBindings.findChildViewById(rootView, id);
      if (fileLogo == null) {
        break missingId;
      }

      id = R.id.ivDocumentSettings;
      ImageView ivDocumentSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentSettings == null) {
        break missingId;
      }

      id = R.id.tvDocumentTitle;
      TextView tvDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast requires a ConstraintLayout
      // at the top of the layout.
      return new RowItemDocumentBinding((ConstraintLayout) rootView, fileLogo, ivDocumentSettings,
          tvDocumentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
