/*
 * Binds the fragment_calculator layout to three typed views: a WebView, an error placeholder and a
 * horizontal progress bar, all under a LinearLayout root. inflate creates the tree, optionally
 * attaches it to a parent, and delegates to bind. bind requires all three ids and throws a
 * NullPointerException naming the first one it cannot find. Showing, hiding or loading these views
 * is left to callers.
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
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder;

public final class FragmentCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView calculatorWebView;

  /**
   * Typed as the project's UsualPlaceHolder, so the view found under errorView must be that class
   * or a subclass of it.
   */
  @NonNull
  public final UsualPlaceHolder errorView;

  @NonNull
  public final ProgressBar horizontalProgressCalc;

  private FragmentCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull WebView calculatorWebView, @NonNull UsualPlaceHolder errorView,
      @NonNull ProgressBar horizontalProgressCalc) {
    this.rootView = rootView;
    this.calculatorWebView = calculatorWebView;
    this.errorView = errorView;
    this.horizontalProgressCalc = horizontalProgressCalc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A true attachToParent with a null parent throws
    // a NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the id that was not found. For example, if calculatorWebView exists but
    // errorView does not, the message names errorView.
    missingId: {
      id = R.id.calculatorWebView;
      WebView calculatorWebView = ViewBindings.findChildViewById(rootView, id);
      if (calculatorWebView == null) {
        break missingId;
      }

      id = R.id.errorView;
      UsualPlaceHolder errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.horizontalProgressCalc;
      ProgressBar horizontalProgressCalc = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressCalc == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three views are found, and it fails with a
      // ClassCastException if the layout root has another type.
      return new FragmentCalculatorBinding((LinearLayout) rootView, calculatorWebView, errorView,
          horizontalProgressCalc);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
