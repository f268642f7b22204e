/*
 * Binds the custom_email_edit_text layout, a LinearLayout root, to ten required children: two
 * LinearLayouts, a RelativeLayout, an EditText, an ImageView, two ButtonView views and three
 * TextViews. Callers either inflate through the two inflate methods or pass an existing root to
 * bind. Every path constructs the binding only inside bind, after each child was found. Code using
 * it reads the fields directly; the binding keeps no other state and adds no behaviour to the
 * views.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class CustomEmailEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to LinearLayout on assignment in bind, so a view of another type
   * under this id throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout buttonEdit;

  @NonNull
  public final ButtonView cancelButton;

  @NonNull
  public final LinearLayout emailEditLayout;

  @NonNull
  public final EditText emailInputText;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final TextView titleEditView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueEmail;

  /**
   * Private: only bind constructs instances, with every argument already checked for null.
   */
  private CustomEmailEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonEdit, @NonNull ButtonView cancelButton,
      @NonNull LinearLayout emailEditLayout, @NonNull EditText emailInputText,
      @NonNull ImageView imageEdit, @NonNull RelativeLayout layoutEmail,
      @NonNull ButtonView saveButton, @NonNull TextView titleEditView,
      @NonNull TextView titleTextView, @NonNull TextView valueEmail) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.cancelButton = cancelButton;
    this.emailEditLayout = emailEditLayout;
    this.emailInputText = emailInputText;
    this.imageEdit = imageEdit;
    this.layoutEmail = layoutEmail;
    this.saveButton = saveButton;
    this.titleEditView = titleEditView;
    this.titleTextView = titleTextView;
    this.valueEmail = valueEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEmailEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, with no parent for layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEmailEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned view is the layout root. Attaching, if
    // requested, is done separately by addView below.
    View root = inflater.inflate(R.layout.custom_email_edit_text, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEmailEditTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Ten lookups run in the order written. As soon as one returns null, the block is left with id
    // naming that view, and later views are not searched.
    missingId: {
      id = R.id.buttonEdit;
      LinearLayout buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ButtonView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.emailEditLayout;
      LinearLayout emailEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditLayout == null) {
        break missingId;
      }

      id = R.id.emailInputText;
      EditText emailInputText = ViewBindings.findChildViewById(rootView, id);
      if (emailInputText == null) {
        break missingId;
      }

      id = R.id.imageEdit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      RelativeLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleEditView;
      TextView titleEditView = ViewBindings.findChildViewById(rootView, id);
      if (titleEditView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueEmail;
      TextView valueEmail = ViewBindings.findChildViewById(rootView, id);
      if (valueEmail == null) {
        break missingId;
      }

      // Built only after all ten views were found. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new CustomEmailEditTextBinding((LinearLayout) rootView, buttonEdit, cancelButton,
          emailEditLayout, emailInputText, imageEdit, layoutEmail, saveButton, titleEditView,
          titleTextView, valueEmail);
    }
    // For example, if saveButton is absent, id holds R.id.saveButton and the exception message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
