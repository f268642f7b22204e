/*
 * Holds typed references into the dynamic_show_case_item layout, whose FrameLayout root carries
 * one required ImageView. inflate builds the view tree and passes it to bind, which finds the icon
 * and then either returns an instance or throws with the missing ID.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class DynamicShowCaseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dynamicItemIcon;

  /**
   * This is the same object that getRoot returns: bind fills it with the cast root view, not with
   * a child lookup.
   */
  @NonNull
  public final FrameLayout dynamicShowCase;

  private DynamicShowCaseItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dynamicItemIcon, @NonNull FrameLayout dynamicShowCase) {
    this.rootView = rootView;
    this.dynamicItemIcon = dynamicItemIcon;
    this.dynamicShowCase = dynamicShowCase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicShowCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicShowCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only on request. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dynamic_show_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicShowCaseItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.dynamicItemIcon;
      ImageView dynamicItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemIcon == null) {
        break missingId;
      }

      // Only the icon needs a lookup, so id never changes after it, and any failure reports
      // R.id.dynamicItemIcon.
      FrameLayout dynamicShowCase = (FrameLayout) rootView;

      return new DynamicShowCaseItemBinding((FrameLayout) rootView, dynamicItemIcon,
          dynamicShowCase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
