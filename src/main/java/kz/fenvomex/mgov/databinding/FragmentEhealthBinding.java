/*
 * Binds the fragment_ehealth layout's root LinearLayout and its four child views (a WebView, a
 * UsualPlaceHolder, a ProgressBar and an MGovToolbar) to final fields. Both inflate overloads
 * inflate the layout detached and then call bind. bind finds the children in a fixed order and
 * throws a NullPointerException naming the first absent id.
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
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder;

public final class FragmentEhealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView eHealthWebView;

  @NonNull
  public final UsualPlaceHolder errorView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentEhealthBinding(@NonNull LinearLayout rootView, @NonNull WebView eHealthWebView,
      @NonNull UsualPlaceHolder errorView, @NonNull ProgressBar horizontalProgress,
      @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.eHealthWebView = eHealthWebView;
    this.errorView = errorView;
    this.horizontalProgress = horizontalProgress;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEhealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEhealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the next step, so the parent only supplies layout
    // attributes. If attachToParent is true, the parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_ehealth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEhealthBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    // Lookup order is eHealthWebView, errorView, horizontalProgress, then mGovToolbar. With
    // errorView and mGovToolbar both absent, id holds errorView when the block is left, so that is
    // the name reported.
    missingId: {
      id = R.id.eHealthWebView;
      WebView eHealthWebView = ViewBindings.findChildViewById(rootView, id);
      if (eHealthWebView == null) {
        break missingId;
      }

      id = R.id.errorView;
      UsualPlaceHolder errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout only after all four children are found; any other root
      // type throws ClassCastException here.
      return new FragmentEhealthBinding((LinearLayout) rootView, eHealthWebView, errorView,
          horizontalProgress, mGovToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
