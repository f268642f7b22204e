/*
 * Binds the fragment_map layout, holding its LinearLayout root and the TextView eds_required_tv.
 * The inflate overloads pass the inflated root to bind, which fails fast if that child is missing.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edsRequiredTv;

  private FragmentMapBinding(@NonNull LinearLayout rootView, @NonNull TextView edsRequiredTv) {
    this.rootView = rootView;
    this.edsRequiredTv = edsRequiredTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is needed. The null check throws directly,
    // using this id for the resource name in the message.
    int id = R.id.eds_required_tv;
    TextView edsRequiredTv = ViewBindings.findChildViewById(rootView, id);
    if (edsRequiredTv == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after the
    // lookup has succeeded.
    return new FragmentMapBinding((LinearLayout) rootView, edsRequiredTv);
  }
}
