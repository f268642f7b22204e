/*
 * Binds the item_request_notification_header tree, a LinearLayout root whose only looked-up child
 * is the month TextView, in the same way as the history header binding. Instances come only from
 * bind, reached directly or through either inflate overload.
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

public final class ItemRequestNotificationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView month;

  /**
   * Private; only bind creates instances, after month has been found.
   */
  private ItemRequestNotificationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView month) {
    this.rootView = rootView;
    this.month = month;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given and attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_request_notification_header, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestNotificationHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // Reached only when month was found; the root must be a LinearLayout or the cast throws.
      return new ItemRequestNotificationHeaderBinding((LinearLayout) rootView, month);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
