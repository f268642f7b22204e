/*
 * Holds the LinearLayout root of an inflated layout and its single required TextView, titleInfo.
 * Both inflate methods inflate the layout and pass the root to bind. bind finds the child by id
 * and builds the binding, or, when the child is absent, throws a NullPointerException that carries
 * the resource name of that id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomPriceTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleInfo;

  private CustomPriceTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleInfo) {
    this.rootView = rootView;
    this.titleInfo = titleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPriceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPriceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it.
    // Otherwise parent only shapes the root's layout params and nothing is attached.
    View root = inflater.inflate(R.layout.custom_price_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPriceTimeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw, even though the child lookup
      // succeeded.
      return new CustomPriceTimeLayoutBinding((LinearLayout) rootView, titleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
