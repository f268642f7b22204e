/*
 * Binds the custom_label_link_layout, exposing three TextViews, link, title and value, under a
 * ConstraintLayout root. Every route to an instance passes through bind, which looks them up in
 * the order link, title, value and stops at the first absent one.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomLabelLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private CustomLabelLinkLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView link,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.link = link;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLabelLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller gets a standalone ConstraintLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLabelLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the ConstraintLayout rather than the parent an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.custom_label_link_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLabelLinkLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if link and title exist but value does not, id is R.id.value when the block is
    // left, and getResourceName turns it into the package:type/entry string appended to the
    // message.
    missingId: {
      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CustomLabelLinkLayoutBinding((ConstraintLayout) rootView, link, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
