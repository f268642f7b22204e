/*
 * Binds the views of a ConstraintLayout-rooted PDF screen to typed fields: a PDF viewer, a
 * ConstraintLayout toolbar with a title and a back image button, and a no-data text. The inflate
 * overloads build the view tree and then call bind. bind finds the five children by id in order
 * and returns a holder with final references, or throws naming the first missing one.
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

import com.github.barteksc.pdfviewer.PDFView;

import kz.fenvomex.mgov.R;

public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A barteksc PDFView, bound from the id R.id.idPDFView.
   */
  @NonNull
  public final PDFView idPDFView;

  @NonNull
  public final ImageView ivBackButton;

  /**
   * Typed as a ConstraintLayout, so child constraints inside it are set with that class's rules.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentPdfBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView idPDFView,
      @NonNull ImageView ivBackButton, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvNoData, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.idPDFView = idPDFView;
    this.ivBackButton = ivBackButton;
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
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Order is idPDFView, ivBackButton, toolbar, tvNoData, tvToolbarTitle. If tvNoData is the only
    // missing view, the first three lookups pass and the error names tvNoData.
    missingId: {
      id = R.id.idPDFView;
      PDFView idPDFView = ViewBindings.findChildViewById(rootView, id);
      if (idPDFView == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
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

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentPdfBinding((ConstraintLayout) rootView, idPDFView, ivBackButton, toolbar,
          tvNoData, tvToolbarTitle);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
