/*
 * Binds custom_multiplelabel_layout, a TableLayout root holding two title/value pairs of
 * TextViews, labelled left and right. bind looks up the four children in the order left title,
 * left value, right title, right value, so a layout missing several of them reports only the first
 * in that order. Both inflate methods delegate to bind after inflation, and the resulting fields
 * give callers the four labels without further lookups.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomMultiplelabelLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to TableLayout, so the layout XML must use that
   * element at its root.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView leftValue;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView rightValue;

  private CustomMultiplelabelLayoutBinding(@NonNull TableLayout rootView,
      @NonNull TextView leftTitle, @NonNull TextView leftValue, @NonNull TextView rightTitle,
      @NonNull TextView rightValue) {
    this.rootView = rootView;
    this.leftTitle = leftTitle;
    this.leftValue = leftValue;
    this.rightTitle = rightTitle;
    this.rightValue = rightValue;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes are ignored and the view is returned
   * unattached.
   */
  @NonNull
  public static CustomMultiplelabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMultiplelabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_multiplelabel_layout, parent, false);
    // When true, parent must be non-null; addView places the root after parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMultiplelabelLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // The resource ids use the layout's underscore names while the fields use camelCase, e.g.
      // R.id.left_title feeds leftTitle.
      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.left_value;
      TextView leftValue = ViewBindings.findChildViewById(rootView, id);
      if (leftValue == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.right_value;
      TextView rightValue = ViewBindings.findChildViewById(rootView, id);
      if (rightValue == null) {
        break missingId;
      }

      return new CustomMultiplelabelLayoutBinding((TableLayout) rootView, leftTitle, leftValue,
          rightTitle, rightValue);
    }
    // If only right_value is absent, the first three lookups succeed and id is R.id.right_value
    // when this runs, so the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
