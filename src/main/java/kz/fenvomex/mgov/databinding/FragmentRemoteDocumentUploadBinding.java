/*
 * Binds the fragment_remote_document_upload layout, whose ConstraintLayout root contains an
 * add-document ButtonView and three TextView fields. inflate builds the tree and passes it to
 * bind; bind checks each child in declaration order and builds the binding only once all four are
 * found, so the public fields are never null on a returned instance.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class FragmentRemoteDocumentUploadBinding implements ViewBinding {
  /**
   * getRoot returns this view, the top of the inflated layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView buttonAddDocument;

  @NonNull
  public final TextView documentFileName;

  @NonNull
  public final TextView documentSubTypeName;

  @NonNull
  public final TextView documentTypeName;

  private FragmentRemoteDocumentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView buttonAddDocument, @NonNull TextView documentFileName,
      @NonNull TextView documentSubTypeName, @NonNull TextView documentTypeName) {
    this.rootView = rootView;
    this.buttonAddDocument = buttonAddDocument;
    this.documentFileName = documentFileName;
    this.documentSubTypeName = documentSubTypeName;
    this.documentTypeName = documentTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout parameters for the root; attaching is
    // then left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_remote_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteDocumentUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id just before its search, so the first failed search leaves id
    // pointing at that view; with documentFileName missing, the message names documentFileName
    // even if later views are missing too.
    missingId: {
      id = R.id.buttonAddDocument;
      ButtonView buttonAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDocument == null) {
        break missingId;
      }

      id = R.id.documentFileName;
      TextView documentFileName = ViewBindings.findChildViewById(rootView, id);
      if (documentFileName == null) {
        break missingId;
      }

      id = R.id.documentSubTypeName;
      TextView documentSubTypeName = ViewBindings.findChildViewById(rootView, id);
      if (documentSubTypeName == null) {
        break missingId;
      }

      id = R.id.documentTypeName;
      TextView documentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeName == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout.
      return new FragmentRemoteDocumentUploadBinding((ConstraintLayout) rootView, buttonAddDocument,
          documentFileName, documentSubTypeName, documentTypeName);
    }
    // The resource name, not the integer ID, goes into the message so a failure reads as a view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
