/*
 * Binds an item_share_docs row, a LinearLayout root with two TextViews, tvChildrenDocCount and
 * tvChildrenName. bind finds both children under the root and wraps them, or throws naming the
 * first absent one. The inflate overloads inflate the layout and call bind.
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

public final class ItemShareDocsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildrenDocCount;

  @NonNull
  public final TextView tvChildrenName;

  private ItemShareDocsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChildrenDocCount, @NonNull TextView tvChildrenName) {
    this.rootView = rootView;
    this.tvChildrenDocCount = tvChildrenDocCount;
    this.tvChildrenName = tvChildrenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams. attachToParent is handled by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDocsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvChildrenDocCount is missing, id stays R.id.tvChildrenDocCount and the second lookup is
    // skipped.
    missingId: {
      id = R.id.tvChildrenDocCount;
      TextView tvChildrenDocCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenDocCount == null) {
        break missingId;
      }

      id = R.id.tvChildrenName;
      TextView tvChildrenName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenName == null) {
        break missingId;
      }

      // Both children were found, but the cast still requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ItemShareDocsBinding((LinearLayout) rootView, tvChildrenDocCount, tvChildrenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
