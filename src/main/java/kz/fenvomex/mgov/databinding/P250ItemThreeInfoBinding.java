/*
 * Wraps an info item with a LinearLayout root and four TextViews whose ids repeat those of the
 * one- and two-info item bindings, plus thirdInfoTextView. inflate delegates to bind, which
 * resolves the views in declaration order and builds the binding only when all four exist;
 * otherwise it throws a NullPointerException with the missing view's resource name.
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

public final class P250ItemThreeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstInfoTextView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView secondInfoTextView;

  @NonNull
  public final TextView thirdInfoTextView;

  /**
   * Private; bind is the only caller and reaches it only after all four lookups succeed.
   */
  private P250ItemThreeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstInfoTextView, @NonNull TextView numberTextView,
      @NonNull TextView secondInfoTextView, @NonNull TextView thirdInfoTextView) {
    this.rootView = rootView;
    this.firstInfoTextView = firstInfoTextView;
    this.numberTextView = numberTextView;
    this.secondInfoTextView = secondInfoTextView;
    this.thirdInfoTextView = thirdInfoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P250ItemThreeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P250ItemThreeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root, not the parent, which bind
    // needs to search from.
    View root = inflater.inflate(R.layout.p250_item_three_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P250ItemThreeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks stop at the first absent view: if both firstInfoTextView and thirdInfoTextView are
      // missing, only firstInfoTextView is reported.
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
      TextView thirdInfoTextView = ViewBindings.findChildViewById(rootView, R.id.thirdInfoTextView);
      if (thirdInfoTextView == null) {
        id = R.id.thirdInfoTextView;
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new P250ItemThreeInfoBinding((LinearLayout) rootView, firstInfoTextView,
          numberTextView, secondInfoTextView, thirdInfoTextView);
    }
    // Turns the int id into a name such as kz.fenvomex.mgov:id/thirdInfoTextView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
