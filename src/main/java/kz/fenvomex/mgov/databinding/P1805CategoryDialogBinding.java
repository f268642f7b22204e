/*
 * Binds a dialog layout whose root LinearLayout also serves as bottomSheet, and exposes a list, a
 * done TextView, a progress bar, an inner LinearLayout and a title. inflate passes the inflated
 * tree to bind. bind casts the root first, then resolves five child IDs in order and throws naming
 * the first one absent.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

/**
 * This class is a ViewBinding which represents binding layout for an Android layout or menu resource file.
 *
 * This class has a `getRoot()` method, which should be used to get the root view in inflated layout.
 */
public final class P1805CategoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view as rootView; bind takes it from the root itself rather than by ID lookup.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final TextView doneButtonCategory;

  @NonNull
  public final ProgressBar progress;

  /**
   * A child found by R.id.root, distinct from rootView and from getRoot(). In inflate, the local
   * named root is the whole inflated tree, not this field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleCategory;

  private P1805CategoryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull RecyclerView categoryRecycler,
      @NonNull TextView doneButtonCategory, @NonNull ProgressBar progress,
      @NonNull LinearLayout root, @NonNull TextView titleCategory) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.categoryRecycler = categoryRecycler;
    this.doneButtonCategory = doneButtonCategory;
    this.progress = progress;
    this.root = root;
    this.titleCategory = titleCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P1805CategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P1805CategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated LinearLayout that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.p1805_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P1805CategoryDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException at once. id is left unassigned here, which is sound because every break
      // follows a later assignment.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.category_recycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.doneButtonCategory;
      TextView doneButtonCategory = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonCategory == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title_category;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      // rootView and bottomSheet receive the same object, so both fields point at one view.
      return new P1805CategoryDialogBinding((LinearLayout) rootView, bottomSheet, categoryRecycler,
          doneButtonCategory, progress, root, titleCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
