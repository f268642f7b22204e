/*
 * Binds the fragment_suraqtar layout. bind finds a ProgressBar, the toolbar and a WebView by id in
 * that order and stores them with the LinearLayout root. inflate builds the tree and delegates to
 * bind, and instances exist only through these factories. An absent id makes bind throw
 * NullPointerException naming the first one missed.
 */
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
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentSuraqtarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final WebView suraqtarWebView;

  private FragmentSuraqtarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar horizontalProgress, @NonNull MGovToolbar mGovToolbar,
      @NonNull WebView suraqtarWebView) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.mGovToolbar = mGovToolbar;
    this.suraqtarWebView = suraqtarWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuraqtarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only shapes layout params, then attaches manually;
   * attachToParent true with a null parent would reach addView on null.
   */
  @NonNull
  public static FragmentSuraqtarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suraqtar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuraqtarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If horizontalProgress is found but mGovToolbar is not, id is R.id.mGovToolbar at the throw
    // and suraqtarWebView is never looked up.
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

      id = R.id.suraqtarWebView;
      WebView suraqtarWebView = ViewBindings.findChildViewById(rootView, id);
      if (suraqtarWebView == null) {
        break missingId;
      }

      return new FragmentSuraqtarBinding((LinearLayout) rootView, horizontalProgress, mGovToolbar,
          suraqtarWebView);
    }
    // The exception message carries the resource name, such as one ending ":id/suraqtarWebView",
    // rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
