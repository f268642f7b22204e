/*
 * Binds the views of a RelativeLayout-rooted screen to typed fields: a PDF viewer, a toolbar with
 * a title, back and options image buttons, a share button, a progress bar and a not-found text.
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up each child by id and builds the
 * holder, or throws if any is absent. The fields are final, so the references fixed at bind time
 * never change afterwards.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import kz.fenvomex.mgov.R;

public final class FragmentPDFViewDigitalDocsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It holds a RelativeLayout because bind casts the
   * supplied root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actions;

  /**
   * Typed as a LinearLayout, so code using it can only treat it as a container, not as an image
   * view.
   */
  @NonNull
  public final LinearLayout imgQRDocument;

  @NonNull
  public final ImageButton imgShareBtn;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivOptionsButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView txtDocumentNotFound;

  /**
   * Holds the PDFView from the barteksc pdfviewer library, not an Android WebView.
   */
  @NonNull
  public final PDFView webViewForPDFDocument;

  private FragmentPDFViewDigitalDocsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actions, @NonNull LinearLayout imgQRDocument,
      @NonNull ImageButton imgShareBtn, @NonNull ImageView ivBackButton,
      @NonNull ImageView ivOptionsButton, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvToolbarTitle,
      @NonNull TextView txtDocumentNotFound, @NonNull PDFView webViewForPDFDocument) {
    this.rootView = rootView;
    this.actions = actions;
    this.imgQRDocument = imgQRDocument;
    this.imgShareBtn = imgShareBtn;
    this.ivBackButton = ivBackButton;
    this.ivOptionsButton = ivOptionsButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.txtDocumentNotFound = txtDocumentNotFound;
    this.webViewForPDFDocument = webViewForPDFDocument;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPDFViewDigitalDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPDFViewDigitalDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and attaches with addView below instead; the parent, when
    // given, is still used to build the root's layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_p_d_f_view_digital_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPDFViewDigitalDocsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. For example, if both
    // progressBar and toolbar were absent, id would hold R.id.progressBar when the break fires, so
    // only progressBar is named in the error.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.imgQRDocument;
      LinearLayout imgQRDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgQRDocument == null) {
        break missingId;
      }

      id = R.id.imgShareBtn;
      ImageButton imgShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgShareBtn == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivOptionsButton;
      ImageView ivOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionsButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.webViewForPDFDocument;
      PDFView webViewForPDFDocument = ViewBindings.findChildViewById(rootView, id);
      if (webViewForPDFDocument == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if the
      // supplied root is not a RelativeLayout.
      return new FragmentPDFViewDigitalDocsBinding((RelativeLayout) rootView, actions,
          imgQRDocument, imgShareBtn, ivBackButton, ivOptionsButton, progressBar, toolbar,
          tvToolbarTitle, txtDocumentNotFound, webViewForPDFDocument);
    }
    // Turns the last id tried into its full resource name for the message. This is reached only
    // after a break, so id always names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
