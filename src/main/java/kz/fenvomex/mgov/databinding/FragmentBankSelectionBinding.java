/*
 * Inflates or adopts the fragment_bank_selection layout and holds typed references to its five
 * named views under a LinearLayout root: a RecyclerView, an MGovToolbar, a content LinearLayout, a
 * ProgressBar and an AndroidX SearchView. Both inflate overloads end in bind, which finds every
 * view by id before building the object, so all fields are non-null once a binding exists. The
 * first id that is not found stops the lookups and is named in a NullPointerException.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentBankSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankSelectionRecyclerView;

  @NonNull
  public final MGovToolbar bankSelectionToolbar;

  @NonNull
  public final LinearLayout fragmentBankSelectionContent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the AndroidX appcompat SearchView, so the view under the searchView id must be of
   * that class; a platform android.widget.SearchView fails the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentBankSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bankSelectionRecyclerView,
      @NonNull MGovToolbar bankSelectionToolbar,
      @NonNull LinearLayout fragmentBankSelectionContent, @NonNull ProgressBar progressBar,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.bankSelectionRecyclerView = bankSelectionRecyclerView;
    this.bankSelectionToolbar = bankSelectionToolbar;
    this.fragmentBankSelectionContent = fragmentBankSelectionContent;
    this.progressBar = progressBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_bank_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to that view's id. For example, if progress_bar
    // is absent, searchView is never looked up and the message names progress_bar.
    missingId: {
      id = R.id.bank_selection_recycler_view;
      RecyclerView bankSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankSelectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.bank_selection_toolbar;
      MGovToolbar bankSelectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bankSelectionToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_bank_selection_content;
      LinearLayout fragmentBankSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBankSelectionContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout.
      return new FragmentBankSelectionBinding((LinearLayout) rootView, bankSelectionRecyclerView,
          bankSelectionToolbar, fragmentBankSelectionContent, progressBar, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
