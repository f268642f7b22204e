/*
 * Binds the fragment_map_extended layout, holding its LinearLayout root and a MGovToolbar child
 * found by the id mGovToolbar. Both inflate overloads end in bind. bind throws if the toolbar
 * cannot be found, so a binding always carries a non-null toolbar.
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
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentMapExtendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentMapExtendedBinding(@NonNull LinearLayout rootView,
      @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapExtendedBinding bind(@NonNull View rootView) {
    // There is only one required child, so a missing toolbar throws directly from this check. The
    // message includes the toolbar's resource name taken from this id.
    int id = R.id.mGovToolbar;
    MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
    if (mGovToolbar == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout. Any other type throws ClassCastException here, after the
    // toolbar lookup has succeeded.
    return new FragmentMapExtendedBinding((LinearLayout) rootView, mGovToolbar);
  }
}
