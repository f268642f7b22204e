/*
 * Wraps the empty_view layout: a FrameLayout root with one TextView inside. bind checks that the
 * text view exists, then stores the root twice: once as the private root and once as the public
 * emptyView field.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  /**
   * Refers to the root itself, so acting on it affects the whole inflated layout, just as getRoot
   * would.
   */
  @NonNull
  public final FrameLayout emptyView;

  private EmptyViewBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyTextView,
      @NonNull FrameLayout emptyView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies LayoutParams for the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // No lookup is needed here: the root is cast directly, and a root that is not a FrameLayout
      // throws ClassCastException.
      FrameLayout emptyView = (FrameLayout) rootView;

      return new EmptyViewBinding((FrameLayout) rootView, emptyTextView, emptyView);
    }
    // Only emptyTextView can fail, so at this point id is always R.id.emptyTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
