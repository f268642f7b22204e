/*
 * Gives typed access to the four required views of the fragment_document_container layout, with a
 * LinearLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * checks documentContainer, mGovToolbar, stepIndicatorProgress and tvStepCount in that order and
 * throws, naming the first id it cannot find. A returned binding therefore holds all four views,
 * and it stores nothing but these final references.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentDocumentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout documentContainer;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final ProgressBar stepIndicatorProgress;

  @NonNull
  public final TextView tvStepCount;

  /**
   * The constructor takes the views as bind found them and does no checks of its own.
   */
  private FragmentDocumentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout documentContainer, @NonNull MGovToolbar mGovToolbar,
      @NonNull ProgressBar stepIndicatorProgress, @NonNull TextView tvStepCount) {
    this.rootView = rootView;
    this.documentContainer = documentContainer;
    this.mGovToolbar = mGovToolbar;
    this.stepIndicatorProgress = stepIndicatorProgress;
    this.tvStepCount = tvStepCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; it becomes the root's container
   * only when attachToParent is true, and then it must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentDocumentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any already inflated tree whose root is a LinearLayout; another root type fails
   * at the cast after all four lookups pass.
   */
  @NonNull
  public static FragmentDocumentContainerBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // If, for example, stepIndicatorProgress and tvStepCount are both absent, the exception names
    // stepIndicatorProgress, because the first failed lookup ends the block.
    missingId: {
      id = R.id.documentContainer;
      FrameLayout documentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.stepIndicatorProgress;
      ProgressBar stepIndicatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicatorProgress == null) {
        break missingId;
      }

      id = R.id.tvStepCount;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      return new FragmentDocumentContainerBinding((LinearLayout) rootView, documentContainer,
          mGovToolbar, stepIndicatorProgress, tvStepCount);
    }
    // getResourceName turns the stored id into its full resource name, so the message shows the
    // view's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
