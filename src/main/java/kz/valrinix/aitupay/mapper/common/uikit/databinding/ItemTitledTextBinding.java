/*
 * Typed access to one item_titled_text row: a FrameLayout root holding a TitledTextView. Both
 * inflate overloads end in bind, which also wraps a root inflated elsewhere. bind finds the titled
 * view by id and builds the binding, or throws naming the id it could not find.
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
import kz.valrinix.aitupay.common.uikit.widget.TitledTextView;
import kz.valrinix.aitupay.mapper.common.uikit.R;

/**
 * Binding for item_titled_text: one title and text row.
 */
public final class ItemTitledTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitledTextView titledTextView;

  private ItemTitledTextBinding(@NonNull FrameLayout rootView, @NonNull TitledTextView titledTextView) {
    this.rootView = rootView;
    this.titledTextView = titledTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitledTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitledTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params. attachToParent true then
    // calls addView on it, so the parent must be non-null.
    View root = inflater.inflate(R.layout.item_titled_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitledTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.titledTextView;
      // A view of another class under this id throws ClassCastException at this typed assignment.
      TitledTextView titledTextView = ViewBindings.findChildViewById(rootView, id);
      if (titledTextView == null) {
        break missingId;
      }

      return new ItemTitledTextBinding((FrameLayout) rootView, titledTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
