/*
 * Binds custom_my_docs_item_view, a CardView item holding a share ImageButton, a preview
 * ImageView, a title TextView and a ButtonView named openAccess. bind resolves the four children
 * by id and then reuses the root for the root field, so rootView and root refer to the same
 * CardView. inflate creates the tree and passes its root to bind, attaching it to a parent only on
 * request.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class CustomMyDocsItemViewBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public root field after bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivDocumentPreview;

  @NonNull
  public final TextView myDocTitle;

  /**
   * Typed as ButtonView; findChildViewById returns a generically typed result, so a different view
   * class under this id throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ButtonView openAccess;

  /**
   * Not looked up by id but taken from the root itself, because findChildViewById searches only
   * the root's descendants.
   */
  @NonNull
  public final CardView root;

  private CustomMyDocsItemViewBinding(@NonNull CardView rootView, @NonNull ImageButton ibShare,
      @NonNull ImageView ivDocumentPreview, @NonNull TextView myDocTitle,
      @NonNull ButtonView openAccess, @NonNull CardView root) {
    this.rootView = rootView;
    this.ibShare = ibShare;
    this.ivDocumentPreview = ivDocumentPreview;
    this.myDocTitle = myDocTitle;
    this.openAccess = openAccess;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMyDocsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMyDocsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card itself, since attachment is never delegated to the inflater.
    View root = inflater.inflate(R.layout.custom_my_docs_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMyDocsItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.ibShare;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ivDocumentPreview;
      ImageView ivDocumentPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentPreview == null) {
        break missingId;
      }

      id = R.id.myDocTitle;
      TextView myDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (myDocTitle == null) {
        break missingId;
      }

      id = R.id.openAccess;
      ButtonView openAccess = ViewBindings.findChildViewById(rootView, id);
      if (openAccess == null) {
        break missingId;
      }

      // This cast and the constructor argument below both cast the same rootView, so the two
      // fields share one object.
      CardView root = (CardView) rootView;

      return new CustomMyDocsItemViewBinding((CardView) rootView, ibShare, ivDocumentPreview,
          myDocTitle, openAccess, root);
    }
    // Four lookups precede this; e.g. a layout lacking only openAccess reaches here with id equal
    // to R.id.openAccess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
