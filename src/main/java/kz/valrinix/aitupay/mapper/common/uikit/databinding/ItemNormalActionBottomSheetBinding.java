/*
 * Typed access to one item_normal_action_bottom_sheet row, whose FrameLayout root holds a single
 * TextViewWithTint. inflate turns the layout into a view and hands it to bind. bind finds that
 * text view by id and either builds the binding or throws with the missing id's name.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.valrinix.aitupay.common.uikit.widget.TextViewWithTint;
import kz.valrinix.aitupay.mapper.common.uikit.R;

/**
 * Binding for item_normal_action_bottom_sheet: one action row with optional icons.
 */
public final class ItemNormalActionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewWithTint textView;

  private ItemNormalActionBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull TextViewWithTint textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the parent only lends layout params. addView below attaches
    // the row, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_normal_action_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalActionBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.textView;
      // A view of another class under this id fails the cast to TextViewWithTint.
      TextViewWithTint textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here.
      return new ItemNormalActionBottomSheetBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
