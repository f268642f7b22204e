/*
 * Binds the fragment_entreperneur layout's LinearLayout root to final fields for its RecyclerView,
 * MGovToolbar and NestedScrollView. The inflate overloads build the root detached, optionally add
 * it to a parent, and pass it to bind. bind accepts the root only when all three ids are found
 * below it.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentEntreperneurBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView entrepreneurRV;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentEntreperneurBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView entrepreneurRV, @NonNull MGovToolbar mGovToolbar,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.entrepreneurRV = entrepreneurRV;
    this.mGovToolbar = mGovToolbar;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntreperneurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntreperneurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout attributes. If attachToParent is true, it must not be
    // null, because addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_entreperneur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntreperneurBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    // Order is entrepreneurRV, mGovToolbar, then nestedScrollView. With mGovToolbar and
    // nestedScrollView both absent, the exception names mGovToolbar, the first one checked.
    missingId: {
      id = R.id.entrepreneurRV;
      RecyclerView entrepreneurRV = ViewBindings.findChildViewById(rootView, id);
      if (entrepreneurRV == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new FragmentEntreperneurBinding((LinearLayout) rootView, entrepreneurRV, mGovToolbar,
          nestedScrollView);
    }
    // The numeric id becomes a full package, type and entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
