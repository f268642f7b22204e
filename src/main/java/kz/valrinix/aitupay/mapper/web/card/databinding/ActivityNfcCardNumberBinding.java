package kz.valrinix.aitupay.mapper.web.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.valrinix.aitupay.mapper.web.card.R;

/**
 * A view binding of the {@code activity_nfc_card_number} layout.
 */
public final class ActivityNfcCardNumberBinding implements ViewBinding {
  /**
   * Root view of the inflated layout.
   */
  private final ConstraintLayout rootView;

  /**
   * View in the inflated {@code activity_nfc_card_number.xml} file.
   */
  public final Button cancelButton;

  /**
   * View in the inflated {@code activity_nfc_card_number.xml} file.
   */
  public final TextView descriptionTextView;

  private ActivityNfcCardNumberBinding(final ConstraintLayout rootView,
      final Button cancelButton, final TextView descriptionTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the given layout resource file.
   */
  public static ActivityNfcCardNumberBinding inflate(final LayoutInflater inflater) {
    return ActivityNfcCardNumberBinding.inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the given layout resource file.
   *
   * @param attachToParent If true, attach the inflated hierarchy to the parent view group. If
   * false, the hierarchy will be inflated but not attached.
   */
  public static ActivityNfcCardNumberBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Attach is false here so that root is the inflated layout and not the parent. The parent only
    // supplies layout params.
    final View root = inflater.inflate(R.layout.activity_nfc_card_number, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true. The one-argument overload passes
      // null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view to a new {@code ActivityNfcCardNumberBinding}.
   */
  public static ActivityNfcCardNumberBinding bind(final View root) {
    int id;

    // Views are looked up in a fixed order. After each lookup, id holds the last ID tried, so a
    // failure reports the first missing view.
    id = R.id.cancelButton;
    final Button cancelButton = ViewBindings.findChildViewById(root, id);
    if (cancelButton != null) {
      id = R.id.descriptionTextView;
      final TextView descriptionTextView = ViewBindings.findChildViewById(root, id);
      if (descriptionTextView != null) {
        return new ActivityNfcCardNumberBinding((ConstraintLayout) root, cancelButton,
            descriptionTextView);
      }
    }
    // This is reached only when a lookup returned null, and id is that failed lookup's ID.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
