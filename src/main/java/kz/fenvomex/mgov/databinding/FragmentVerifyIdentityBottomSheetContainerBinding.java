/*
 * Holds typed references to the views of the fragment_verify_identity_bottom_sheet_container
 * layout, whose root is a LinearLayoutCompat. Both inflate overloads end in bind, which also
 * accepts a view that is already inflated. bind resolves tvClose and verifyIdentityContainer and
 * builds the binding only when both exist, so no public field is ever null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentVerifyIdentityBottomSheetContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final FrameLayout verifyIdentityContainer;

  private FragmentVerifyIdentityBottomSheetContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvClose, @NonNull FrameLayout verifyIdentityContainer) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.verifyIdentityContainer = verifyIdentityContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyIdentityBottomSheetContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyIdentityBottomSheetContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_identity_bottom_sheet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyIdentityBottomSheetContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so breaking out of this block leaves the missing view's ID in
    // it. If tvClose is found but verifyIdentityContainer is not, the message names
    // verifyIdentityContainer.
    missingId: {
      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.verifyIdentityContainer;
      FrameLayout verifyIdentityContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentVerifyIdentityBottomSheetContainerBinding((LinearLayoutCompat) rootView,
          tvClose, verifyIdentityContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
