/*
 * Binds loader_lottie, a ConstraintLayout holding a single required LottieAnimationView. Inflating
 * routes to bind, which returns a binding only when that child is found and otherwise throws,
 * naming its id.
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

public final class LoaderLottieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressAnimationView;

  private LoaderLottieBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progressAnimationView) {
    this.rootView = rootView;
    this.progressAnimationView = progressAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderLottieBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload neither attaches the view nor gives it parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the inflated ConstraintLayout rather than parent;
    // attachment, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.loader_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLottieBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // There is only one lookup, so whenever the throw below is reached, id is
    // R.id.progressAnimationView.
    missingId: {
      id = R.id.progressAnimationView;
      LottieAnimationView progressAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimationView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // child was found.
      return new LoaderLottieBinding((ConstraintLayout) rootView, progressAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
