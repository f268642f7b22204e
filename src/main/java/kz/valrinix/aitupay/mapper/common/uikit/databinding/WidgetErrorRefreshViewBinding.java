/*
 * Binds the widget_error_refresh_view layout, exposing a refresh Button and a TextView. inflate
 * places the layout content into the caller's parent and then binds the parent, so getRoot is that
 * parent. bind finds both views by id or throws naming the first missing one.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.common.uikit.R;

public final class WidgetErrorRefreshViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final TextView textView;

  private WidgetErrorRefreshViewBinding(@NonNull View rootView, @NonNull Button refreshButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetErrorRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because @NonNull annotations are not checked at runtime, this makes a null parent fail
    // immediately with the message "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the content is already in the
    // hierarchy when bind runs.
    inflater.inflate(R.layout.widget_error_refresh_view, parent);
    // The parent becomes the binding root rather than a newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static WidgetErrorRefreshViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // refreshButton is resolved before textView, so a layout lacking both reports refreshButton.
      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is stored uncast as a View, so bind also works on any container that has both
      // ids.
      return new WidgetErrorRefreshViewBinding(rootView, refreshButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
