/*
 * Binds the residence_remover_custom layout, whose root LinearLayout is exposed twice, as rootView
 * and as container, alongside a RecyclerView, a ProgressBar and a TextView. Inflation goes through
 * bind, which resolves the three children by id and throws naming the first one missing.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ResidenceRemoverCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView itemListResidence;

  @NonNull
  public final ProgressBar resPb;

  @NonNull
  public final TextView title;

  private ResidenceRemoverCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView itemListResidence,
      @NonNull ProgressBar resPb, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.itemListResidence = itemListResidence;
    this.resPb = resPb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResidenceRemoverCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResidenceRemoverCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root for bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.residence_remover_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResidenceRemoverCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // container is the root cast, not a child lookup, so it and getRoot return the same view; a
      // root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in the order item_list_residence, resPb, title.
      id = R.id.item_list_residence;
      RecyclerView itemListResidence = ViewBindings.findChildViewById(rootView, id);
      if (itemListResidence == null) {
        break missingId;
      }

      id = R.id.resPb;
      ProgressBar resPb = ViewBindings.findChildViewById(rootView, id);
      if (resPb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ResidenceRemoverCustomBinding((LinearLayout) rootView, container,
          itemListResidence, resPb, title);
    }
    // For example, a root that has item_list_residence but not resPb leaves id at R.id.resPb and
    // the message names package:id/resPb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
