/*
 * Wraps a one-line info item: a LinearLayout root holding two TextViews, looked up by id. Both
 * inflate overloads lead to bind, which resolves the two views in order and throws a
 * NullPointerException with the resource name of the first one absent.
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

public final class P250ItemOneInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstInfoTextView;

  @NonNull
  public final TextView numberTextView;

  /**
   * Private; instances come only from bind once both views are found.
   */
  private P250ItemOneInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstInfoTextView, @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.firstInfoTextView = firstInfoTextView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P250ItemOneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P250ItemOneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.p250_item_one_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P250ItemOneInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search covers only this root's subtree, so the same ids in the two- and three-info
      // item layouts do not interfere.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new P250ItemOneInfoBinding((LinearLayout) rootView, firstInfoTextView, numberTextView);
    }
    // A missing numberTextView yields "Missing required view with ID:
    // kz.fenvomex.mgov:id/numberTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
