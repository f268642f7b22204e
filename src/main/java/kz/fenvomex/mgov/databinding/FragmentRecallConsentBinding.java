/*
 * Holds typed references to the toolbar and RecyclerView of the fragment_recall_consent layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, and bind can also take a view
 * tree inflated elsewhere; either way each child is looked up once, so later code reads fields
 * instead of searching the tree.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentRecallConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovToolbar consentToolbar;

  @NonNull
  public final RecyclerView rvConsents;

  private FragmentRecallConsentBinding(@NonNull LinearLayout rootView,
      @NonNull MGovToolbar consentToolbar, @NonNull RecyclerView rvConsents) {
    this.rootView = rootView;
    this.consentToolbar = consentToolbar;
    this.rvConsents = rvConsents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecallConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecallConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters; attaching
    // happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_recall_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecallConsentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first missing view; a layout
    // with the toolbar but no rvConsents yields a message naming rvConsents.
    missingId: {
      id = R.id.consentToolbar;
      MGovToolbar consentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (consentToolbar == null) {
        break missingId;
      }

      id = R.id.rvConsents;
      RecyclerView rvConsents = ViewBindings.findChildViewById(rootView, id);
      if (rvConsents == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentRecallConsentBinding((LinearLayout) rootView, consentToolbar, rvConsents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
