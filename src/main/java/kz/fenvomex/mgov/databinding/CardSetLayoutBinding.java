/*
 * Binds card_set_layout, whose only bound view is the root LinearLayout, exposed both by getRoot()
 * and as imagesSection. No child is looked up by id, so bind can fail only on a null root or a
 * root that is not a LinearLayout.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.fenvomex.mgov.R;

public final class CardSetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imagesSection;

  private CardSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imagesSection) {
    this.rootView = rootView;
    this.imagesSection = imagesSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSetLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass both casts and
    // produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so imagesSection and getRoot() are interchangeable.
    LinearLayout imagesSection = (LinearLayout) rootView;

    return new CardSetLayoutBinding((LinearLayout) rootView, imagesSection);
  }
}
