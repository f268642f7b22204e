/*
 * Gives typed access to the dialog_user_exit layout: a FrameLayout root holding seven child views
 * found by id. These are two ImageViews, three TextViews, a LinearLayout and a ButtonView. bind
 * checks each id in a fixed order and throws on the first one it cannot find. Both inflate
 * overloads funnel into bind, so a built binding has every view set.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class DialogUserExitBinding implements ViewBinding {
  /**
   * This field holds the view bind received, cast to FrameLayout, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelExit;

  @NonNull
  public final ButtonView exitButton;

  @NonNull
  public final ImageView exitClose;

  @NonNull
  public final TextView exitDescription;

  @NonNull
  public final LinearLayout exitLayout;

  @NonNull
  public final ImageView exitLogo;

  @NonNull
  public final TextView exitText;

  /**
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private DialogUserExitBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelExit,
      @NonNull ButtonView exitButton, @NonNull ImageView exitClose,
      @NonNull TextView exitDescription, @NonNull LinearLayout exitLayout,
      @NonNull ImageView exitLogo, @NonNull TextView exitText) {
    this.rootView = rootView;
    this.cancelExit = cancelExit;
    this.exitButton = exitButton;
    this.exitClose = exitClose;
    this.exitDescription = exitDescription;
    this.exitLayout = exitLayout;
    this.exitLogo = exitLogo;
    this.exitText = exitText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached. For example, inflate(inflater, container, true)
    // then appends it as the last child of container, while passing false leaves it unattached for
    // the caller.
    View root = inflater.inflate(R.layout.dialog_user_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in alphabetical order of field name. If several views are missing, only the
    // first one in that order is reported.
    missingId: {
      id = R.id.cancelExit;
      TextView cancelExit = ViewBindings.findChildViewById(rootView, id);
      if (cancelExit == null) {
        break missingId;
      }

      id = R.id.exitButton;
      // The lookup result is cast to the variable's type. A view with this id that is not a
      // ButtonView therefore throws a ClassCastException rather than the missing-view exception.
      ButtonView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.exitClose;
      ImageView exitClose = ViewBindings.findChildViewById(rootView, id);
      if (exitClose == null) {
        break missingId;
      }

      id = R.id.exitDescription;
      TextView exitDescription = ViewBindings.findChildViewById(rootView, id);
      if (exitDescription == null) {
        break missingId;
      }

      id = R.id.exitLayout;
      LinearLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitLayout == null) {
        break missingId;
      }

      id = R.id.exitLogo;
      ImageView exitLogo = ViewBindings.findChildViewById(rootView, id);
      if (exitLogo == null) {
        break missingId;
      }

      id = R.id.exitText;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven lookups pass. A root of another type
      // fails here with a ClassCastException.
      return new DialogUserExitBinding((FrameLayout) rootView, cancelExit, exitButton, exitClose,
          exitDescription, exitLayout, exitLogo, exitText);
    }
    // The message ends with the full resource name of the id whose lookup failed, for example one
    // ending in id/exitLogo if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
