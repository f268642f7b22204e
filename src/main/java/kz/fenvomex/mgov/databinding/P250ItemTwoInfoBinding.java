/*
 * Wraps an info item with a LinearLayout root and three TextViews, using the same ids as the
 * three-info binding minus thirdInfoTextView. Both inflate overloads reach bind, which resolves
 * the views in order and either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find.
 */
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

public final class P250ItemTwoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstInfoTextView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView secondInfoTextView;

  /**
   * Private; only bind constructs instances, after every lookup has returned a view.
   */
  private P250ItemTwoInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstInfoTextView, @NonNull TextView numberTextView,
      @NonNull TextView secondInfoTextView) {
    this.rootView = rootView;
    this.firstInfoTextView = firstInfoTextView;
    this.numberTextView = numberTextView;
    this.secondInfoTextView = secondInfoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P250ItemTwoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P250ItemTwoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the item root; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.p250_item_two_info, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P250ItemTwoInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup is limited to this root's subtree, so a firstInfoTextView in another item's
      // layout is never returned.
      TextView firstInfoTextView = ViewBindings.findChildViewById(rootView, R.id.firstInfoTextView);
      if (firstInfoTextView == null) {
        id = R.id.firstInfoTextView;
        break missingId;
      }
      TextView numberTextView = ViewBindings.findChildViewById(rootView, R.id.numberTextView);
      if (numberTextView == null) {
        id = R.id.numberTextView;
        break missingId;
      }
      TextView secondInfoTextView = ViewBindings.findChildViewById(rootView, R.id.secondInfoTextView);
      if (secondInfoTextView == null) {
        id = R.id.secondInfoTextView;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new P250ItemTwoInfoBinding((LinearLayout) rootView, firstInfoTextView, numberTextView,
          secondInfoTextView);
    }
    // For a missing secondInfoTextView the message ends in kz.fenvomex.mgov:id/secondInfoTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
