/*
 * Binds the item_consents layout, a ConstraintLayout root with a Button btnRecall and a TextView
 * tvConsentTitle. inflate produces the tree and delegates to bind, which resolves btnRecall first
 * and tvConsentTitle second and returns the holder only if both are found.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemConsentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecall;

  @NonNull
  public final TextView tvConsentTitle;

  private ItemConsentsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRecall,
      @NonNull TextView tvConsentTitle) {
    this.rootView = rootView;
    this.btnRecall = btnRecall;
    this.tvConsentTitle = tvConsentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but attachToRoot false, leaving
    // attachment to the addView call guarded below.
    View root = inflater.inflate(R.layout.item_consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If both children are missing, the break after the first lookup means the message names
    // btnRecall, not tvConsentTitle.
    missingId: {
      id = R.id.btnRecall;
      Button btnRecall = ViewBindings.findChildViewById(rootView, id);
      if (btnRecall == null) {
        break missingId;
      }

      id = R.id.tvConsentTitle;
      TextView tvConsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast means bind accepts only the root of this layout; passing a child
      // view throws ClassCastException.
      return new ItemConsentsBinding((ConstraintLayout) rootView, btnRecall, tvConsentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
