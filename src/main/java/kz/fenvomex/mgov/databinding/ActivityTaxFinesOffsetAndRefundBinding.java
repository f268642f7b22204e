/*
 * Wraps a layout whose root is a single FragmentContainerView. That view is exposed twice, as the
 * private root and as the public activityTaxFinesFragmentContainer field, and both point at the
 * same object. inflate builds the tree and passes it to bind, which does no ID lookups, only a
 * null check and a cast.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import kz.fenvomex.mgov.R;

public final class ActivityTaxFinesOffsetAndRefundBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView activityTaxFinesFragmentContainer;

  private ActivityTaxFinesOffsetAndRefundBinding(
      @NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView activityTaxFinesFragmentContainer) {
    this.rootView = rootView;
    this.activityTaxFinesFragmentContainer = activityTaxFinesFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxFinesOffsetAndRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxFinesOffsetAndRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the container itself; when attaching, the
    // code below does it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tax_fines_offset_and_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxFinesOffsetAndRefundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container, so no search is done; a root of any other type fails here with
    // ClassCastException.
    FragmentContainerView activityTaxFinesFragmentContainer = (FragmentContainerView) rootView;

    return new ActivityTaxFinesOffsetAndRefundBinding((FragmentContainerView) rootView,
        activityTaxFinesFragmentContainer);
  }
}
