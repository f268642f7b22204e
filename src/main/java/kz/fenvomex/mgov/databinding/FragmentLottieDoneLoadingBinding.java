/*
 * Binds the fragment_lottie_done_loading layout to typed references: its root ConstraintLayout, a
 * Lottie animation view and a ButtonView. Both inflate overloads finish in bind. Callers that
 * already hold an inflated root call bind directly. bind throws as soon as either child is
 * missing, so a returned binding never holds a null view.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class FragmentLottieDoneLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ButtonView btnNext;

  private FragmentLottieDoneLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ButtonView btnNext) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLottieDoneLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLottieDoneLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params. The
    // view joins the parent only through the explicit addView below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_lottie_done_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLottieDoneLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Both failed lookups jump to the single error path after this labeled block. Because id is
    // reassigned just before each lookup, it still holds the id that failed. If animation_view is
    // absent, btn_next is never searched.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new FragmentLottieDoneLoadingBinding((ConstraintLayout) rootView, animationView,
          btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
