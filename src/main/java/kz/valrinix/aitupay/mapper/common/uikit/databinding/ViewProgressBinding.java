/*
 * Binds the view_progress layout, exposing a ProgressBar and a title TextView. Unlike bindings
 * with an attach flag, inflate always adds the layout content into the given parent and then binds
 * the parent itself. As a result, getRoot returns the caller's ViewGroup rather than a view
 * created here.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.common.uikit.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTitle;

  private ViewProgressBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressTitle = progressTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails fast with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content at once. Calling
    // inflate again on the same parent adds another copy.
    inflater.inflate(R.layout.view_progress, parent);
    // The parent, not the inflated content, becomes the binding root, so ids are searched for
    // under the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container type passed to inflate or
      // bind is accepted.
      return new ViewProgressBinding(rootView, progressBar, progressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
