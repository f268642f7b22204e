/*
 * Binds the fragment_sim_card_esign layout, whose root is a LinearLayout, to three typed fields:
 * an IINEditText, a ButtonView and a PhoneEditText. inflate builds the tree and hands its root to
 * bind. bind looks up each id beneath that root in field order and constructs the binding only
 * when all three are found; otherwise it throws, naming the first missing id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.IINEditText;
import kz.fenvomex.mgov.common.widgets.PhoneEditText;

public final class FragmentSimCardEsignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares its name with its type. Java keeps type names and variable names apart, so
   * this field and the local of the same name in bind both compile, with the name read as a type
   * in declarations and as a variable in expressions.
   */
  @NonNull
  public final IINEditText IINEditText;

  @NonNull
  public final ButtonView continueButton;

  @NonNull
  public final PhoneEditText phoneInput;

  private FragmentSimCardEsignBinding(@NonNull LinearLayout rootView,
      @NonNull IINEditText IINEditText, @NonNull ButtonView continueButton,
      @NonNull PhoneEditText phoneInput) {
    this.rootView = rootView;
    this.IINEditText = IINEditText;
    this.continueButton = continueButton;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimCardEsignBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimCardEsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that root stays the layout's LinearLayout, which bind
    // casts; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sim_card_esign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimCardEsignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.IINEditText;
      IINEditText IINEditText = ViewBindings.findChildViewById(rootView, id);
      if (IINEditText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      ButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      PhoneEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // Reached only when all three views are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentSimCardEsignBinding((LinearLayout) rootView, IINEditText, continueButton,
          phoneInput);
    }
    // For example, if phoneInput is absent, the first two lookups succeed, id holds
    // R.id.phoneInput at the break, and the message ends in id/phoneInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
