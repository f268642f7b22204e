/*
 * Gives typed access to the three required views of the fragment_document_category_list layout,
 * whose root is a LinearLayout. inflate inflates the layout and passes the root to bind, and bind
 * can also be called directly on an existing tree. bind stops with an exception naming the first
 * id it cannot find, so a returned binding never contains null.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

/**
 * Only bind can build an instance, because the constructor is private.
 */
public final class FragmentDocumentCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout srlDocumentsType;

  private FragmentDocumentCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar searchToolbar, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout srlDocumentsType) {
    this.rootView = rootView;
    this.searchToolbar = searchToolbar;
    this.searchView = searchView;
    this.srlDocumentsType = srlDocumentsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so the returned root is the layout's own root;
   * attachToParent true therefore needs a non-null parent for the addView call.
   */
  @NonNull
  public static FragmentDocumentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the cast runs after the lookups and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static FragmentDocumentCategoryListBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in the order searchToolbar, searchView, srlDocumentsType; if the last two are
    // both missing, the message names searchView.
    missingId: {
      id = R.id.searchToolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.srlDocumentsType;
      SwipeRefreshLayout srlDocumentsType = ViewBindings.findChildViewById(rootView, id);
      if (srlDocumentsType == null) {
        break missingId;
      }

      return new FragmentDocumentCategoryListBinding((LinearLayout) rootView, searchToolbar,
          searchView, srlDocumentsType);
    }
    // This is reached only by a break, with id still holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
