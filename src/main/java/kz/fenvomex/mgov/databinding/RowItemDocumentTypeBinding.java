/*
 * Binds the row_item_document_type layout, a LinearLayout root with one documentTypeName TextView.
 * Inflation goes through bind, which does a single lookup and throws when it fails.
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

/**
 * Builder class for {@link LinearLayout} of row_item_document_type.xml file.
 */
public final class RowItemDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView documentTypeName;

  private RowItemDocumentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView documentTypeName) {
    this.rootView = rootView;
    this.documentTypeName = documentTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the row root. The parent, if given, only supplies
    // layout params, and addView attaches the row when asked.
    View root = inflater.inflate(R.layout.row_item_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemDocumentTypeBinding bind(@NonNull View rootView) {
    // With one view there is no labeled block: R.id.documentTypeName is used directly for both the
    // lookup and the error message.
    TextView documentTypeName = ViewBindings.findChildViewById(rootView, R.id.documentTypeName);
    if (documentTypeName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.documentTypeName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout; the cast throws ClassCastException otherwise, after the
    // lookup has already succeeded.
    return new RowItemDocumentTypeBinding((LinearLayout) rootView, documentTypeName);
  }
}
