/*
 * Binds the fragment_service_catalog_videocon_list layout, holding its LinearLayout root and the
 * required SwipeRefreshLayout under the srlServiceCatalog id. Both inflate overloads end in bind,
 * which either returns the wrapped views or throws a NullPointerException carrying the missing
 * id's resource name.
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

public final class FragmentServiceCatalogVideoconListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srlServiceCatalog;

  private FragmentServiceCatalogVideoconListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout srlServiceCatalog) {
    this.rootView = rootView;
    this.srlServiceCatalog = srlServiceCatalog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceCatalogVideoconListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceCatalogVideoconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added by addView below, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_service_catalog_videocon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceCatalogVideoconListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srlServiceCatalog;
      SwipeRefreshLayout srlServiceCatalog = ViewBindings.findChildViewById(rootView, id);
      if (srlServiceCatalog == null) {
        break missingId;
      }

      // The root is cast rather than found by id; a root of another type throws ClassCastException
      // here, after the child lookup succeeds.
      return new FragmentServiceCatalogVideoconListBinding((LinearLayout) rootView, srlServiceCatalog);
    }
    // Only runs after the break, when id still holds R.id.srlServiceCatalog, and names it in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
