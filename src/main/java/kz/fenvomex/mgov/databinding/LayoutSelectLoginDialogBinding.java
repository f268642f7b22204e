/*
 * Binds the layout_select_login_dialog layout, a RelativeLayout with four required TextViews: two
 * choice labels, a title and a subtitle. The inflate overloads load the layout and pass its root
 * to bind. bind looks up each child by id in a fixed order and builds the binding only when every
 * lookup succeeds; otherwise it throws, naming the first id it could not find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class LayoutSelectLoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstChooseTv;

  @NonNull
  public final TextView secondChooseTv;

  @NonNull
  public final TextView subTitleSelectAuth;

  @NonNull
  public final TextView titleSelectAuth;

  /**
   * Arguments are positional and all four children are TextViews, so swapping two would compile
   * but wire the wrong views.
   */
  private LayoutSelectLoginDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstChooseTv, @NonNull TextView secondChooseTv,
      @NonNull TextView subTitleSelectAuth, @NonNull TextView titleSelectAuth) {
    this.rootView = rootView;
    this.firstChooseTv = firstChooseTv;
    this.secondChooseTv = secondChooseTv;
    this.subTitleSelectAuth = subTitleSelectAuth;
    this.titleSelectAuth = titleSelectAuth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent depends on attachToRoot being false; a caller
    // asking for attachment must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_select_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectLoginDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id of the
      // view that failed.
      id = R.id.firstChooseTv;
      TextView firstChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (firstChooseTv == null) {
        break missingId;
      }

      id = R.id.secondChooseTv;
      TextView secondChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (secondChooseTv == null) {
        break missingId;
      }

      id = R.id.subTitleSelectAuth;
      TextView subTitleSelectAuth = ViewBindings.findChildViewById(rootView, id);
      if (subTitleSelectAuth == null) {
        break missingId;
      }

      id = R.id.titleSelectAuth;
      TextView titleSelectAuth = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectAuth == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the RelativeLayout cast throws
      // ClassCastException if the root is another type.
      return new LayoutSelectLoginDialogBinding((RelativeLayout) rootView, firstChooseTv,
          secondChooseTv, subTitleSelectAuth, titleSelectAuth);
    }
    // getResourceName gives a "package:type/entry" string. For example, if firstChooseTv is
    // present but secondChooseTv is missing, the message ends in ":id/secondChooseTv", and the
    // later two ids are never queried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
