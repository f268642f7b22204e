/*
 * Wraps the custom_document_view2 layout, whose root must be a CardView, and exposes its nine
 * required child views as non-null fields. Both inflate methods end in bind, which is also the
 * entry point for a view inflated elsewhere. bind finds every child by id and only then calls the
 * private constructor. An instance holds nothing but these view references, so it describes
 * exactly one inflated tree.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.SeekBarWithText;

public final class CustomDocumentView2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardDocumentLayout;

  @NonNull
  public final LinearLayout llCopyData;

  @NonNull
  public final SeekBarWithText seekBar;

  @NonNull
  public final TextView tvDocumentExpireTime;

  @NonNull
  public final TextView tvDocumentIssueDate;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvDocumentValidDate;

  @NonNull
  public final TextView tvIin;

  @NonNull
  public final TextView tvIssuingAuthority;

  /**
   * Private so every instance passes through bind, which has already rejected any missing child.
   */
  private CustomDocumentView2Binding(@NonNull CardView rootView,
      @NonNull LinearLayout cardDocumentLayout, @NonNull LinearLayout llCopyData,
      @NonNull SeekBarWithText seekBar, @NonNull TextView tvDocumentExpireTime,
      @NonNull TextView tvDocumentIssueDate, @NonNull TextView tvDocumentName,
      @NonNull TextView tvDocumentValidDate, @NonNull TextView tvIin,
      @NonNull TextView tvIssuingAuthority) {
    this.rootView = rootView;
    this.cardDocumentLayout = cardDocumentLayout;
    this.llCopyData = llCopyData;
    this.seekBar = seekBar;
    this.tvDocumentExpireTime = tvDocumentExpireTime;
    this.tvDocumentIssueDate = tvDocumentIssueDate;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentValidDate = tvDocumentValidDate;
    this.tvIin = tvIin;
    this.tvIssuingAuthority = tvIssuingAuthority;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDocumentView2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout attributes from the XML are dropped until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDocumentView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout params here, and
    // attaching happens below, so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.custom_document_view2, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDocumentView2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was not found.
    // The block cannot complete normally because it ends in a return.
    missingId: {
      id = R.id.card_document_layout;
      LinearLayout cardDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDocumentLayout == null) {
        break missingId;
      }

      id = R.id.llCopyData;
      LinearLayout llCopyData = ViewBindings.findChildViewById(rootView, id);
      if (llCopyData == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBarWithText seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvDocumentExpireTime;
      TextView tvDocumentExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentExpireTime == null) {
        break missingId;
      }

      id = R.id.tvDocumentIssueDate;
      TextView tvDocumentIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentIssueDate == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvDocumentValidDate;
      TextView tvDocumentValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentValidDate == null) {
        break missingId;
      }

      id = R.id.tvIin;
      TextView tvIin = ViewBindings.findChildViewById(rootView, id);
      if (tvIin == null) {
        break missingId;
      }

      id = R.id.tvIssuingAuthority;
      TextView tvIssuingAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuingAuthority == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a CardView fails
      // with a ClassCastException, not the missing-view message.
      return new CustomDocumentView2Binding((CardView) rootView, cardDocumentLayout, llCopyData,
          seekBar, tvDocumentExpireTime, tvDocumentIssueDate, tvDocumentName, tvDocumentValidDate,
          tvIin, tvIssuingAuthority);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
