/*
 * Holds typed references to the fragment_covid layout: a WebView, a horizontal ProgressBar and an
 * MGovToolbar under a LinearLayout root. Both inflate overloads inflate the layout unattached and
 * pass it to bind. bind checks the three children in order and throws a NullPointerException
 * naming the first absent id, so callers never get a partly filled binding.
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

public final class FragmentCovidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView covidWebView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentCovidBinding(@NonNull LinearLayout rootView, @NonNull WebView covidWebView,
      @NonNull ProgressBar horizontalProgress, @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.covidWebView = covidWebView;
    this.horizontalProgress = horizontalProgress;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCovidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params; the view joins it through addView, and only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_covid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCovidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked as covidWebView, horizontalProgress, then mGovToolbar. For example, a
    // layout missing the toolbar passes the first two checks and leaves id at R.id.mGovToolbar for
    // the message.
    missingId: {
      id = R.id.covidWebView;
      WebView covidWebView = ViewBindings.findChildViewById(rootView, id);
      if (covidWebView == null) {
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

      // The root is cast to LinearLayout only here, after the three lookups have succeeded;
      // another root type throws a ClassCastException.
      return new FragmentCovidBinding((LinearLayout) rootView, covidWebView, horizontalProgress,
          mGovToolbar);
    }
    // The numeric id that broke the block is turned into its resource name, so the message shows
    // the view's name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
