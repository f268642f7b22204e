/*
 * Binds a ConstraintLayout-rooted view with two CheckView widgets, a LinearLayout and two
 * TextViews. inflate builds the tree from view_p1818_step_1 and forwards its root to bind. bind
 * resolves the five children in declaration order and throws NullPointerException naming the first
 * absent id. A binding holds only final references taken at bind time and sets no state on the
 * views.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.CheckView;

public final class ViewP1818Step1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both CheckView fields are the app's own widget type and are handed to callers without any
   * state being set here.
   */
  @NonNull
  public final CheckView checkViewP1818DataRequestAppWaiting;

  @NonNull
  public final CheckView checkViewP1818DataRequestReplDead;

  /**
   * Typed and looked up as a LinearLayout whatever its name says, so code must treat it as one.
   */
  @NonNull
  public final LinearLayout constraintBillingInformation;

  @NonNull
  public final TextView textviewServiceNameTitle;

  @NonNull
  public final TextView titleP1818Step1;

  private ViewP1818Step1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckView checkViewP1818DataRequestAppWaiting,
      @NonNull CheckView checkViewP1818DataRequestReplDead,
      @NonNull LinearLayout constraintBillingInformation,
      @NonNull TextView textviewServiceNameTitle, @NonNull TextView titleP1818Step1) {
    this.rootView = rootView;
    this.checkViewP1818DataRequestAppWaiting = checkViewP1818DataRequestAppWaiting;
    this.checkViewP1818DataRequestReplDead = checkViewP1818DataRequestReplDead;
    this.constraintBillingInformation = constraintBillingInformation;
    this.textviewServiceNameTitle = textviewServiceNameTitle;
    this.titleP1818Step1 = titleP1818Step1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewP1818Step1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewP1818Step1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view even when a parent is
    // supplied. Returning the parent instead would make bind search and cast the wrong tree.
    View root = inflater.inflate(R.layout.view_p1818_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewP1818Step1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if both CheckViews and the LinearLayout are found but textviewServiceNameTitle is
    // not, id holds R.id.textviewServiceNameTitle when the break jumps past the return.
    // titleP1818Step1 is then never looked up.
    missingId: {
      id = R.id.checkViewP1818DataRequestAppWaiting;
      CheckView checkViewP1818DataRequestAppWaiting = ViewBindings.findChildViewById(rootView, id);
      if (checkViewP1818DataRequestAppWaiting == null) {
        break missingId;
      }

      id = R.id.checkViewP1818DataRequestReplDead;
      CheckView checkViewP1818DataRequestReplDead = ViewBindings.findChildViewById(rootView, id);
      if (checkViewP1818DataRequestReplDead == null) {
        break missingId;
      }

      id = R.id.constraintBillingInformation;
      LinearLayout constraintBillingInformation = ViewBindings.findChildViewById(rootView, id);
      if (constraintBillingInformation == null) {
        break missingId;
      }

      id = R.id.textviewServiceNameTitle;
      TextView textviewServiceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewServiceNameTitle == null) {
        break missingId;
      }

      id = R.id.titleP1818Step1;
      TextView titleP1818Step1 = ViewBindings.findChildViewById(rootView, id);
      if (titleP1818Step1 == null) {
        break missingId;
      }

      return new ViewP1818Step1Binding((ConstraintLayout) rootView,
          checkViewP1818DataRequestAppWaiting, checkViewP1818DataRequestReplDead,
          constraintBillingInformation, textviewServiceNameTitle, titleP1818Step1);
    }
    // The name lookup runs only after a failed lookup, so a successful bind never resolves
    // resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
