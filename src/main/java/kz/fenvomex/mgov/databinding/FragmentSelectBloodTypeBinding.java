/*
 * Holds typed references to the views of the fragment_select_blood_type layout, so callers need no
 * findViewById calls. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up every required id under the top view and fails on the first one it cannot find. getRoot
 * then returns the top LinearLayout, which is also exposed as bottomSheet. The eight RadioButtons
 * and their radioGroup are only exposed; this class sets no listeners and keeps no state beyond
 * references fixed at construction.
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

public final class FragmentSelectBloodTypeBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is the same object as bottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RadioButton firstNegative;

  @NonNull
  public final RadioButton firstPositive;

  @NonNull
  public final RadioButton fourthNegative;

  @NonNull
  public final RadioButton fourthPositive;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Found below rootView by id, so it is a different object from the one getRoot returns despite
   * the name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioButton secondNegative;

  @NonNull
  public final RadioButton secondPositive;

  @NonNull
  public final RadioButton thirdNegative;

  @NonNull
  public final RadioButton thirdPositive;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSelectBloodTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView doneButton,
      @NonNull RadioButton firstNegative, @NonNull RadioButton firstPositive,
      @NonNull RadioButton fourthNegative, @NonNull RadioButton fourthPositive,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout root,
      @NonNull RadioButton secondNegative, @NonNull RadioButton secondPositive,
      @NonNull RadioButton thirdNegative, @NonNull RadioButton thirdPositive,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.doneButton = doneButton;
    this.firstNegative = firstNegative;
    this.firstPositive = firstPositive;
    this.fourthNegative = fourthNegative;
    this.fourthPositive = fourthPositive;
    this.radioGroup = radioGroup;
    this.root = root;
    this.secondNegative = secondNegative;
    this.secondPositive = secondPositive;
    this.thirdNegative = thirdNegative;
    this.thirdPositive = thirdPositive;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's top element are not turned into
    // LayoutParams; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, so parent only supplies LayoutParams
    // and the new tree, not the parent, comes back; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_select_blood_type, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBloodTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // bottomSheet is rootView itself, cast rather than looked up, so a root that is not a
      // LinearLayout fails with ClassCastException before any lookup.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Lookups run in a fixed order and id always holds the current one, so after a break it
      // names the first view not found; views found earlier are dropped.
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

      id = R.id.fourthNegative;
      RadioButton fourthNegative = ViewBindings.findChildViewById(rootView, id);
      if (fourthNegative == null) {
        break missingId;
      }

      id = R.id.fourthPositive;
      RadioButton fourthPositive = ViewBindings.findChildViewById(rootView, id);
      if (fourthPositive == null) {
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

      id = R.id.secondNegative;
      RadioButton secondNegative = ViewBindings.findChildViewById(rootView, id);
      if (secondNegative == null) {
        break missingId;
      }

      id = R.id.secondPositive;
      RadioButton secondPositive = ViewBindings.findChildViewById(rootView, id);
      if (secondPositive == null) {
        break missingId;
      }

      id = R.id.thirdNegative;
      RadioButton thirdNegative = ViewBindings.findChildViewById(rootView, id);
      if (thirdNegative == null) {
        break missingId;
      }

      id = R.id.thirdPositive;
      RadioButton thirdPositive = ViewBindings.findChildViewById(rootView, id);
      if (thirdPositive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; rootView is cast again for the
      // private field, so getRoot and bottomSheet share one object.
      return new FragmentSelectBloodTypeBinding((LinearLayout) rootView, bottomSheet, doneButton,
          firstNegative, firstPositive, fourthNegative, fourthPositive, radioGroup, root,
          secondNegative, secondPositive, thirdNegative, thirdPositive, title);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: kz.fenvomex.mgov:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and bind never returns null, so callers need no null check on the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
