/*
 * Binds the row_item_data_access layout: a LinearLayout root with a chevron ImageView, a
 * CircleImageView icon, a Switch and a name TextView. The inflate overloads feed bind, which looks
 * up the four children by resource ID one after another. It either builds the holder with all of
 * them or throws NullPointerException naming the first that was not found.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kz.fenvomex.mgov.R;

/**
 * Builder class for {@link LinearLayout} of row_item_data_access.xml file.
 */
public final class RowItemDataAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * CircleImageView is an imported third-party class; the layout view with this ID must be that
   * class for bind's assignment to succeed.
   */
  @NonNull
  public final CircleImageView civDataAccessIcon;

  /**
   * This is android.widget.Switch, so the layout's switchDataAccess view must be that framework
   * type or a subclass of it.
   */
  @NonNull
  public final Switch switchDataAccess;

  @NonNull
  public final TextView tvDataAccessName;

  private RowItemDataAccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chevronIcon, @NonNull CircleImageView civDataAccessIcon,
      @NonNull Switch switchDataAccess, @NonNull TextView tvDataAccessName) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.civDataAccessIcon = civDataAccessIcon;
    this.switchDataAccess = switchDataAccess;
    this.tvDataAccessName = tvDataAccessName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemDataAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemDataAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root that bind casts to LinearLayout. The
    // parent only shapes its layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.row_item_data_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemDataAccessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // Order is chevronIcon, civDataAccessIcon, switchDataAccess, tvDataAccessName, so with several
    // gaps only the earliest is reported.
    missingId: {
      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.civDataAccessIcon;
      CircleImageView civDataAccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (civDataAccessIcon == null) {
        break missingId;
      }

      id = R.id.switchDataAccess;
      Switch switchDataAccess = ViewBindings.findChildViewById(rootView, id);
      if (switchDataAccess == null) {
        break missingId;
      }

      id = R.id.tvDataAccessName;
      TextView tvDataAccessName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataAccessName == null) {
        break missingId;
      }

      return new RowItemDataAccessBinding((LinearLayout) rootView, chevronIcon, civDataAccessIcon,
          switchDataAccess, tvDataAccessName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
