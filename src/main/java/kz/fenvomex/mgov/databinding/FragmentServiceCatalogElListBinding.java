/*
 * Binds the fragment_service_catalog_el_list layout, whose LinearLayout root holds one required
 * SwipeRefreshLayout found by id. The inflate overloads build the tree and pass its root to bind.
 * bind either returns a binding that holds both views or throws a NullPointerException naming the
 * missing id.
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

public final class FragmentServiceCatalogElListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srlServiceCatalogEl;

  private FragmentServiceCatalogElListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout srlServiceCatalogEl) {
    this.rootView = rootView;
    this.srlServiceCatalogEl = srlServiceCatalogEl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceCatalogElListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceCatalogElListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when attaching is requested; the addView below does that,
    // and attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_service_catalog_el_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceCatalogElListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends in a return, so the code after it runs only on a break, with id
    // still set to R.id.srlServiceCatalogEl.
    missingId: {
      id = R.id.srlServiceCatalogEl;
      SwipeRefreshLayout srlServiceCatalogEl = ViewBindings.findChildViewById(rootView, id);
      if (srlServiceCatalogEl == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentServiceCatalogElListBinding((LinearLayout) rootView, srlServiceCatalogEl);
    }
    // Turned into a resource name only when the refresh layout is missing, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
