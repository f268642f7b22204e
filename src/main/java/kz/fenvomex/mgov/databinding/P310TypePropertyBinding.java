/*
 * Binds the p310_type_property layout: a LinearLayout root with a title, a RadioGroup, five
 * RadioButtons and a done TextView, all exposed as final fields. inflate creates the layout and
 * calls bind. bind resolves the nine child ids in order and throws a NullPointerException naming
 * the first one that is absent. bottomSheet is the root itself, cast once, so it and getRoot
 * return the same object.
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

public final class P310TypePropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the single cast root to both.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Located by searching beneath the outer view, so it is a descendant and not the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  /**
   * type1 to type5 are looked up independently of radioGroup, so each one is required on its own
   * even when the group itself is present.
   */
  @NonNull
  public final RadioButton type1;

  @NonNull
  public final RadioButton type2;

  @NonNull
  public final RadioButton type3;

  @NonNull
  public final RadioButton type4;

  @NonNull
  public final RadioButton type5;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private P310TypePropertyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull TextView doneButton, @NonNull RadioGroup radioGroup, @NonNull LinearLayout root,
      @NonNull TextView title, @NonNull RadioButton type1, @NonNull RadioButton type2,
      @NonNull RadioButton type3, @NonNull RadioButton type4, @NonNull RadioButton type5) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.doneButton = doneButton;
    this.radioGroup = radioGroup;
    this.root = root;
    this.title = title;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.type5 = type5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P310TypePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P310TypePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; addView below performs the attach only
    // when asked and fails on a null parent.
    View root = inflater.inflate(R.layout.p310_type_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P310TypePropertyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a layout whose top view is not a LinearLayout throws
      // ClassCastException before any child id is checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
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

      // The buttons are checked in numeric order after the group and title. If type3, type4 and
      // type5 are all missing, only type3 is reported.
      id = R.id.type1;
      RadioButton type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      RadioButton type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      RadioButton type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type4;
      RadioButton type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.type5;
      RadioButton type5 = ViewBindings.findChildViewById(rootView, id);
      if (type5 == null) {
        break missingId;
      }

      return new P310TypePropertyBinding((LinearLayout) rootView, bottomSheet, doneButton,
          radioGroup, root, title, type1, type2, type3, type4, type5);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into
    // readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
