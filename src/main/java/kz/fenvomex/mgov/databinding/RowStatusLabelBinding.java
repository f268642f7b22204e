/*
 * Binds the row_status_label layout: a LinearLayout with a status icon, a status text and a
 * description text. Inflate creates the tree, optionally attaches it, then calls bind. Bind checks
 * the children in the order description, icon, text. It stops at the first one absent, and
 * otherwise builds the holder with the root cast to LinearLayout.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class RowStatusLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found first during binding, even though it comes after the icon in the field list.
   */
  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  private RowStatusLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statusDescription, @NonNull ImageView statusIcon,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusDescription = statusDescription;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStatusLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatusLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater for layout params only; attaching waits for the check below.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_status_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatusLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in this order, which need not match the on-screen order. Example: with
      // status_icon and status_text both absent, the message names only R.id.status_icon.
      id = R.id.status_description;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Root cast after all three lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new RowStatusLabelBinding((LinearLayout) rootView, statusDescription, statusIcon,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
