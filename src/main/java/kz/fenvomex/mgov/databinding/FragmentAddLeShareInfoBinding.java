/*
 * Binds the le-share-info layout, rooted at a LinearLayout, to a TextView, two MGovEditText fields
 * and a ButtonView. inflate builds the tree and passes it to bind, which can also be called on a
 * tree inflated elsewhere. bind resolves the four ids in a fixed order and either returns a
 * binding with every field non-null or throws NullPointerException naming the first missing id.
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
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class FragmentAddLeShareInfoBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choseCountryCode;

  @NonNull
  public final MGovEditText identificationNumberEditText;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final MGovEditText sharePercentEditText;

  private FragmentAddLeShareInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choseCountryCode, @NonNull MGovEditText identificationNumberEditText,
      @NonNull ButtonView saveButton, @NonNull MGovEditText sharePercentEditText) {
    this.rootView = rootView;
    this.choseCountryCode = choseCountryCode;
    this.identificationNumberEditText = identificationNumberEditText;
    this.saveButton = saveButton;
    this.sharePercentEditText = sharePercentEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLeShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLeShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attach is false, LayoutInflater uses parent only for layout parameters; the
    // attachToParent flag is applied separately below.
    View root = inflater.inflate(R.layout.fragment_add_le_share_info, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLeShareInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Checks run in the order choseCountryCode, identificationNumberEditText, saveButton,
    // sharePercentEditText. If only sharePercentEditText is missing, three lookups pass and id is
    // R.id.sharePercentEditText when the error is built.
    missingId: {
      id = R.id.choseCountryCode;
      TextView choseCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (choseCountryCode == null) {
        break missingId;
      }

      id = R.id.identificationNumberEditText;
      MGovEditText identificationNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumberEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sharePercentEditText;
      MGovEditText sharePercentEditText = ViewBindings.findChildViewById(rootView, id);
      if (sharePercentEditText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentAddLeShareInfoBinding((LinearLayout) rootView, choseCountryCode,
          identificationNumberEditText, saveButton, sharePercentEditText);
    }
    // Turns the failing int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
