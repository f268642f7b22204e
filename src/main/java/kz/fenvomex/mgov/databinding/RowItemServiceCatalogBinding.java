/*
 * Binds a service catalog row alongside its icon and name views. The root LinearLayout is exposed
 * twice, as rootView and as serviceCatalog. Both inflate overloads end in bind, which casts the
 * root first. bind then finds the two children by id and throws an exception naming the first one
 * that is missing.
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

public final class RowItemServiceCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout serviceCatalog;

  @NonNull
  public final ImageView serviceItemIcon;

  @NonNull
  public final TextView serviceItemName;

  private RowItemServiceCatalogBinding(@NonNull LinearLayout rootView,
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
  public static RowItemServiceCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemServiceCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.row_item_service_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemServiceCatalogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException even when a child id is also missing.
      LinearLayout serviceCatalog = (LinearLayout) rootView;

      id = R.id.serviceItemIcon;
      ImageView serviceItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemIcon == null) {
        break missingId;
      }

      id = R.id.serviceItemName;
      // Tried only after serviceItemIcon was found. If both are missing, the error names
      // serviceItemIcon.
      TextView serviceItemName = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemName == null) {
        break missingId;
      }

      return new RowItemServiceCatalogBinding((LinearLayout) rootView, serviceCatalog,
          serviceItemIcon, serviceItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
