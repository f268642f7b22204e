/*
 * Gives typed access to the nine child views of the view_p7001_added_wagons layout, whose root is
 * a CardView. Both inflate methods end in bind, and callers holding an already-inflated root can
 * call bind directly. bind looks up every child by id and calls the private constructor only after
 * all lookups succeed. A binding is therefore never built with a missing child, since bind throws
 * instead. All fields are final and set once, so the binding mirrors the view tree it was built
 * from.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class ViewP7001AddedWagonsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView viewP7001AddedWagonsCategory;

  @NonNull
  public final TextView viewP7001AddedWagonsCategoryTitle;

  @NonNull
  public final TextView viewP7001AddedWagonsFactoryNumber;

  @NonNull
  public final TextView viewP7001AddedWagonsFactoryNumberTitle;

  @NonNull
  public final ImageView viewP7001AddedWagonsImage;

  @NonNull
  public final TextView viewP7001AddedWagonsInventoryNumber;

  @NonNull
  public final TextView viewP7001AddedWagonsInventoryNumberTitle;

  /**
   * Uses the project's own ButtonView type, not a platform Button; the generic lookup in bind
   * assigns it directly, so the view under this id must be a ButtonView or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ButtonView viewP7001AddedWagonsRemove;

  @NonNull
  public final TextView viewP7001AddedWagonsType;

  private ViewP7001AddedWagonsBinding(@NonNull CardView rootView,
      @NonNull TextView viewP7001AddedWagonsCategory,
      @NonNull TextView viewP7001AddedWagonsCategoryTitle,
      @NonNull TextView viewP7001AddedWagonsFactoryNumber,
      @NonNull TextView viewP7001AddedWagonsFactoryNumberTitle,
      @NonNull ImageView viewP7001AddedWagonsImage,
      @NonNull TextView viewP7001AddedWagonsInventoryNumber,
      @NonNull TextView viewP7001AddedWagonsInventoryNumberTitle,
      @NonNull ButtonView viewP7001AddedWagonsRemove,
      @NonNull TextView viewP7001AddedWagonsType) {
    this.rootView = rootView;
    this.viewP7001AddedWagonsCategory = viewP7001AddedWagonsCategory;
    this.viewP7001AddedWagonsCategoryTitle = viewP7001AddedWagonsCategoryTitle;
    this.viewP7001AddedWagonsFactoryNumber = viewP7001AddedWagonsFactoryNumber;
    this.viewP7001AddedWagonsFactoryNumberTitle = viewP7001AddedWagonsFactoryNumberTitle;
    this.viewP7001AddedWagonsImage = viewP7001AddedWagonsImage;
    this.viewP7001AddedWagonsInventoryNumber = viewP7001AddedWagonsInventoryNumber;
    this.viewP7001AddedWagonsInventoryNumberTitle = viewP7001AddedWagonsInventoryNumberTitle;
    this.viewP7001AddedWagonsRemove = viewP7001AddedWagonsRemove;
    this.viewP7001AddedWagonsType = viewP7001AddedWagonsType;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers get the card without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have nothing to resolve against and nothing
   * is attached.
   */
  @NonNull
  public static ViewP7001AddedWagonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ViewP7001AddedWagonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than the parent, which
    // bind needs; parent is used here only to produce layout params.
    View root = inflater.inflate(R.layout.view_p7001_added_wagons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a CardView and each id must resolve to a view of its
   * field's type. Lookups run in field order, so when several ids are absent the error names the
   * first: with both category and type missing, it reports category.
   */
  @NonNull
  public static ViewP7001AddedWagonsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.view_p7001_added_wagons_category;
      TextView viewP7001AddedWagonsCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedWagonsCategory == null) {
        break missingId;
      }

      id = R.id.view_p7001_added_wagons_category_title;
      TextView viewP7001AddedWagonsCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedWagonsCategoryTitle == null) {
        break missingId;
      }

      id = R.id.view_p7001_added_wagons_factory_number;
      TextView viewP7001AddedWagonsFactoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedWagonsFactoryNumber == null) {
        break missingId;
      }

      id = R.id.view_p7001_added_wagons_factory_number_title;
      TextView viewP7001AddedWagonsFactoryNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedWagonsFactoryNumberTitle == null) {
        break missingId;
      }

      id = R.id.view_p7001_added_wagons_image;
      ImageView viewP7001AddedWagonsImage = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedWagonsImage == null) {
        break missingId;
      }

      id = R.id.view_p7001_added_wagons_inventory_number;
      TextView viewP7001AddedWagonsInventoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedWagonsInventoryNumber == null) {
        break missingId;
      }

      id = R.id.view_p7001_added_wagons_inventory_number_title;
      TextView viewP7001AddedWagonsInventoryNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedWagonsInventoryNumberTitle == null) {
        break missingId;
      }

      id = R.id.view_p7001_added_wagons_remove;
      ButtonView viewP7001AddedWagonsRemove = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedWagonsRemove == null) {
        break missingId;
      }

      id = R.id.view_p7001_added_wagons_type;
      TextView viewP7001AddedWagonsType = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedWagonsType == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ViewP7001AddedWagonsBinding((CardView) rootView, viewP7001AddedWagonsCategory,
          viewP7001AddedWagonsCategoryTitle, viewP7001AddedWagonsFactoryNumber,
          viewP7001AddedWagonsFactoryNumberTitle, viewP7001AddedWagonsImage,
          viewP7001AddedWagonsInventoryNumber, viewP7001AddedWagonsInventoryNumberTitle,
          viewP7001AddedWagonsRemove, viewP7001AddedWagonsType);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, so the
    // message names, for example, view_p7001_added_wagons_type rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
