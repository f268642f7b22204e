/*
 * Binds view_technical_alert, a ConstraintLayout root with an alert icon, a title text and a top
 * image. inflate passes the new root to bind. bind looks up these three children by id and throws
 * a NullPointerException naming the first one absent. edsProductionLayout is the root itself, so
 * it needs no lookup and is the same object getRoot() returns.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ViewTechnicalAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ConstraintLayout edsProductionLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topView;

  private ViewTechnicalAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIcon, @NonNull ConstraintLayout edsProductionLayout,
      @NonNull TextView title, @NonNull ImageView topView) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.edsProductionLayout = edsProductionLayout;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTechnicalAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater leaves the root unattached so bind receives the layout root; attachToParent true
   * then adds it to parent, which must be non-null.
   */
  @NonNull
  public static ViewTechnicalAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_technical_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTechnicalAlertBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      // The root itself fills this field with no id check, so it cannot trigger the missing-view
      // error; a root that is not a ConstraintLayout fails here with ClassCastException before
      // title is looked up.
      ConstraintLayout edsProductionLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      ImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ViewTechnicalAlertBinding((ConstraintLayout) rootView, alertIcon,
          edsProductionLayout, title, topView);
    }
    // Example: with top_view absent, id holds R.id.top_view and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
