/*
 * Binds the row_item_business layout into one holder: a LinearLayout root, a LabelCustomViewCopy
 * for organizationBin, and two LabelCustomView fields for organizationName and role. Both inflate
 * overloads delegate to bind, which looks up the three children by resource ID in turn. It throws
 * NullPointerException naming the first one it cannot find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy;

/**
 * Builder class for {@link LinearLayout} of row_item_business.xml file.
 */
public final class RowItemBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LabelCustomViewCopy, unlike the other two fields, so the organization_bin view in the
   * layout must be that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LabelCustomViewCopy organizationBin;

  @NonNull
  public final LabelCustomView organizationName;

  @NonNull
  public final LabelCustomView role;

  private RowItemBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull LabelCustomViewCopy organizationBin, @NonNull LabelCustomView organizationName,
      @NonNull LabelCustomView role) {
    this.rootView = rootView;
    this.organizationBin = organizationBin;
    this.organizationName = organizationName;
    this.role = role;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the row's own root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.row_item_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBusinessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    missingId: {
      // Field names differ from the underscore IDs: R.id.organization_bin feeds organizationBin,
      // and likewise organization_name feeds organizationName.
      id = R.id.organization_bin;
      LabelCustomViewCopy organizationBin = ViewBindings.findChildViewById(rootView, id);
      if (organizationBin == null) {
        break missingId;
      }

      id = R.id.organization_name;
      LabelCustomView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.role;
      LabelCustomView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      return new RowItemBusinessBinding((LinearLayout) rootView, organizationBin, organizationName,
          role);
    }
    // Example: a layout without role passes the first two checks and breaks with id set to
    // R.id.role, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
