/*
 * Binds the view_keyboard_button layout, whose root is a FrameLayout, to an ImageView and a
 * TextView. Each inflate path finishes in bind, which resolves both children by id and throws
 * naming the first one absent. The found views are exposed as fixed public fields alongside
 * getRoot.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.common.uikit.R;

public final class ViewKeyboardButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView keyboardButtonImageView;

  @NonNull
  public final TextView keyboardButtonTextView;

  /**
   * The constructor is only called from bind after both lookups succeed, so neither field can hold
   * null.
   */
  private ViewKeyboardButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView keyboardButtonImageView, @NonNull TextView keyboardButtonTextView) {
    this.rootView = rootView;
    this.keyboardButtonImageView = keyboardButtonImageView;
    this.keyboardButtonTextView = keyboardButtonTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated FrameLayout has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at addView, so pass a parent whenever
   * attaching.
   */
  @NonNull
  public static ViewKeyboardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the FrameLayout root;
    // attaching happens separately so bind receives that root and not parent.
    View root = inflater.inflate(R.layout.view_keyboard_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The image view is checked first, so when both children are absent the message names
    // keyboardButtonImageView.
    missingId: {
      id = R.id.keyboardButtonImageView;
      ImageView keyboardButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButtonImageView == null) {
        break missingId;
      }

      id = R.id.keyboardButtonTextView;
      TextView keyboardButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButtonTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewKeyboardButtonBinding((FrameLayout) rootView, keyboardButtonImageView,
          keyboardButtonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
