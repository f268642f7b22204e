/*
 * Binds the p6132_bank_choose layout, a LinearLayout root with a title, a RadioGroup, two
 * RadioButtons and a done TextView. bind looks up the six child ids in a fixed order and throws a
 * NullPointerException naming the first absent one. Otherwise it builds an instance whose fields
 * never change. As in the other dialog bindings here, bottomSheet and the private rootView are one
 * object.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class P6132BankChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view; bind stores the cast root here as well as in rootView.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RadioButton halykBank;

  @NonNull
  public final RadioButton kazPost;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * A descendant found by id, distinct from the outer view that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private P6132BankChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView doneButton,
      @NonNull RadioButton halykBank, @NonNull RadioButton kazPost,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.doneButton = doneButton;
    this.halykBank = halykBank;
    this.kazPost = kazPost;
    this.radioGroup = radioGroup;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P6132BankChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P6132BankChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, addView does it and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.p6132_bank_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P6132BankChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any of the six
      // lookups.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The two radio buttons are checked before radioGroup. If a button and the group are both
      // missing, the button's id is the one reported.
      id = R.id.halykBank;
      RadioButton halykBank = ViewBindings.findChildViewById(rootView, id);
      if (halykBank == null) {
        break missingId;
      }

      id = R.id.kazPost;
      RadioButton kazPost = ViewBindings.findChildViewById(rootView, id);
      if (kazPost == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new P6132BankChooseBinding((LinearLayout) rootView, bottomSheet, doneButton,
          halykBank, kazPost, radioGroup, root, title);
    }
    // Because each lookup assigns id before searching, this resolves the name of the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
