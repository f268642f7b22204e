/*
 * Holds typed references to the views of the p310_adress_dialog layout, so callers need no view
 * lookups of their own. Both inflate overloads create that layout and hand it to bind. bind looks
 * up eight required child views in a fixed order and builds an instance whose fields never change.
 * The first absent view aborts the whole bind with a NullPointerException that names its resource.
 * The outer view must be a LinearLayout, and it is stored both as rootView and as bottomSheet, so
 * those two fields are one object.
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
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class P310AdressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final GeneralSelectorButton btnChooseAddressDialog;

  @NonNull
  public final MGovEditText cadastralNumber;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final MGovEditText flatText;

  @NonNull
  public final MGovEditText houseText;

  @NonNull
  public final MGovEditText korpusText;

  /**
   * Found by searching under the outer view rather than being the outer view, so it is a different
   * view from the one getRoot returns, despite the similar name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, which has already confirmed each argument is
   * non-null before calling it.
   */
  private P310AdressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull GeneralSelectorButton btnChooseAddressDialog,
      @NonNull MGovEditText cadastralNumber, @NonNull TextView doneButton,
      @NonNull MGovEditText flatText, @NonNull MGovEditText houseText,
      @NonNull MGovEditText korpusText, @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnChooseAddressDialog = btnChooseAddressDialog;
    this.cadastralNumber = cadastralNumber;
    this.doneButton = doneButton;
    this.flatText = flatText;
    this.houseText = houseText;
    this.korpusText = korpusText;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P310AdressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P310AdressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching happens through the addView call below, and a true flag with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.p310_adress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P310AdressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching. When a break leaves this block, id holds exactly
    // the resource that was not found, and the message below names it.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.btn_choose_address_dialog;
      GeneralSelectorButton btnChooseAddressDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseAddressDialog == null) {
        break missingId;
      }

      id = R.id.cadastral_number;
      MGovEditText cadastralNumber = ViewBindings.findChildViewById(rootView, id);
      if (cadastralNumber == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.flat_text;
      MGovEditText flatText = ViewBindings.findChildViewById(rootView, id);
      if (flatText == null) {
        break missingId;
      }

      id = R.id.house_text;
      MGovEditText houseText = ViewBindings.findChildViewById(rootView, id);
      if (houseText == null) {
        break missingId;
      }

      id = R.id.korpus_text;
      MGovEditText korpusText = ViewBindings.findChildViewById(rootView, id);
      if (korpusText == null) {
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

      return new P310AdressDialogBinding((LinearLayout) rootView, bottomSheet,
          btnChooseAddressDialog, cadastralNumber, doneButton, flatText, houseText, korpusText, root,
          title);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception text
    // points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
