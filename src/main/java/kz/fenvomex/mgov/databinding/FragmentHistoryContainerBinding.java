/*
 * Gives typed, non-null references to five views of the fragment_history_container layout, plus
 * its FrameLayout root. Both inflate methods end in bind, and callers can also pass an already
 * inflated root to bind directly. bind looks up each view by id in a fixed order. It builds the
 * binding only when every lookup succeeds; otherwise it throws an exception that names the first
 * id it could not find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ErrorView;

public final class FragmentHistoryContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorAuth;

  @NonNull
  public final FrameLayout historyContainer;

  @NonNull
  public final LinearLayout historyHostContainer;

  @NonNull
  public final LinearLayout historySelectorButton;

  @NonNull
  public final TextView historySelectorTitle;

  private FragmentHistoryContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorView errorAuth, @NonNull FrameLayout historyContainer,
      @NonNull LinearLayout historyHostContainer, @NonNull LinearLayout historySelectorButton,
      @NonNull TextView historySelectorTitle) {
    this.rootView = rootView;
    this.errorAuth = errorAuth;
    this.historyContainer = historyContainer;
    this.historyHostContainer = historyHostContainer;
    this.historySelectorButton = historySelectorButton;
    this.historySelectorTitle = historySelectorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked for attachment. The parent, if
    // given, only supplies layout parameters, and attaching is done by hand below. This way bind
    // always receives the inflated root rather than the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_history_container, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still holds
    // the id just tried, so the message names that view. Order decides which missing view is
    // reported: if both errorAuth and historySelectorTitle are absent, only errorAuth is named.
    missingId: {
      id = R.id.errorAuth;
      ErrorView errorAuth = ViewBindings.findChildViewById(rootView, id);
      if (errorAuth == null) {
        break missingId;
      }

      id = R.id.historyContainer;
      FrameLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.historyHostContainer;
      LinearLayout historyHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyHostContainer == null) {
        break missingId;
      }

      id = R.id.historySelectorButton;
      LinearLayout historySelectorButton = ViewBindings.findChildViewById(rootView, id);
      if (historySelectorButton == null) {
        break missingId;
      }

      id = R.id.historySelectorTitle;
      TextView historySelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (historySelectorTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The cast assumes the layout's root
      // is a FrameLayout and throws ClassCastException if it is not.
      return new FragmentHistoryContainerBinding((FrameLayout) rootView, errorAuth,
          historyContainer, historyHostContainer, historySelectorButton, historySelectorTitle);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "kz.fenvomex.mgov:id/errorAuth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
