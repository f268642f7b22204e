/*
 * Binds the fragment_sub_service_container layout. bind looks up the toolbar and the
 * SwipeRefreshLayout by id, then uses the LinearLayout root itself as subServiceRoot, so rootView
 * and subServiceRoot are one object. inflate builds the tree and delegates to bind, and a missing
 * id makes bind throw NullPointerException naming it.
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

public final class FragmentSubServiceContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final SwipeRefreshLayout srlServiceCatalog;

  /**
   * Not looked up by id: bind assigns the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout subServiceRoot;

  private FragmentSubServiceContainerBinding(@NonNull LinearLayout rootView,
      @NonNull MGovToolbar mGovToolbar, @NonNull SwipeRefreshLayout srlServiceCatalog,
      @NonNull LinearLayout subServiceRoot) {
    this.rootView = rootView;
    this.mGovToolbar = mGovToolbar;
    this.srlServiceCatalog = srlServiceCatalog;
    this.subServiceRoot = subServiceRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubServiceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation with attachToRoot false; this addView call
   * requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentSubServiceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_service_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubServiceContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only two ids are checked. If mGovToolbar is present and srlServiceCatalog is absent, id is
    // R.id.srlServiceCatalog at the throw.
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

      // The root is cast only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException only once all ids have been found.
      LinearLayout subServiceRoot = (LinearLayout) rootView;

      return new FragmentSubServiceContainerBinding((LinearLayout) rootView, mGovToolbar,
          srlServiceCatalog, subServiceRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
