/*
 * Binds the fragment_standard_sign_in layout. inflate builds the tree and passes it to bind, which
 * looks up four descendants in a fixed order: an IINEditText, a PasswordEditText, a TextView and a
 * ButtonView. It stores them with the LinearLayout root. Instances come only from inflate or bind,
 * and any absent id makes bind throw NullPointerException naming the first id missed.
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
import kz.fenvomex.mgov.common.widgets.IINEditText;
import kz.fenvomex.mgov.common.widgets.PasswordEditText;

public final class FragmentStandardSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised field name matches the layout id R.id.IINEditTextStandart that bind looks up.
   */
  @NonNull
  public final IINEditText IINEditTextStandart;

  @NonNull
  public final PasswordEditText passwordEditTextStandart;

  @NonNull
  public final TextView passwordForgot;

  @NonNull
  public final ButtonView signInButtonStandart;

  private FragmentStandardSignInBinding(@NonNull LinearLayout rootView,
      @NonNull IINEditText IINEditTextStandart,
      @NonNull PasswordEditText passwordEditTextStandart, @NonNull TextView passwordForgot,
      @NonNull ButtonView signInButtonStandart) {
    this.rootView = rootView;
    this.IINEditTextStandart = IINEditTextStandart;
    this.passwordEditTextStandart = passwordEditTextStandart;
    this.passwordForgot = passwordForgot;
    this.signInButtonStandart = signInButtonStandart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandardSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added to parent
   * afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentStandardSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_standard_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandardSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four lookups run in order. If the two edit fields are found but passwordForgot is not, id is
    // R.id.passwordForgot at the throw and the signInButtonStandart lookup never runs.
    missingId: {
      id = R.id.IINEditTextStandart;
      IINEditText IINEditTextStandart = ViewBindings.findChildViewById(rootView, id);
      if (IINEditTextStandart == null) {
        break missingId;
      }

      id = R.id.passwordEditTextStandart;
      PasswordEditText passwordEditTextStandart = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditTextStandart == null) {
        break missingId;
      }

      id = R.id.passwordForgot;
      TextView passwordForgot = ViewBindings.findChildViewById(rootView, id);
      if (passwordForgot == null) {
        break missingId;
      }

      id = R.id.signInButtonStandart;
      ButtonView signInButtonStandart = ViewBindings.findChildViewById(rootView, id);
      if (signInButtonStandart == null) {
        break missingId;
      }

      return new FragmentStandardSignInBinding((LinearLayout) rootView, IINEditTextStandart,
          passwordEditTextStandart, passwordForgot, signInButtonStandart);
    }
    // Resolves the failing integer id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
