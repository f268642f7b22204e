/*
 * Wraps the EDS identification layout, whose root is itself a WebView. Both inflate overloads end
 * in bind, which casts the root and stores it twice: as rootView for getRoot and as the public
 * webView field.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.fenvomex.mgov.R;

public final class FragmentEdsIdentificationBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private FragmentEdsIdentificationBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEdsIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEdsIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_eds_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEdsIdentificationBinding bind(@NonNull View rootView) {
    // The explicit check gives a message naming the argument. A non-null root that is not a
    // WebView fails on the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup occurs because the only bound view is the root itself.
    WebView webView = (WebView) rootView;

    return new FragmentEdsIdentificationBinding((WebView) rootView, webView);
  }
}
