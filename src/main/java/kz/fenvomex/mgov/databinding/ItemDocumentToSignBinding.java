/*
 * Wraps the item_document_to_sign layout: a LinearLayout root containing a plain View
 * parentDivider and a TextView tvDocumentTitle. Callers obtain an instance from inflate or bind.
 * bind looks up the two children in that order and throws a NullPointerException with the resource
 * name of the first one it cannot find.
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

public final class ItemDocumentToSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers can change visibility or layout but get no subclass methods
   * without a cast.
   */
  @NonNull
  public final View parentDivider;

  @NonNull
  public final TextView tvDocumentTitle;

  private ItemDocumentToSignBinding(@NonNull LinearLayout rootView, @NonNull View parentDivider,
      @NonNull TextView tvDocumentTitle) {
    this.rootView = rootView;
    this.parentDivider = parentDivider;
    this.tvDocumentTitle = tvDocumentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentToSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; the caller is responsible for placing it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentToSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_document_to_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentToSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.parent_divider;
      View parentDivider = ViewBindings.findChildViewById(rootView, id);
      if (parentDivider == null) {
        break missingId;
      }

      id = R.id.tv_document_title;
      TextView tvDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentTitle == null) {
        break missingId;
      }

      // Both lookups returned non-null here, and the root must be a LinearLayout for the cast to
      // pass.
      return new ItemDocumentToSignBinding((LinearLayout) rootView, parentDivider, tvDocumentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
