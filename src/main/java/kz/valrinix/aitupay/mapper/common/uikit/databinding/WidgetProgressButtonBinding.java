/*
 * Binds the widget_progress_button layout's progress bar and text view to typed fields. inflate
 * adds the layout to a non-null parent and binds against that parent. bind returns a binding only
 * when both ids are found under the given root and otherwise throws with the missing id's resource
 * name.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.common.uikit.R;

public final class WidgetProgressButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final TextView textView;

  private WidgetProgressButtonBinding(@NonNull View rootView,
      @NonNull ProgressBar buttonProgressBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonProgressBar = buttonProgressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the views to parent and returns parent, so the binding's root is the
    // caller's container, not a newly created view.
    inflater.inflate(R.layout.widget_progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonProgressBar;
      ProgressBar buttonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WidgetProgressButtonBinding((View) rootView, buttonProgressBar, textView);
    }
    // getResourceName turns the int id kept from the failed lookup into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
