/*
 * Binds the header_storage layout, rooted at a LinearLayout, to a ProgressBar and two TextView
 * fields. Either inflate overload leads to bind. bind finds memoryIndicatorProgress,
 * totalMemoryText and usedMemoryText in that order and returns a binding only when all three
 * exist.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class HeaderStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the ProgressBar reference is held. Nothing in this class sets its range or progress.
   */
  @NonNull
  public final ProgressBar memoryIndicatorProgress;

  @NonNull
  public final TextView totalMemoryText;

  @NonNull
  public final TextView usedMemoryText;

  private HeaderStorageBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar memoryIndicatorProgress, @NonNull TextView totalMemoryText,
      @NonNull TextView usedMemoryText) {
    this.rootView = rootView;
    this.memoryIndicatorProgress = memoryIndicatorProgress;
    this.totalMemoryText = totalMemoryText;
    this.usedMemoryText = usedMemoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the addView call
    // adds it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.header_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStorageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.memoryIndicatorProgress;
      ProgressBar memoryIndicatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (memoryIndicatorProgress == null) {
        break missingId;
      }

      id = R.id.totalMemoryText;
      TextView totalMemoryText = ViewBindings.findChildViewById(rootView, id);
      if (totalMemoryText == null) {
        break missingId;
      }

      id = R.id.usedMemoryText;
      TextView usedMemoryText = ViewBindings.findChildViewById(rootView, id);
      if (usedMemoryText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if header_storage's root is not a LinearLayout,
      // after all three child lookups have succeeded.
      return new HeaderStorageBinding((LinearLayout) rootView, memoryIndicatorProgress,
          totalMemoryText, usedMemoryText);
    }
    // For example, if usedMemoryText is absent, id equals R.id.usedMemoryText here and the
    // exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
