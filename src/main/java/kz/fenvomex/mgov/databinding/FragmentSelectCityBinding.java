/*
 * Binds the fragment_select_city layout. inflate builds the tree, and bind resolves city_list,
 * doneButton, root and title beneath the top LinearLayout, throwing on the first one absent. The
 * top view doubles as bottomSheet and is what getRoot returns. cityList is a RecyclerView whose
 * adapter and layout manager are left for the caller to set.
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

public final class FragmentSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * The type is written in full because RecyclerView is not imported; its layout id is city_list,
   * not cityList.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cityList;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private FragmentSelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet,
      @NonNull androidx.recyclerview.widget.RecyclerView cityList, @NonNull TextView doneButton,
      @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cityList = cityList;
    this.doneButton = doneButton;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is the next step and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Same object as rootView; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Check order decides which view is reported: with city_list and title both absent, the
      // message names city_list.
      id = R.id.city_list;
      androidx.recyclerview.widget.RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSelectCityBinding((LinearLayout) rootView, bottomSheet, cityList,
          doneButton, root, title);
    }
    // Turns the int id held at the failing break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
