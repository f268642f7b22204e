/*
 * Binds the social_status_item_view layout: a LinearLayout wrapping a single SocialStatusView from
 * the project's widgets. Inflate builds the tree, attaches it to a parent only when asked, and
 * calls bind. Bind finds that one child and stores it with the root, or throws a
 * NullPointerException naming the id when it is absent.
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
import kz.fenvomex.mgov.common.widgets.SocialStatusView;

public final class SocialStatusItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's SocialStatusView. A view with this id of any other class fails the
   * lookup's cast with ClassCastException.
   */
  @NonNull
  public final SocialStatusView socialStatusView;

  private SocialStatusItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull SocialStatusView socialStatusView) {
    this.rootView = rootView;
    this.socialStatusView = socialStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialStatusItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialStatusItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes only the layout params; the attach happens after and requires a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.social_status_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialStatusItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.socialStatusView;
      SocialStatusView socialStatusView = ViewBindings.findChildViewById(rootView, id);
      if (socialStatusView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found.
      return new SocialStatusItemViewBinding((LinearLayout) rootView, socialStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
