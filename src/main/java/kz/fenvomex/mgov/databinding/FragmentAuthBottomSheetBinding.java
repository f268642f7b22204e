/*
 * Binds the fragment_auth_bottom_sheet layout, rooted in a ConstraintLayout, to two Buttons, a
 * FrameLayout, a TextView and one view kept only as a plain View. inflate builds the tree and
 * calls bind. bind checks the five ids in order and throws a NullPointerException naming the first
 * one that is absent.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentAuthBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button doneButton;

  /**
   * Typed as plain View, so the layout may place any view class under this id; code needing
   * FrameLayout methods has to cast.
   */
  @NonNull
  public final View frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView titleTv;

  private FragmentAuthBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button doneButton, @NonNull View frameLayout,
      @NonNull FrameLayout frameLayout2, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_bottom_sheet, parent, false);
    // Attaching is done here, after inflating with attachToRoot false, and needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path can report the one that failed.
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      // Because the target type is View, this lookup can fail only when the id is absent, never on
      // a class mismatch.
      View frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      // The layout id is title_tv, mapped to the field titleTv.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentAuthBottomSheetBinding((ConstraintLayout) rootView, cancelButton,
          doneButton, frameLayout, frameLayout2, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
