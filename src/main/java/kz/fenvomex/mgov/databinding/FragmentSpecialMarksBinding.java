/*
 * Binds the fragment_special_marks layout to typed references: seven RadioButtons, two TextViews
 * and two inner LinearLayouts. inflate builds the tree and hands it to bind. bind first casts the
 * root, then looks up eleven descendants by id in a fixed order and passes them, with the root, to
 * a private constructor. The root is exposed twice, through getRoot and as bottomSheet, which are
 * the same object. Any absent id makes bind throw NullPointerException naming the first id missed.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentSpecialMarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RadioButton noSpecialMarks;

  /**
   * Found by looking up R.id.root among the root's descendants; it is not the view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout specialMarks;

  @NonNull
  public final RadioButton specialNoteAkpp;

  @NonNull
  public final RadioButton specialNoteGlasses;

  @NonNull
  public final RadioButton specialNoteMed;

  @NonNull
  public final RadioButton specialNoteMkpp;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton tram;

  @NonNull
  public final RadioButton trolley;

  /**
   * bind passes the root view twice, once as rootView and once as bottomSheet.
   */
  private FragmentSpecialMarksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView doneButton,
      @NonNull RadioButton noSpecialMarks, @NonNull LinearLayout root,
      @NonNull LinearLayout specialMarks, @NonNull RadioButton specialNoteAkpp,
      @NonNull RadioButton specialNoteGlasses, @NonNull RadioButton specialNoteMed,
      @NonNull RadioButton specialNoteMkpp, @NonNull TextView title, @NonNull RadioButton tram,
      @NonNull RadioButton trolley) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.doneButton = doneButton;
    this.noSpecialMarks = noSpecialMarks;
    this.root = root;
    this.specialMarks = specialMarks;
    this.specialNoteAkpp = specialNoteAkpp;
    this.specialNoteGlasses = specialNoteGlasses;
    this.specialNoteMed = specialNoteMed;
    this.specialNoteMkpp = specialNoteMkpp;
    this.title = title;
    this.tram = tram;
    this.trolley = trolley;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false on the inflater call, so the root is added by hand afterwards. A
   * true attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static FragmentSpecialMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_special_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialMarksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when every id is present.
    int id;
    // Lookups run in declaration order. With doneButton present but no_special_marks absent, id
    // holds R.id.no_special_marks when the break reaches the throw, and the nine later lookups are
    // skipped.
    missingId: {
      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.no_special_marks;
      RadioButton noSpecialMarks = ViewBindings.findChildViewById(rootView, id);
      if (noSpecialMarks == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.special_marks;
      LinearLayout specialMarks = ViewBindings.findChildViewById(rootView, id);
      if (specialMarks == null) {
        break missingId;
      }

      id = R.id.specialNoteAkpp;
      RadioButton specialNoteAkpp = ViewBindings.findChildViewById(rootView, id);
      if (specialNoteAkpp == null) {
        break missingId;
      }

      id = R.id.specialNoteGlasses;
      RadioButton specialNoteGlasses = ViewBindings.findChildViewById(rootView, id);
      if (specialNoteGlasses == null) {
        break missingId;
      }

      id = R.id.specialNoteMed;
      RadioButton specialNoteMed = ViewBindings.findChildViewById(rootView, id);
      if (specialNoteMed == null) {
        break missingId;
      }

      id = R.id.specialNoteMkpp;
      RadioButton specialNoteMkpp = ViewBindings.findChildViewById(rootView, id);
      if (specialNoteMkpp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tram;
      RadioButton tram = ViewBindings.findChildViewById(rootView, id);
      if (tram == null) {
        break missingId;
      }

      id = R.id.trolley;
      RadioButton trolley = ViewBindings.findChildViewById(rootView, id);
      if (trolley == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded before the
      // block.
      return new FragmentSpecialMarksBinding((LinearLayout) rootView, bottomSheet, doneButton,
          noSpecialMarks, root, specialMarks, specialNoteAkpp, specialNoteGlasses, specialNoteMed,
          specialNoteMkpp, title, tram, trolley);
    }
    // The message names the failing id in package:type/entry form, for example ending
    // ":id/trolley".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
