/*
 * Binds the custom_dynamic_list_view layout to eight fields, one of which, container, is the root
 * LinearLayout itself rather than a child. Inflation routes through bind, which casts the root
 * first and then looks up the seven remaining children by id before constructing the instance.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomDynamicListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so container and getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView sendDocs;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ConstraintLayout shareView;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so a widget of any type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private CustomDynamicListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView itemList,
      @NonNull RadioGroup radioGroup, @NonNull TextView sendDocs, @NonNull ImageView share,
      @NonNull ConstraintLayout shareView, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.itemList = itemList;
    this.radioGroup = radioGroup;
    this.sendDocs = sendDocs;
    this.share = share;
    this.shareView = shareView;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDynamicListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDynamicListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.custom_dynamic_list_view, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDynamicListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child could be reported. container needs no null check
      // because rootView is itself non-null.
      LinearLayout container = (LinearLayout) rootView;

      // From here each lookup sets id first, so a break leaves the failing id for the message
      // below.
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.send_docs;
      TextView sendDocs = ViewBindings.findChildViewById(rootView, id);
      if (sendDocs == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_view;
      ConstraintLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The second cast repeats the first and cannot fail at this point, since the same view
      // already passed it.
      return new CustomDynamicListViewBinding((LinearLayout) rootView, container, itemList,
          radioGroup, sendDocs, share, shareView, title, view);
    }
    // With share_view absent, for example, the message names that id and no later lookups are
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
