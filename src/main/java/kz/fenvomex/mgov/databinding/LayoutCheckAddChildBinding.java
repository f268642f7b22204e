/*
 * Binds the layout_check_add_child layout: a RelativeLayout root with cancel and add Buttons and a
 * title TextView. inflate produces the tree and hands its root to bind, which resolves
 * cancelAddBtn, childAddBtn and titleAddChild in that order, throws on the first one absent, and
 * only then builds the instance.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class LayoutCheckAddChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelAddBtn;

  @NonNull
  public final Button childAddBtn;

  @NonNull
  public final TextView titleAddChild;

  private LayoutCheckAddChildBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelAddBtn, @NonNull Button childAddBtn, @NonNull TextView titleAddChild) {
    this.rootView = rootView;
    this.cancelAddBtn = cancelAddBtn;
    this.childAddBtn = childAddBtn;
    this.titleAddChild = titleAddChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckAddChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_check_add_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckAddChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id moves forward with each lookup; if childAddBtn is absent, the break leaves id at
      // R.id.childAddBtn and the message ends in id/childAddBtn.
      id = R.id.cancelAddBtn;
      Button cancelAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelAddBtn == null) {
        break missingId;
      }

      id = R.id.childAddBtn;
      Button childAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (childAddBtn == null) {
        break missingId;
      }

      // R.id.titleAddChild is the same constant used by the add-child binding, but the lookup only
      // searches below this rootView, so it finds this layout's view.
      id = R.id.titleAddChild;
      TextView titleAddChild = ViewBindings.findChildViewById(rootView, id);
      if (titleAddChild == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutCheckAddChildBinding((RelativeLayout) rootView, cancelAddBtn, childAddBtn,
          titleAddChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
