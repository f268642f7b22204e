/*
 * Binds the fragment_other_docs layout, rooted in a RelativeLayout, to five final fields: a nested
 * button layout, an extended FAB, a refresh button, a RecyclerView and a progress bar. inflate
 * creates the tree without attaching it through the inflater, adds it to parent only when asked,
 * and calls bind. bind resolves the ids in a fixed order. It then returns a fully populated
 * object, or throws a NullPointerException naming the first id not found.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kz.fenvomex.mgov.R;

public final class FragmentOtherDocsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout digitalButtonsLayout;

  @NonNull
  public final ExtendedFloatingActionButton extendedFab;

  @NonNull
  public final MaterialButton ivRefresh;

  @NonNull
  public final RecyclerView otherDocsRv;

  @NonNull
  public final ProgressBar progressBarOtherDocuments;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private FragmentOtherDocsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout digitalButtonsLayout,
      @NonNull ExtendedFloatingActionButton extendedFab, @NonNull MaterialButton ivRefresh,
      @NonNull RecyclerView otherDocsRv, @NonNull ProgressBar progressBarOtherDocuments) {
    this.rootView = rootView;
    this.digitalButtonsLayout = digitalButtonsLayout;
    this.extendedFab = extendedFab;
    this.ivRefresh = ivRefresh;
    this.otherDocsRv = otherDocsRv;
    this.progressBarOtherDocuments = progressBarOtherDocuments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; adding getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs for its search
    // and its cast.
    View root = inflater.inflate(R.layout.fragment_other_docs, parent, false);
    // A true flag with a null parent fails on this call with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherDocsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.digitalButtonsLayout;
      RelativeLayout digitalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalButtonsLayout == null) {
        break missingId;
      }

      // Ids are looked up by their layout names, which here use underscores, while the fields use
      // camel case; the field name plays no part in the lookup.
      id = R.id.extended_fab;
      ExtendedFloatingActionButton extendedFab = ViewBindings.findChildViewById(rootView, id);
      if (extendedFab == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      MaterialButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.other_docs_rv;
      RecyclerView otherDocsRv = ViewBindings.findChildViewById(rootView, id);
      if (otherDocsRv == null) {
        break missingId;
      }

      id = R.id.progressBarOtherDocuments;
      ProgressBar progressBarOtherDocuments = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOtherDocuments == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentOtherDocsBinding((RelativeLayout) rootView, digitalButtonsLayout,
          extendedFab, ivRefresh, otherDocsRv, progressBarOtherDocuments);
    }
    // The exception names the first missing id in lookup order, as a full resource name such as
    // kz.fenvomex.mgov:id/extended_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
