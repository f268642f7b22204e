/*
 * Binds the view_p7001_selector layout, a ConstraintLayout root holding a RadioButton and an
 * AppCompatTextView. Both inflate methods hand the new root to bind. bind finds the two children
 * by id and throws a NullPointerException naming the first one absent. Otherwise it builds the
 * binding through the private constructor, so every field is set and non-null.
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

public final class ViewP7001SelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButtonP7001Selector;

  @NonNull
  public final AppCompatTextView titleViewP7001Selector;

  private ViewP7001SelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonP7001Selector,
      @NonNull AppCompatTextView titleViewP7001Selector) {
    this.rootView = rootView;
    this.radioButtonP7001Selector = radioButtonP7001Selector;
    this.titleViewP7001Selector = titleViewP7001Selector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewP7001SelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so the result is always the layout root; when
   * attaching is asked for, addView does it, and that needs a non-null parent.
   */
  @NonNull
  public static ViewP7001SelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_p7001_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewP7001SelectorBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which is reported below.
    int id;
    // The radio button is checked first, so if both children are absent the message names
    // radioButtonP7001Selector.
    missingId: {
      id = R.id.radioButtonP7001Selector;
      RadioButton radioButtonP7001Selector = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonP7001Selector == null) {
        break missingId;
      }

      id = R.id.titleViewP7001Selector;
      AppCompatTextView titleViewP7001Selector = ViewBindings.findChildViewById(rootView, id);
      if (titleViewP7001Selector == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new ViewP7001SelectorBinding((ConstraintLayout) rootView, radioButtonP7001Selector,
          titleViewP7001Selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
