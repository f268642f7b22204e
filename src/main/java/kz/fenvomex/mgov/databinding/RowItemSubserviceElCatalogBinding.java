/*
 * Binds the row_item_subservice_el_catalog layout to typed fields, in the same shape as the plain
 * catalog row. Inflate creates the root from that layout, adds it to a parent only on request,
 * then calls bind. Bind resolves the icon and the name text below the root and stores them, with
 * the root, in final fields. The root LinearLayout fills both rootView and serviceCatalog, so both
 * fields name one object.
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

public final class RowItemSubserviceElCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; it is taken by casting the root, not by an id search.
   */
  @NonNull
  public final LinearLayout serviceCatalog;

  @NonNull
  public final ImageView serviceItemIcon;

  @NonNull
  public final TextView serviceItemName;

  private RowItemSubserviceElCatalogBinding(@NonNull LinearLayout rootView,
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
  public static RowItemSubserviceElCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemSubserviceElCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can create matching layout params; attaching stays false
    // here so the step below decides it. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.row_item_subservice_el_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemSubserviceElCatalogBinding bind(@NonNull View rootView) {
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
      // Reached only when the icon exists. If this lookup returns null, id keeps
      // R.id.serviceItemName, and the exception names that id.
      TextView serviceItemName = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemName == null) {
        break missingId;
      }

      return new RowItemSubserviceElCatalogBinding((LinearLayout) rootView, serviceCatalog,
          serviceItemIcon, serviceItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
