/*
 * Binds the fragment_radio_button_list layout, exposing a LinearLayout and a TextView found under
 * its LinearLayout root. inflate builds the layout detached and hands it to bind. bind resolves
 * check_view_list, then empty_label, and throws a NullPointerException naming the first one that
 * is absent.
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

public final class FragmentRadioButtonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a plain LinearLayout container. The binding holds no references to any children later
   * added to it, so code that fills it must track them itself.
   */
  @NonNull
  public final LinearLayout checkViewList;

  @NonNull
  public final TextView emptyLabel;

  private FragmentRadioButtonListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkViewList, @NonNull TextView emptyLabel) {
    this.rootView = rootView;
    this.checkViewList = checkViewList;
    this.emptyLabel = emptyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no LayoutParams for the top view, so its layout_
    // size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's top view, which bind casts. parent
    // is passed only for LayoutParams.
    View root = inflater.inflate(R.layout.fragment_radio_button_list, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioButtonListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.check_view_list;
      LinearLayout checkViewList = ViewBindings.findChildViewById(rootView, id);
      if (checkViewList == null) {
        break missingId;
      }

      id = R.id.empty_label;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      // rootView is cast only here, after both lookups succeed, so a root that is not a
      // LinearLayout raises ClassCastException rather than the missing-view error.
      return new FragmentRadioButtonListBinding((LinearLayout) rootView, checkViewList, emptyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
