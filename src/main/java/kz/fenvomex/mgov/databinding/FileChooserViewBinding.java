/*
 * Binds the error text and the selector button of the file_chooser_view layout. bind checks
 * errorText first, then filechooserbutton, under a LinearLayout root. The inflate overloads supply
 * that root from the layout resource.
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
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;

public final class FileChooserViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * Typed as the app's GeneralSelectorButton; bind assigns the view found under
   * R.id.filechooserbutton to this type.
   */
  @NonNull
  public final GeneralSelectorButton filechooserbutton;

  private FileChooserViewBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull GeneralSelectorButton filechooserbutton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.filechooserbutton = filechooserbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileChooserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this single-argument form never
    // attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileChooserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_chooser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. It does no inflation itself, only lookups and a
   * cast.
   */
  @NonNull
  public static FileChooserViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.filechooserbutton;
      GeneralSelectorButton filechooserbutton = ViewBindings.findChildViewById(rootView, id);
      if (filechooserbutton == null) {
        break missingId;
      }

      return new FileChooserViewBinding((LinearLayout) rootView, errorText, filechooserbutton);
    }
    // For instance, a root that has errorText but no button leaves id at R.id.filechooserbutton,
    // and the thrown message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
