/*
 * Gives typed access to the two required views of the fragment_document_view layout, whose root is
 * a LinearLayout. inflate passes the freshly inflated root to bind, which looks up
 * horizontalProgress and then mGovToolbar. bind throws, naming the first missing id, so a returned
 * binding never holds null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentDocumentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentDocumentViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar horizontalProgress, @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the returned root is this layout's; when attachToParent
   * is true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentDocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LinearLayout cast runs only after both lookups succeed, so a wrong root type raises
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static FragmentDocumentViewBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // If both views are absent, the message names horizontalProgress, since it is looked up first.
    missingId: {
      id = R.id.horizontalProgress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      return new FragmentDocumentViewBinding((LinearLayout) rootView, horizontalProgress,
          mGovToolbar);
    }
    // This is reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
