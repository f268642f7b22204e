/*
 * Holds typed references to the views of the fragment_choose_member_type layout: a done TextView,
 * a title, a RadioGroup and four RadioButtons, plus two LinearLayouts. Callers either inflate the
 * layout through an inflate overload or call bind on a view inflated from that layout; both paths
 * build the binding only in bind. bind checks the children in a fixed order and stops with a
 * NullPointerException at the first id that is absent.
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

public final class FragmentChooseMemberTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is rootView cast to LinearLayout, so it is the same object that getRoot() returns, not a
   * child found by id.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RadioButton firstNegative;

  @NonNull
  public final RadioButton firstPositive;

  @NonNull
  public final RadioButton nativeChild;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * This is a child found under R.id.root and is a different view from the private rootView behind
   * getRoot(); the similar names make the two easy to mix up.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioButton secondPositive;

  @NonNull
  public final TextView title;

  private FragmentChooseMemberTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView doneButton,
      @NonNull RadioButton firstNegative, @NonNull RadioButton firstPositive,
      @NonNull RadioButton nativeChild, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout root, @NonNull RadioButton secondPositive, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.doneButton = doneButton;
    this.firstNegative = firstNegative;
    this.firstPositive = firstPositive;
    this.nativeChild = nativeChild;
    this.radioGroup = radioGroup;
    this.root = root;
    this.secondPositive = secondPositive;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent with no attachment, so the layout_ attributes on the XML root are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentChooseMemberTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; it is added to parent only when attachToParent is
   * true, and in that case parent must not be null.
   */
  @NonNull
  public static FragmentChooseMemberTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_member_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseMemberTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because the lookups run in field order, the reported id depends on that order. If both
    // firstPositive and title were absent, the block would exit at firstPositive, and only that
    // name would reach the message.
    missingId: {
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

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

      id = R.id.secondPositive;
      RadioButton secondPositive = ViewBindings.findChildViewById(rootView, id);
      if (secondPositive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout would already have failed at the bottomSheet cast with a
      // ClassCastException, so the same cast here cannot fail.
      return new FragmentChooseMemberTypeBinding((LinearLayout) rootView, bottomSheet, doneButton,
          firstNegative, firstPositive, nativeChild, radioGroup, root, secondPositive, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
