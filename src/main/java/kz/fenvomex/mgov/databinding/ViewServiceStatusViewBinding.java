/*
 * Binds view_service_status_view, whose ConstraintLayout root holds a date, a label container with
 * title and value texts, a service icon and name, and a status title. The two inflate methods feed
 * bind, which looks up each child by id in field order and throws on the first one absent.
 * relativeLayout is not looked up: it is the root itself, so it and getRoot() return the same
 * object. The private constructor runs only after every lookup has succeeded.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ViewServiceStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Found by its own id; labelTitle and labelValue are searched for from the root, not from inside
   * this container.
   */
  @NonNull
  public final LinearLayout label;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelValue;

  /**
   * Same object as rootView; bind fills it from the root rather than by lookup, so it can never be
   * the missing id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView statusTitle;

  private ViewServiceStatusViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout label, @NonNull TextView labelTitle, @NonNull TextView labelValue,
      @NonNull ConstraintLayout relativeLayout, @NonNull ImageView serviceIcon,
      @NonNull TextView serviceName, @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.date = date;
    this.label = label;
    this.labelTitle = labelTitle;
    this.labelValue = labelValue;
    this.relativeLayout = relativeLayout;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; adding to parent happens
   * separately when attachToParent is true, and that needs a non-null parent.
   */
  @NonNull
  public static ViewServiceStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_service_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceStatusViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.label;
      LinearLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.labelValue;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      // Taken from the root instead of a child lookup. This cast runs before the service_icon
      // lookup, so a root of another type throws ClassCastException even if later ids are missing.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.service_icon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      return new ViewServiceStatusViewBinding((ConstraintLayout) rootView, date, label, labelTitle,
          labelValue, relativeLayout, serviceIcon, serviceName, statusTitle);
    }
    // For example, with service_name absent, id holds R.id.service_name here and the message
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
