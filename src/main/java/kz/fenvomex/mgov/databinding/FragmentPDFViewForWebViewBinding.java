/*
 * Binds the views of a RelativeLayout-rooted PDF screen to typed fields: a PDF viewer, a
 * LinearLayout toolbar with a title, back and share image buttons, a progress bar and a not-found
 * text. Both inflate methods inflate the layout and then delegate to bind. bind looks up each
 * child by id, in a fixed order, and builds the holder with final references, or throws naming the
 * first view it could not find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import kz.fenvomex.mgov.R;

public final class FragmentPDFViewForWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a barteksc PDFView. The field name starts with a capital letter because it matches the
   * view id R.id.PdfView used in bind.
   */
  @NonNull
  public final PDFView PdfView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivShareButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a LinearLayout, unlike the ConstraintLayout toolbar in the other PDF layouts, so
   * layout-specific params must match this type.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView txtDocumentNotFound;

  private FragmentPDFViewForWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PDFView PdfView, @NonNull ImageView ivBackButton, @NonNull ImageView ivShareButton,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout toolbar,
      @NonNull TextView tvToolbarTitle, @NonNull TextView txtDocumentNotFound) {
    this.rootView = rootView;
    this.PdfView = PdfView;
    this.ivBackButton = ivBackButton;
    this.ivShareButton = ivShareButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.txtDocumentNotFound = txtDocumentNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPDFViewForWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPDFViewForWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_p_d_f_view_for_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPDFViewForWebViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Checks stop at the first null. If PdfView is missing, it is the one reported, whatever else
    // is absent, because it is looked up first.
    missingId: {
      id = R.id.PdfView;
      PDFView PdfView = ViewBindings.findChildViewById(rootView, id);
      if (PdfView == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivShareButton;
      ImageView ivShareButton = ViewBindings.findChildViewById(rootView, id);
      if (ivShareButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtDocumentNotFound;
      TextView txtDocumentNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentNotFound == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. It throws ClassCastException if the root is not
      // a RelativeLayout.
      return new FragmentPDFViewForWebViewBinding((RelativeLayout) rootView, PdfView, ivBackButton,
          ivShareButton, progressBar, toolbar, tvToolbarTitle, txtDocumentNotFound);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
