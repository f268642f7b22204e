/*
 * Wraps the fragment_budget_classification_selection layout and exposes its LinearLayout root, a
 * RecyclerView, an MGovToolbar and a SearchView as fields. inflate hands the new tree to bind.
 * bind finds the three children in the order recycler view, toolbar, search view, stops at the
 * first one missing and throws a NullPointerException with that ID's resource name. Otherwise it
 * returns a binding whose fields are all non-null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentBudgetClassificationSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView budgetClassificationRecyclerView;

  @NonNull
  public final MGovToolbar budgetClassificationToolbar;

  /**
   * This is the androidx.appcompat SearchView, so code that uses this field must work with that
   * class, not android.widget.SearchView.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentBudgetClassificationSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView budgetClassificationRecyclerView,
      @NonNull MGovToolbar budgetClassificationToolbar, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.budgetClassificationRecyclerView = budgetClassificationRecyclerView;
    this.budgetClassificationToolbar = budgetClassificationToolbar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBudgetClassificationSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBudgetClassificationSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens through addView below, and a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_budget_classification_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBudgetClassificationSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.budget_classification_recycler_view;
      RecyclerView budgetClassificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (budgetClassificationRecyclerView == null) {
        break missingId;
      }

      id = R.id.budget_classification_toolbar;
      // MGovToolbar is the project's own widget class; if the view with this ID has another class,
      // the assignment throws ClassCastException.
      MGovToolbar budgetClassificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (budgetClassificationToolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The ID is camel case (searchView), unlike the snake-case IDs above, so the layout must
      // declare exactly this name.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentBudgetClassificationSelectionBinding((LinearLayout) rootView,
          budgetClassificationRecyclerView, budgetClassificationToolbar, searchView);
    }
    // For example, if the recycler view is missing, id still holds
    // R.id.budget_classification_recycler_view and the message ends with
    // kz.fenvomex.mgov:id/budget_classification_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
