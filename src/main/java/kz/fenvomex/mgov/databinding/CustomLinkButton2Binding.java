/*
 * Binds the custom_link_button_2 layout: a LinearLayout root containing a chevron ImageView and a
 * labelText TextView. inflate creates the view, optionally attaches it to a parent and passes it
 * to bind, which requires both children and throws a NullPointerException naming the first missing
 * one.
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

public final class CustomLinkButton2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final TextView labelText;

  private CustomLinkButton2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView chevronIcon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLinkButton2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLinkButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is this layout's root; attaching, if requested,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_link_button_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLinkButton2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: a root with labelText but no chevronIcon fails at the first check, so the message
    // names chevronIcon even though labelText is present.
    missingId: {
      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new CustomLinkButton2Binding((LinearLayout) rootView, chevronIcon, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
