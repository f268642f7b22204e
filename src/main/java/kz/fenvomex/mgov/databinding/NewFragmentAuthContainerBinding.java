/*
 * Wraps an inflated layout with a ConstraintLayout root and exposes a ButtonView, two ImageViews
 * and a TextView as public fields. inflate builds the tree and passes it to bind. bind resolves
 * the four IDs in order and throws naming the first one absent; otherwise it returns a new
 * binding.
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
import kz.fenvomex.mgov.common.widgets.ButtonView;

/**
 * This class is a ViewBinding which represents binding layout for an Android layout or menu resource file.
 *
 * This class has a `getRoot()` method, which should be used to get the root view in inflated layout.
 */
public final class NewFragmentAuthContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView continueButton;

  @NonNull
  public final ImageView exitButton;

  /**
   * exitButton and this field are both ImageViews, so only the constructor's argument order
   * decides which view each one holds.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView textView13;

  private NewFragmentAuthContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView continueButton, @NonNull ImageView exitButton,
      @NonNull ImageView imageView10, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.exitButton = exitButton;
    this.imageView10 = imageView10;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentAuthContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentAuthContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.new_fragment_auth_container, parent, false);
    if (attachToParent) {
      // A non-null parent is required here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentAuthContainerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    missingId: {
      id = R.id.continueButton;
      ButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four children are found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new NewFragmentAuthContainerBinding((ConstraintLayout) rootView, continueButton,
          exitButton, imageView10, textView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
