/*
 * Inflates or wraps the session-expiry layout and gives typed references to its eight named views
 * and its FrameLayout root. Both inflate overloads end in bind. bind looks up every child by ID
 * and stops at the first one that is absent, so the private constructor only ever receives views
 * that were found. The root must be a FrameLayout, or the final cast throws ClassCastException.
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

public final class ActivitySessionExpireBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final TextView notNowText;

  @NonNull
  public final ButtonView reEnterButton;

  @NonNull
  public final ImageView sessionClose;

  @NonNull
  public final TextView sessionExpiredDescription;

  @NonNull
  public final TextView sessionExpiredText;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final ImageView sessionLogo;

  private ActivitySessionExpireBinding(@NonNull FrameLayout rootView, @NonNull ImageView blurImage,
      @NonNull TextView notNowText, @NonNull ButtonView reEnterButton,
      @NonNull ImageView sessionClose, @NonNull TextView sessionExpiredDescription,
      @NonNull TextView sessionExpiredText, @NonNull LinearLayout sessionLayout,
      @NonNull ImageView sessionLogo) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.notNowText = notNowText;
    this.reEnterButton = reEnterButton;
    this.sessionClose = sessionClose;
    this.sessionExpiredDescription = sessionExpiredDescription;
    this.sessionExpiredText = sessionExpiredText;
    this.sessionLayout = sessionLayout;
    this.sessionLogo = sessionLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
    // than the layout root that bind needs. The parent is still passed so the root's layout params
    // are built for it.
    View root = inflater.inflate(R.layout.activity_session_expire, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionExpireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in field order. For example, if blurImage is found but notNowText is not, id
    // holds R.id.notNowText when control leaves the block, and the later views are never searched.
    missingId: {
      id = R.id.blurImage;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.notNowText;
      TextView notNowText = ViewBindings.findChildViewById(rootView, id);
      if (notNowText == null) {
        break missingId;
      }

      id = R.id.reEnterButton;
      ButtonView reEnterButton = ViewBindings.findChildViewById(rootView, id);
      if (reEnterButton == null) {
        break missingId;
      }

      id = R.id.sessionClose;
      ImageView sessionClose = ViewBindings.findChildViewById(rootView, id);
      if (sessionClose == null) {
        break missingId;
      }

      id = R.id.sessionExpiredDescription;
      TextView sessionExpiredDescription = ViewBindings.findChildViewById(rootView, id);
      if (sessionExpiredDescription == null) {
        break missingId;
      }

      id = R.id.sessionExpiredText;
      TextView sessionExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (sessionExpiredText == null) {
        break missingId;
      }

      id = R.id.sessionLayout;
      LinearLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.sessionLogo;
      ImageView sessionLogo = ViewBindings.findChildViewById(rootView, id);
      if (sessionLogo == null) {
        break missingId;
      }

      return new ActivitySessionExpireBinding((FrameLayout) rootView, blurImage, notNowText,
          reEnterButton, sessionClose, sessionExpiredDescription, sessionExpiredText, sessionLayout,
          sessionLogo);
    }
    // Converts the numeric ID left in id into its resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
