/*
 * Binds custom_other_doc_item, a LinearLayout root with two TextViews for a document's number and
 * title. The root is exposed twice, through getRoot and through the otherRoot field, because bind
 * takes otherRoot from the root view rather than from a child search. Both inflate methods end in
 * bind, which can also wrap a view that was inflated elsewhere.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CustomOtherDocItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout otherRoot;

  @NonNull
  public final TextView tvDocumentNumber;

  @NonNull
  public final TextView tvDocumentTitle;

  private CustomOtherDocItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otherRoot, @NonNull TextView tvDocumentNumber,
      @NonNull TextView tvDocumentTitle) {
    this.rootView = rootView;
    this.otherRoot = otherRoot;
    this.tvDocumentNumber = tvDocumentNumber;
    this.tvDocumentTitle = tvDocumentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOtherDocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOtherDocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_other_doc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOtherDocItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Cast before id is first assigned, so a wrong root type throws ClassCastException and never
      // reaches the missing-id path. Every break comes after an assignment to id, so id is always
      // set when the message is built.
      LinearLayout otherRoot = (LinearLayout) rootView;

      id = R.id.tvDocumentNumber;
      // Searched among the root's descendants, number first, then title.
      TextView tvDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentNumber == null) {
        break missingId;
      }

      id = R.id.tvDocumentTitle;
      TextView tvDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentTitle == null) {
        break missingId;
      }

      return new CustomOtherDocItemBinding((LinearLayout) rootView, otherRoot, tvDocumentNumber,
          tvDocumentTitle);
    }
    // e.g. if tvDocumentNumber is found but tvDocumentTitle is not, id is R.id.tvDocumentTitle
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
