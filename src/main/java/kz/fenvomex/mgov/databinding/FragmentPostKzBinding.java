package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

/**
 * A view binding class for the layout res/layout/fragment_post_kz.xml.
 * This class holds references to all views with IDs inside the corresponding layout
 * file, enabling direct access to these views from code.
 * <p>
 * Use the inflate static method to instantiate this class with its root View.
 */
public final class FragmentPostKzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final WebView postKzWebView;

  private FragmentPostKzBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar horizontalProgress, @NonNull WebView postKzWebView) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.postKzWebView = postKzWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostKzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostKzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters. Attaching is left to the step below so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_post_kz, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostKzBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.horizontalProgress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.postKzWebView;
      WebView postKzWebView = ViewBindings.findChildViewById(rootView, id);
      if (postKzWebView == null) {
        break missingId;
      }

      // Both children were found first. A root that is not a LinearLayout then fails with
      // ClassCastException.
      return new FragmentPostKzBinding((LinearLayout) rootView, horizontalProgress, postKzWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
