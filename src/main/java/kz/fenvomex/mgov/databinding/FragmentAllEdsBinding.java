/*
 * Binds the fragment_all_eds layout, a FrameLayout root with three children: a certificate list, a
 * view to show when there are none, and a SwipeRefreshLayout. inflate creates the tree and
 * delegates to bind, which resolves the three children in order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the missing id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentAllEdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView certificateList;

  @NonNull
  public final LinearLayout noEdsView;

  @NonNull
  public final SwipeRefreshLayout srlAllEds;

  private FragmentAllEdsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView certificateList, @NonNull LinearLayout noEdsView,
      @NonNull SwipeRefreshLayout srlAllEds) {
    this.rootView = rootView;
    this.certificateList = certificateList;
    this.noEdsView = noEdsView;
    this.srlAllEds = srlAllEds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllEdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller attaches getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllEdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind needs; a non-null
    // parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_eds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllEdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if certificate_list and no_eds_view resolve but srlAllEds does not, id holds
    // R.id.srlAllEds when the block breaks, and that name appears in the exception.
    missingId: {
      id = R.id.certificate_list;
      RecyclerView certificateList = ViewBindings.findChildViewById(rootView, id);
      if (certificateList == null) {
        break missingId;
      }

      id = R.id.no_eds_view;
      LinearLayout noEdsView = ViewBindings.findChildViewById(rootView, id);
      if (noEdsView == null) {
        break missingId;
      }

      id = R.id.srlAllEds;
      SwipeRefreshLayout srlAllEds = ViewBindings.findChildViewById(rootView, id);
      if (srlAllEds == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a FrameLayout.
      return new FragmentAllEdsBinding((FrameLayout) rootView, certificateList, noEdsView,
          srlAllEds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
