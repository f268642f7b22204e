/*
 * Holds the LinearLayout root of the fragment_mobile_id_pwa layout together with its
 * horizontalProgress bar and webView, both of which must be present. inflate creates the tree and
 * hands it to bind, which resolves the two ids in order and throws a NullPointerException naming
 * whichever id it could not find first.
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

public final class FragmentMobileIdPwaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final WebView webView;

  private FragmentMobileIdPwaBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar horizontalProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileIdPwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileIdPwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mobile_id_pwa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileIdPwaBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted lookup, so if horizontalProgress is found but webView is not,
    // the message below names webView.
    missingId: {
      id = R.id.horizontalProgress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentMobileIdPwaBinding((LinearLayout) rootView, horizontalProgress, webView);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
