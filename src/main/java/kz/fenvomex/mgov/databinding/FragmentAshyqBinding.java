/*
 * Binds the fragment_ashyq layout, rooted in a RelativeLayout, to nineteen required child views:
 * eleven TextViews, four ImageViews, a ConstraintLayout, a ProgressBar, an MGovToolbar and a
 * ButtonView. inflate builds the view tree and hands its root to bind. bind resolves each id in
 * the alphabetical order of the field names and throws at the first one it cannot find. The
 * private constructor then stores the found views, so callers reach them only through the final
 * public fields once bind has checked them all.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentAshyqBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView againText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView ageTextInput;

  @NonNull
  public final ConstraintLayout clTimer;

  @NonNull
  public final TextView fioText;

  @NonNull
  public final TextView fioTextInput;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final TextView pcrText;

  @NonNull
  public final ImageView resultInfactedGray;

  @NonNull
  public final ImageView resultMarkGray;

  @NonNull
  public final TextView resultTextAshyq;

  @NonNull
  public final TextView resultTextAshyqScan;

  @NonNull
  public final ImageView resultYellowGray;

  @NonNull
  public final TextView timer;

  @NonNull
  public final ImageView touchId;

  @NonNull
  public final ButtonView useTouchIdButton;

  @NonNull
  public final TextView usingTouchIdText;

  @NonNull
  public final TextView welcomeAshyqTitle;

  /**
   * Parameters are positional and eleven share the TextView type. Reordering them here or in the
   * call inside bind still compiles but attaches text views to the wrong fields.
   */
  private FragmentAshyqBinding(@NonNull RelativeLayout rootView, @NonNull TextView againText,
      @NonNull TextView ageText, @NonNull TextView ageTextInput,
      @NonNull ConstraintLayout clTimer, @NonNull TextView fioText, @NonNull TextView fioTextInput,
      @NonNull ProgressBar horizontalProgress, @NonNull MGovToolbar mGovToolbar,
      @NonNull TextView pcrText, @NonNull ImageView resultInfactedGray,
      @NonNull ImageView resultMarkGray, @NonNull TextView resultTextAshyq,
      @NonNull TextView resultTextAshyqScan, @NonNull ImageView resultYellowGray,
      @NonNull TextView timer, @NonNull ImageView touchId, @NonNull ButtonView useTouchIdButton,
      @NonNull TextView usingTouchIdText, @NonNull TextView welcomeAshyqTitle) {
    this.rootView = rootView;
    this.againText = againText;
    this.ageText = ageText;
    this.ageTextInput = ageTextInput;
    this.clTimer = clTimer;
    this.fioText = fioText;
    this.fioTextInput = fioTextInput;
    this.horizontalProgress = horizontalProgress;
    this.mGovToolbar = mGovToolbar;
    this.pcrText = pcrText;
    this.resultInfactedGray = resultInfactedGray;
    this.resultMarkGray = resultMarkGray;
    this.resultTextAshyq = resultTextAshyq;
    this.resultTextAshyqScan = resultTextAshyqScan;
    this.resultYellowGray = resultYellowGray;
    this.timer = timer;
    this.touchId = touchId;
    this.useTouchIdButton = useTouchIdButton;
    this.usingTouchIdText = usingTouchIdText;
    this.welcomeAshyqTitle = welcomeAshyqTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAshyqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAshyqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here. Attachment is deferred so the
    // binding always wraps the layout root.
    View root = inflater.inflate(R.layout.fragment_ashyq, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAshyqBinding bind(@NonNull View rootView) {
    // id is set before every lookup and read only on the error path, where it names the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception below.
    missingId: {
      id = R.id.againText;
      TextView againText = ViewBindings.findChildViewById(rootView, id);
      if (againText == null) {
        break missingId;
      }

      // The layout id is age_text although the field is ageText; the id, not the field name, is
      // what the layout must declare.
      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.age_text_input;
      TextView ageTextInput = ViewBindings.findChildViewById(rootView, id);
      if (ageTextInput == null) {
        break missingId;
      }

      id = R.id.clTimer;
      // The view type is inferred from the variable. A view with this id but of another class
      // therefore throws ClassCastException on assignment instead of reaching the missing-id path.
      ConstraintLayout clTimer = ViewBindings.findChildViewById(rootView, id);
      if (clTimer == null) {
        break missingId;
      }

      id = R.id.fio_text;
      TextView fioText = ViewBindings.findChildViewById(rootView, id);
      if (fioText == null) {
        break missingId;
      }

      id = R.id.fio_text_input;
      TextView fioTextInput = ViewBindings.findChildViewById(rootView, id);
      if (fioTextInput == null) {
        break missingId;
      }

      id = R.id.horizontalProgress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      // The id mGovToolbar is also looked up by FragmentAutoBinding. The search is confined to
      // this rootView's tree, so a toolbar in another layout cannot satisfy it.
      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.pcr_text;
      TextView pcrText = ViewBindings.findChildViewById(rootView, id);
      if (pcrText == null) {
        break missingId;
      }

      id = R.id.result_infacted_gray;
      ImageView resultInfactedGray = ViewBindings.findChildViewById(rootView, id);
      if (resultInfactedGray == null) {
        break missingId;
      }

      id = R.id.result_mark_gray;
      ImageView resultMarkGray = ViewBindings.findChildViewById(rootView, id);
      if (resultMarkGray == null) {
        break missingId;
      }

      id = R.id.resultTextAshyq;
      TextView resultTextAshyq = ViewBindings.findChildViewById(rootView, id);
      if (resultTextAshyq == null) {
        break missingId;
      }

      id = R.id.resultTextAshyqScan;
      TextView resultTextAshyqScan = ViewBindings.findChildViewById(rootView, id);
      if (resultTextAshyqScan == null) {
        break missingId;
      }

      id = R.id.result_yellow_gray;
      ImageView resultYellowGray = ViewBindings.findChildViewById(rootView, id);
      if (resultYellowGray == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.touchId;
      ImageView touchId = ViewBindings.findChildViewById(rootView, id);
      if (touchId == null) {
        break missingId;
      }

      id = R.id.useTouchIdButton;
      ButtonView useTouchIdButton = ViewBindings.findChildViewById(rootView, id);
      if (useTouchIdButton == null) {
        break missingId;
      }

      id = R.id.usingTouchIdText;
      TextView usingTouchIdText = ViewBindings.findChildViewById(rootView, id);
      if (usingTouchIdText == null) {
        break missingId;
      }

      id = R.id.welcomeAshyqTitle;
      TextView welcomeAshyqTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAshyqTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout root is some other
      // ViewGroup, even after all nineteen lookups pass.
      return new FragmentAshyqBinding((RelativeLayout) rootView, againText, ageText, ageTextInput,
          clTimer, fioText, fioTextInput, horizontalProgress, mGovToolbar, pcrText,
          resultInfactedGray, resultMarkGray, resultTextAshyq, resultTextAshyqScan, resultYellowGray,
          timer, touchId, useTouchIdButton, usingTouchIdText, welcomeAshyqTitle);
    }
    // Converts the stored numeric id back to a resource name; if useTouchIdButton were absent, the
    // message would end in id/useTouchIdButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partly filled binding keeps the @NonNull promise on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
