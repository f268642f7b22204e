/*
 * Gives typed access to the views of the fragment_select_exemption layout: six RadioButtons, their
 * radioGroup, a title, doneButton and an inner root container. inflate creates the tree and passes
 * it to bind. bind resolves each id in turn below the top view and either returns a fully filled
 * binding or throws, naming the first absent id. The top LinearLayout is stored twice, as the
 * private rootView returned by getRoot and as the public bottomSheet. Nothing here reads or
 * changes which button is checked.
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

public final class FragmentSelectExemptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RadioButton engLang;

  @NonNull
  public final RadioButton engLanveg;

  @NonNull
  public final RadioButton engLanvg;

  @NonNull
  public final RadioButton engdLanvg;

  @NonNull
  public final RadioButton militaryChildren;

  /**
   * bind does not check that the six RadioButtons are children of this group, only that each id
   * exists under rootView.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioButton rusLang;

  @NonNull
  public final TextView title;

  private FragmentSelectExemptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView doneButton,
      @NonNull RadioButton engLang, @NonNull RadioButton engLanveg, @NonNull RadioButton engLanvg,
      @NonNull RadioButton engdLanvg, @NonNull RadioButton militaryChildren,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout root, @NonNull RadioButton rusLang,
      @NonNull TextView title) {
    // Every field is final, so a rebuilt view tree needs a fresh bind call rather than reuse of
    // this binding.
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.doneButton = doneButton;
    this.engLang = engLang;
    this.engLanveg = engLanveg;
    this.engLanvg = engLanvg;
    this.engdLanvg = engdLanvg;
    this.militaryChildren = militaryChildren;
    this.radioGroup = radioGroup;
    this.root = root;
    this.rusLang = rusLang;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectExemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectExemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false regardless of attachToParent; a true request is carried out by addView,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_exemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectExemptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Not looked up by id: rootView itself, which must therefore be a LinearLayout.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // id is set before each lookup so a break leaves it on the missing view; if engLanvg is
      // absent, id is R.id.engLanvg and the later lookups never run.
      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.engLang;
      RadioButton engLang = ViewBindings.findChildViewById(rootView, id);
      if (engLang == null) {
        break missingId;
      }

      id = R.id.engLanveg;
      RadioButton engLanveg = ViewBindings.findChildViewById(rootView, id);
      if (engLanveg == null) {
        break missingId;
      }

      id = R.id.engLanvg;
      RadioButton engLanvg = ViewBindings.findChildViewById(rootView, id);
      if (engLanvg == null) {
        break missingId;
      }

      id = R.id.engdLanvg;
      RadioButton engdLanvg = ViewBindings.findChildViewById(rootView, id);
      if (engdLanvg == null) {
        break missingId;
      }

      id = R.id.militaryChildren;
      RadioButton militaryChildren = ViewBindings.findChildViewById(rootView, id);
      if (militaryChildren == null) {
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

      id = R.id.rusLang;
      RadioButton rusLang = ViewBindings.findChildViewById(rootView, id);
      if (rusLang == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new FragmentSelectExemptionBinding((LinearLayout) rootView, bottomSheet, doneButton,
          engLang, engLanveg, engLanvg, engdLanvg, militaryChildren, radioGroup, root, rusLang,
          title);
    }
    // The resource name takes the form package:id/entry, e.g. kz.fenvomex.mgov:id/engLang.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind either returns a complete binding or does not return at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
