/*
 * Binds the fragment_sub_service_el_container layout to its LinearLayout root plus a toolbar and a
 * SwipeRefreshLayout, both found by id. inflate builds the tree and delegates to bind. bind throws
 * NullPointerException naming the first missing id, and the root is reachable only through
 * getRoot.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentSubServiceElContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final SwipeRefreshLayout srlServiceCatalog;

  private FragmentSubServiceElContainerBinding(@NonNull LinearLayout rootView,
      @NonNull MGovToolbar mGovToolbar, @NonNull SwipeRefreshLayout srlServiceCatalog) {
    this.rootView = rootView;
    this.mGovToolbar = mGovToolbar;
    this.srlServiceCatalog = srlServiceCatalog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubServiceElContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; a true attachToParent leads to parent.addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static FragmentSubServiceElContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_service_el_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubServiceElContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The toolbar is checked first. If it is missing, id stays R.id.mGovToolbar and the
    // srlServiceCatalog lookup is skipped.
    missingId: {
      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.srlServiceCatalog;
      SwipeRefreshLayout srlServiceCatalog = ViewBindings.findChildViewById(rootView, id);
      if (srlServiceCatalog == null) {
        break missingId;
      }

      // The root cast runs after both views are found and throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentSubServiceElContainerBinding((LinearLayout) rootView, mGovToolbar,
          srlServiceCatalog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
