/*
 * Holds an inflated layout with the same fields as CustomSearchBinding but inflated from a
 * different layout resource. Its ConstraintLayout root doubles as searchContainer, and it has a
 * required ImageView and TextView. Callers obtain an instance through inflate or bind. bind checks
 * searchIcon and then searchTitle and throws with the first missing id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomSearchBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchTitle;

  private CustomSearchBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchContainer, @NonNull ImageView searchIcon,
      @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from CustomSearchBinding's inflate. Passing parent with
    // attach set to false gives the root parent-based layout params and keeps the returned view
    // the new root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_search_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No lookup is needed because the container is the root. A root of another type fails on
      // this cast before either child is checked.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      return new CustomSearchBottomSheetBinding((ConstraintLayout) rootView, searchContainer,
          searchIcon, searchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
