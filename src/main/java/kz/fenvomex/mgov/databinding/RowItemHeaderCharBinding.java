/*
 * Wraps a layout whose root view is itself a TextView and gives typed access to it after
 * inflation. Both inflate overloads end in bind. bind casts the root and stores it in both fields,
 * so rootView and tvCharHeader always refer to the same object.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.fenvomex.mgov.R;

public final class RowItemHeaderCharBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCharHeader;

  private RowItemHeaderCharBinding(@NonNull TextView rootView, @NonNull TextView tvCharHeader) {
    this.rootView = rootView;
    this.tvCharHeader = tvCharHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemHeaderCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemHeaderCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.row_item_header_char, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemHeaderCharBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCharHeader = (TextView) rootView;

    return new RowItemHeaderCharBinding((TextView) rootView, tvCharHeader);
  }
}
