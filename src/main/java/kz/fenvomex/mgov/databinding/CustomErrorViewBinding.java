/*
 * Holds the views of the custom_error_view layout under a LinearLayout root: an image, a
 * link-style TextView, a title and two value TextViews. Inflation always goes through bind, which
 * looks up the five children in a fixed order and builds the instance only when every one is
 * present, so the fields never hold null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvLinkButton;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvValueText1;

  @NonNull
  public final TextView tvValueText2;

  private CustomErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivError,
      @NonNull TextView tvLinkButton, @NonNull TextView tvTitleText, @NonNull TextView tvValueText1,
      @NonNull TextView tvValueText2) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvLinkButton = tvLinkButton;
    this.tvTitleText = tvTitleText;
    this.tvValueText1 = tvValueText1;
    this.tvValueText2 = tvValueText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets it supply layout params, while false keeps the inflated root
    // as the value handed to bind.
    View root = inflater.inflate(R.layout.custom_error_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if ivError and tvLinkButton are found but tvTitleText is not, the break leaves id
    // at R.id.tvTitleText, so the message names that resource and the two value lookups never run.
    missingId: {
      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvLinkButton;
      TextView tvLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkButton == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tvValueText1;
      TextView tvValueText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueText1 == null) {
        break missingId;
      }

      id = R.id.tvValueText2;
      TextView tvValueText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueText2 == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new CustomErrorViewBinding((LinearLayout) rootView, ivError, tvLinkButton, tvTitleText,
          tvValueText1, tvValueText2);
    }
    // Resolves the failed numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
