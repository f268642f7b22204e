/*
 * Holds typed references into the row_item_auth_selector layout: its ConstraintLayout root, a
 * title TextView and a RadioButton. Both inflate overloads end in bind, which looks up each child
 * by ID in a fixed order. It then either builds the holder or throws, naming the first ID it could
 * not find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class RowItemAuthSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authItemTitle;

  @NonNull
  public final RadioButton authSelector;

  private RowItemAuthSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authItemTitle, @NonNull RadioButton authSelector) {
    this.rootView = rootView;
    this.authItemTitle = authItemTitle;
    this.authSelector = authSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemAuthSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemAuthSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The parent only supplies layout
    // params here and the view is added below, so bind always gets the row root rather than the
    // parent.
    View root = inflater.inflate(R.layout.row_item_auth_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemAuthSelectorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // Each failed lookup breaks out of this block to the shared throw below; the return inside is
    // reached only when every view was found.
    missingId: {
      id = R.id.authItemTitle;
      TextView authItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (authItemTitle == null) {
        break missingId;
      }

      id = R.id.authSelector;
      RadioButton authSelector = ViewBindings.findChildViewById(rootView, id);
      if (authSelector == null) {
        break missingId;
      }

      return new RowItemAuthSelectorBinding((ConstraintLayout) rootView, authItemTitle,
          authSelector);
    }
    // Example: if authItemTitle is present but authSelector is not, id still holds
    // R.id.authSelector and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
