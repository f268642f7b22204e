/*
 * Binds the fragment_application_search layout, whose root must be a LinearLayout, to its single
 * required child, an MGovToolbarSearch. inflate builds the tree and calls bind, which either
 * returns the binding or throws a NullPointerException naming the absent id.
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
import kz.fenvomex.mgov.common.widgets.MGovToolbarSearch;

public final class FragmentApplicationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovToolbarSearch mGovToolbarSearchApplication;

  private FragmentApplicationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MGovToolbarSearch mGovToolbarSearchApplication) {
    this.rootView = rootView;
    this.mGovToolbarSearchApplication = mGovToolbarSearchApplication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_application_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the error path can only ever report mGovToolbarSearchApplication.
      id = R.id.mGovToolbarSearchApplication;
      MGovToolbarSearch mGovToolbarSearchApplication = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbarSearchApplication == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException.
      return new FragmentApplicationSearchBinding((LinearLayout) rootView,
          mGovToolbarSearchApplication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
