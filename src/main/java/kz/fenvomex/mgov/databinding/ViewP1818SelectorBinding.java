/*
 * Binds a small selector view whose ConstraintLayout root holds a RadioButton and an
 * AppCompatTextView title. inflate builds it from view_p1818_selector and bind resolves both
 * children, failing with NullPointerException if either is absent.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ViewP1818SelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as-is; this class sets no checked state or listener on it.
   */
  @NonNull
  public final RadioButton radioButtonP1818Selector;

  @NonNull
  public final AppCompatTextView titleViewP1818Selector;

  private ViewP1818SelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonP1818Selector,
      @NonNull AppCompatTextView titleViewP1818Selector) {
    this.rootView = rootView;
    this.radioButtonP1818Selector = radioButtonP1818Selector;
    this.titleViewP1818Selector = titleViewP1818Selector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewP1818SelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewP1818SelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters, and the root is returned unattached unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.view_p1818_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewP1818SelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two failure cases exist. If the radio button is missing, id stays at its id. If the button
    // is found but the title is missing, id has moved on to the title id before the break.
    missingId: {
      id = R.id.radioButtonP1818Selector;
      RadioButton radioButtonP1818Selector = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonP1818Selector == null) {
        break missingId;
      }

      id = R.id.titleViewP1818Selector;
      AppCompatTextView titleViewP1818Selector = ViewBindings.findChildViewById(rootView, id);
      if (titleViewP1818Selector == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewP1818SelectorBinding((ConstraintLayout) rootView, radioButtonP1818Selector,
          titleViewP1818Selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
