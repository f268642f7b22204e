/*
 * Binds the fragment_smart_contract_pwa layout, whose root is a LinearLayout, to a ProgressBar and
 * a WebView. inflate builds the tree and passes its root to bind. bind finds both ids beneath that
 * root and constructs the binding only when both exist; otherwise it throws a NullPointerException
 * naming the missing id.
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

public final class FragmentSmartContractPwaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final WebView mainServiceWebView;

  private FragmentSmartContractPwaBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar horizontalProgress, @NonNull WebView mainServiceWebView) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.mainServiceWebView = mainServiceWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartContractPwaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartContractPwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below so that root stays the
    // LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_smart_contract_pwa, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartContractPwaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.horizontalProgress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.mainServiceWebView;
      WebView mainServiceWebView = ViewBindings.findChildViewById(rootView, id);
      if (mainServiceWebView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentSmartContractPwaBinding((LinearLayout) rootView, horizontalProgress,
          mainServiceWebView);
    }
    // For example, if mainServiceWebView is absent, the progress bar lookup succeeds, id holds
    // R.id.mainServiceWebView at the break, and the message ends in id/mainServiceWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
