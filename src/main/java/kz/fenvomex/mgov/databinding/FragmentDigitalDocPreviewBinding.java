/*
 * Binds the document-preview layout, whose root is a ConstraintLayout, to nine typed child views,
 * including a PDFView and a toolbar ConstraintLayout. inflate creates the view tree and bind
 * resolves each child by id in declaration order. Every field is required, so a layout without any
 * one of them cannot produce a binding.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import kz.fenvomex.mgov.R;

public final class FragmentDigitalDocPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final LinearLayout bvOpenAccess;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivBackButton;

  /**
   * Holds a PDFView, not an ImageView, despite the iv prefix; bind looks it up as PDFView.
   */
  @NonNull
  public final PDFView ivDocumentPreview;

  @NonNull
  public final ImageView ivOptionsButton;

  /**
   * A ConstraintLayout found by id under the root, distinct from the root ConstraintLayout that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null.
   */
  private FragmentDigitalDocPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actions, @NonNull LinearLayout bvOpenAccess,
      @NonNull ImageButton ibShare, @NonNull ImageView ivBackButton,
      @NonNull PDFView ivDocumentPreview, @NonNull ImageView ivOptionsButton,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvNoData,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.actions = actions;
    this.bvOpenAccess = bvOpenAccess;
    this.ibShare = ibShare;
    this.ivBackButton = ivBackButton;
    this.ivDocumentPreview = ivDocumentPreview;
    this.ivOptionsButton = ivOptionsButton;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalDocPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalDocPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches via addView below rather than through inflate, so the returned view is always the
    // layout root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_digital_doc_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalDocPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw after this block; id then names the view
    // that was missing.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.bvOpenAccess;
      LinearLayout bvOpenAccess = ViewBindings.findChildViewById(rootView, id);
      if (bvOpenAccess == null) {
        break missingId;
      }

      id = R.id.ibShare;
      // findChildViewById returns a generic type, so a view with this id that is not an
      // ImageButton fails with ClassCastException here rather than breaking out.
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivDocumentPreview;
      PDFView ivDocumentPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentPreview == null) {
        break missingId;
      }

      id = R.id.ivOptionsButton;
      ImageView ivOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and fails with ClassCastException if the layout root
      // is another type.
      return new FragmentDigitalDocPreviewBinding((ConstraintLayout) rootView, actions,
          bvOpenAccess, ibShare, ivBackButton, ivDocumentPreview, ivOptionsButton, toolbar,
          tvNoData, tvToolbarTitle);
    }
    // Reports the missing view by its resource name, not its numeric id, and uses
    // NullPointerException for every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
