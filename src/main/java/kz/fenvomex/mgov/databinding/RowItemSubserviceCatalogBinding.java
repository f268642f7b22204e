/*
 * Binds the row_item_subservice_catalog layout to typed fields. Inflate builds the view tree from
 * that layout, optionally adds it to a parent, then passes it to bind. Bind looks up the icon and
 * name children and wraps them, with the root, in an immutable holder. The root is stored twice,
 * as rootView and as serviceCatalog, so callers can reach the catalog container without a lookup.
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

public final class RowItemSubserviceCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the layout's root is itself the catalog container, so bind casts the
   * root instead of searching for it.
   */
  @NonNull
  public final LinearLayout serviceCatalog;

  @NonNull
  public final ImageView serviceItemIcon;

  @NonNull
  public final TextView serviceItemName;

  private RowItemSubserviceCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout serviceCatalog, @NonNull ImageView serviceItemIcon,
      @NonNull TextView serviceItemName) {
    this.rootView = rootView;
    this.serviceCatalog = serviceCatalog;
    this.serviceItemIcon = serviceItemIcon;
    this.serviceItemName = serviceItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemSubserviceCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemSubserviceCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without attaching; the attach happens separately below. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.row_item_subservice_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemSubserviceCatalogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    LinearLayout serviceCatalog = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.serviceItemIcon;
      ImageView serviceItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemIcon == null) {
        break missingId;
      }

      id = R.id.serviceItemName;
      TextView serviceItemName = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemName == null) {
        break missingId;
      }

      return new RowItemSubserviceCatalogBinding((LinearLayout) rootView, serviceCatalog,
          serviceItemIcon, serviceItemName);
    }
    // Example: the icon is found but the name is not, so id still holds R.id.serviceItemName, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
