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
import kz.fenvomex.mgov.common.widgets.ButtonView;

/**
 * This class is a ViewBinding which represents binding layout for an Android layout or menu resource file.
 *
 * This class has a `getRoot()` method, which should be used to get the root view in inflated layout.
 */
public final class MainShareButtonWodgetBinding implements ViewBinding {
  /**
   * Holds the main_share_button_wodget layout's LinearLayout root and its two required children.
   * bind never builds an instance with either child missing, so both public fields are non-null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView shareBtn;

  @NonNull
  public final TextView titleShare;

  private MainShareButtonWodgetBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView shareBtn, @NonNull TextView titleShare) {
    this.rootView = rootView;
    this.shareBtn = shareBtn;
    this.titleShare = titleShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainShareButtonWodgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShareButtonWodgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, and the view is then added by hand. Parent still supplies
    // layout parameters, and bind always receives the inflated root. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_share_button_wodget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShareButtonWodgetBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    missingId: {
      id = R.id.share_btn;
      ButtonView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title_share;
      TextView titleShare = ViewBindings.findChildViewById(rootView, id);
      if (titleShare == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException, not with a missing-ID message.
      return new MainShareButtonWodgetBinding((LinearLayout) rootView, shareBtn, titleShare);
    }
    // id still holds the ID of the lookup that failed, so the message names that view, e.g. ending
    // in id/share_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
