/*
 * Binds the fragment_p1818_base_selector layout, rooted in a ConstraintLayout, to four final view
 * fields: a back icon, a RecyclerView, a title text and a nested toolbar layout. inflate creates
 * the tree, attaches it to parent only on request, and passes it to bind. bind resolves the four
 * ids in order and stops at the first one missing, throwing a NullPointerException that names it.
 * Only a complete set reaches the private constructor.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentP1818BaseSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIconP1818Selector;

  @NonNull
  public final RecyclerView recyclerViewP1818Selector;

  @NonNull
  public final AppCompatTextView titleP1818SelectorTitle;

  @NonNull
  public final ConstraintLayout toolbarP1818Selector;

  /**
   * Called only by bind, after each view has passed its null check.
   */
  private FragmentP1818BaseSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIconP1818Selector,
      @NonNull RecyclerView recyclerViewP1818Selector,
      @NonNull AppCompatTextView titleP1818SelectorTitle,
      @NonNull ConstraintLayout toolbarP1818Selector) {
    this.rootView = rootView;
    this.backIconP1818Selector = backIconP1818Selector;
    this.recyclerViewP1818Selector = recyclerViewP1818Selector;
    this.titleP1818SelectorTitle = titleP1818SelectorTitle;
    this.toolbarP1818Selector = toolbarP1818Selector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP1818BaseSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP1818BaseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the result as the layout root, which is the view bind searches and
    // casts.
    View root = inflater.inflate(R.layout.fragment_p1818_base_selector, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP1818BaseSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backIconP1818Selector;
      AppCompatImageView backIconP1818Selector = ViewBindings.findChildViewById(rootView, id);
      if (backIconP1818Selector == null) {
        break missingId;
      }

      id = R.id.recyclerViewP1818Selector;
      RecyclerView recyclerViewP1818Selector = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewP1818Selector == null) {
        break missingId;
      }

      id = R.id.titleP1818SelectorTitle;
      AppCompatTextView titleP1818SelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleP1818SelectorTitle == null) {
        break missingId;
      }

      id = R.id.toolbarP1818Selector;
      // The nested toolbar is also a ConstraintLayout; it is found by its own id beneath the root
      // and is not the root itself.
      ConstraintLayout toolbarP1818Selector = ViewBindings.findChildViewById(rootView, id);
      if (toolbarP1818Selector == null) {
        break missingId;
      }

      // Casting needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentP1818BaseSelectorBinding((ConstraintLayout) rootView,
          backIconP1818Selector, recyclerViewP1818Selector, titleP1818SelectorTitle,
          toolbarP1818Selector);
    }
    // Reports the first missing id as a full resource name, such as
    // kz.fenvomex.mgov:id/toolbarP1818Selector when only the toolbar lacks its id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
