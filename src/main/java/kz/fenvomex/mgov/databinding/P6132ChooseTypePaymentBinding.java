/*
 * Binds the p6132_choose_type_payment layout, a LinearLayout root with a title, a RadioGroup,
 * three RadioButtons and a done TextView. inflate creates the layout and passes it to bind. bind
 * resolves seven child ids in order and throws a NullPointerException naming the first absent one,
 * so a built instance never holds a null field. bottomSheet is the cast root itself rather than a
 * separate child, so it matches what getRoot returns.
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

public final class P6132ChooseTypePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its object with rootView; bind assigns the one cast root to both fields.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView doneButton;

  /**
   * firstNegative, firstPositive and nativeChild are each required on their own; the layout must
   * contain all three ids even when radioGroup is present.
   */
  @NonNull
  public final RadioButton firstNegative;

  @NonNull
  public final RadioButton firstPositive;

  @NonNull
  public final RadioButton nativeChild;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Looked up beneath the outer view, so it is not the same view as rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  /**
   * Private, and reached only from bind once all seven lookups have returned non-null views.
   */
  private P6132ChooseTypePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView doneButton,
      @NonNull RadioButton firstNegative, @NonNull RadioButton firstPositive,
      @NonNull RadioButton nativeChild, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.doneButton = doneButton;
    this.firstNegative = firstNegative;
    this.firstPositive = firstPositive;
    this.nativeChild = nativeChild;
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
  public static P6132ChooseTypePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root is built without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P6132ChooseTypePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. addView below handles it only when the flag is
    // true, and a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.p6132_choose_type_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P6132ChooseTypePaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes every lookup, so a non-LinearLayout root ends in ClassCastException
      // rather than in the missing-view message.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The radio buttons are checked before radioGroup, in this order. When several ids are
      // missing, the earliest one in this sequence is the only one reported.
      id = R.id.firstNegative;
      RadioButton firstNegative = ViewBindings.findChildViewById(rootView, id);
      if (firstNegative == null) {
        break missingId;
      }

      id = R.id.firstPositive;
      RadioButton firstPositive = ViewBindings.findChildViewById(rootView, id);
      if (firstPositive == null) {
        break missingId;
      }

      id = R.id.nativeChild;
      RadioButton nativeChild = ViewBindings.findChildViewById(rootView, id);
      if (nativeChild == null) {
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

      return new P6132ChooseTypePaymentBinding((LinearLayout) rootView, bottomSheet, doneButton,
          firstNegative, firstPositive, nativeChild, radioGroup, root, title);
    }
    // id still carries the value from the failed lookup, and getResourceName converts it into the
    // name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
