/*
 * Binds the widget_titled_text_top layout's two text views to typed fields. inflate attaches the
 * layout to a required parent and binds that parent. bind finds textView and then titleView, and
 * throws with the resource name of the first one that is absent.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.common.uikit.R;

public final class WidgetTitledTextTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  private WidgetTitledTextTopBinding(@NonNull View rootView, @NonNull TextView textView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitledTextTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_titled_text_top, parent);
    // bind gets parent rather than a separate root, because the two-argument inflate has already
    // placed the views inside it.
    return bind(parent);
  }

  @NonNull
  public static WidgetTitledTextTopBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only R.id.textView is reported, since it is looked up first and
    // the break skips the second lookup.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new WidgetTitledTextTopBinding((View) rootView, textView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
