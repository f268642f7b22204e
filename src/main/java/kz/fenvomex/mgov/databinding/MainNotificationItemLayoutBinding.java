/*
 * Binds main_notification_item_layout, a LinearLayout root with three required children: a plain
 * divider View, a RecyclerView and a title TextView. Both inflate overloads inflate without
 * attaching, optionally add the view to parent, and call bind. bind resolves the three children in
 * a fixed order and returns a binding, or throws a NullPointerException naming the first missing
 * id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class MainNotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvChildNotificationSubTypesList;

  @NonNull
  public final TextView tvMainNotificationTitle;

  /**
   * Positional arguments follow the lookup order in bind; the root is also kept privately for
   * getRoot.
   */
  private MainNotificationItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull RecyclerView rvChildNotificationSubTypesList,
      @NonNull TextView tvMainNotificationTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvChildNotificationSubTypesList = rvChildNotificationSubTypesList;
    this.tvMainNotificationTitle = tvMainNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root instead of parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.main_notification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNotificationItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // divider is typed as a plain View, so any view class with this id satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvChildNotificationSubTypesList;
      // A child with this id that is not a RecyclerView throws ClassCastException at this
      // assignment rather than reaching the null check.
      RecyclerView rvChildNotificationSubTypesList = ViewBindings.findChildViewById(rootView, id);
      if (rvChildNotificationSubTypesList == null) {
        break missingId;
      }

      id = R.id.tvMainNotificationTitle;
      TextView tvMainNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNotificationTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new MainNotificationItemLayoutBinding((LinearLayout) rootView, divider,
          rvChildNotificationSubTypesList, tvMainNotificationTitle);
    }
    // Example: if divider exists but rvChildNotificationSubTypesList does not,
    // tvMainNotificationTitle is never queried, and the message names
    // rvChildNotificationSubTypesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
