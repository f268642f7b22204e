/*
 * Binds the widget_text_input_with_error layout, an error frame, a helper text view, an AppCompat
 * edit text and a progress bar, to typed fields. inflate puts the layout's views into the required
 * parent and binds against that parent, which then serves as the root. bind checks the four ids in
 * a fixed order, and the whole binding fails with a NullPointerException if any one is absent, so
 * the layout must keep every id.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.common.uikit.R;

public final class WidgetTextInputWithErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final TextView helperTextView;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final ProgressBar progressBar;

  private WidgetTextInputWithErrorBinding(@NonNull View rootView,
      @NonNull FrameLayout errorView, @NonNull TextView helperTextView,
      @NonNull AppCompatEditText inputEditText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.helperTextView = helperTextView;
    this.inputEditText = inputEditText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextInputWithErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked explicitly because it both receives the inflated views and becomes the
    // root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_text_input_with_error, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTextInputWithErrorBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this labelled block means every lookup succeeded. Any break falls
    // through to the error path with id still set to the view that was not found, such as
    // R.id.inputEditText when only the first two views are present.
    missingId: {
      id = R.id.errorView;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.helperTextView;
      TextView helperTextView = ViewBindings.findChildViewById(rootView, id);
      if (helperTextView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new WidgetTextInputWithErrorBinding((View) rootView, errorView, helperTextView,
          inputEditText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
