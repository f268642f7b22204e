/*
 * Binds the add-new-card layout, a LinearLayout root holding a WebView, a ProgressBar and an
 * MGovToolbar, to final fields. inflate creates the tree and delegates to bind, which resolves the
 * three ids in order and only then builds the binding. The binding itself loads nothing into the
 * WebView and sets up none of the views.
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

public final class FragmentAddNewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed directly, so the caller configures it and loads its content; the binding only keeps
   * the reference.
   */
  @NonNull
  public final WebView addCardWebView;

  @NonNull
  public final ProgressBar horizontalProgressNewCard;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentAddNewCardBinding(@NonNull LinearLayout rootView, @NonNull WebView addCardWebView,
      @NonNull ProgressBar horizontalProgressNewCard, @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.addCardWebView = addCardWebView;
    this.horizontalProgressNewCard = horizontalProgressNewCard;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. Attachment follows and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in the order addCardWebView, horizontalProgressNewCard, mGovToolbar. If only the
    // toolbar is missing, id ends as R.id.mGovToolbar and the message names it.
    missingId: {
      id = R.id.addCardWebView;
      WebView addCardWebView = ViewBindings.findChildViewById(rootView, id);
      if (addCardWebView == null) {
        break missingId;
      }

      id = R.id.horizontalProgressNewCard;
      ProgressBar horizontalProgressNewCard = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressNewCard == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after all three children
      // were found.
      return new FragmentAddNewCardBinding((LinearLayout) rootView, addCardWebView,
          horizontalProgressNewCard, mGovToolbar);
    }
    // The message is built only on the break path; a full match returns before reaching here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
