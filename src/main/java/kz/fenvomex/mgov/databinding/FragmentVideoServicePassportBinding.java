/*
 * Binds the fragment_video_service_passport layout, rooted at a ConstraintLayout, to one public
 * final field per required child view. The fields cover a ButtonView, a ToggleButton, a
 * RecyclerView, image, text and linear layout views, and five plain View fields. Both inflate
 * overloads end in bind, which looks up all 28 IDs in the order the fields are declared. It calls
 * the private constructor only when every ID resolves, so a built instance never holds a null
 * field. A layout that drops or renames any of these IDs makes bind throw rather than return a
 * partial binding.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class FragmentVideoServicePassportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's ButtonView, so the view at callBtn must be that class or a subclass.
   * Anything else fails with ClassCastException inside bind.
   */
  @NonNull
  public final ButtonView callBtn;

  @NonNull
  public final TextView howItWorksItem;

  @NonNull
  public final TextView howItWorksItem1;

  @NonNull
  public final TextView howItWorksItem2;

  /**
   * howItWorksItems is looked up on its own, apart from the three howItWorksItem text views.
   * Because the search covers the whole tree under the root, bind does not check that those text
   * views sit inside this LinearLayout.
   */
  @NonNull
  public final LinearLayout howItWorksItems;

  @NonNull
  public final TextView howItWorksTitle;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LinearLayout passportLinearLayout;

  /**
   * Only the RecyclerView reference is bound here. This class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFaqTitle;

  @NonNull
  public final TextView tvFullTitle;

  @NonNull
  public final TextView tvLocation;

  /**
   * Typed as ToggleButton rather than TextView like the other tv fields, so bind needs a
   * ToggleButton or subclass at this ID.
   */
  @NonNull
  public final ToggleButton tvMore;

  @NonNull
  public final TextView tvProviders;

  @NonNull
  public final TextView tvRecipients;

  @NonNull
  public final TextView tvServiceAdditional;

  @NonNull
  public final TextView tvServiceLocation;

  @NonNull
  public final TextView tvServiceProviders;

  @NonNull
  public final TextView tvServiceRecipients;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView videoconTitle;

  /**
   * view1 to view5 are typed as plain View, so any widget at those IDs satisfies bind. Callers get
   * no type-specific methods without their own cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private FragmentVideoServicePassportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView callBtn, @NonNull TextView howItWorksItem,
      @NonNull TextView howItWorksItem1, @NonNull TextView howItWorksItem2,
      @NonNull LinearLayout howItWorksItems, @NonNull TextView howItWorksTitle,
      @NonNull ImageView ivBackButton, @NonNull LinearLayout passportLinearLayout,
      @NonNull RecyclerView rvFaq, @NonNull TextView tvAdditional, @NonNull TextView tvDescription,
      @NonNull TextView tvFaqTitle, @NonNull TextView tvFullTitle, @NonNull TextView tvLocation,
      @NonNull ToggleButton tvMore, @NonNull TextView tvProviders, @NonNull TextView tvRecipients,
      @NonNull TextView tvServiceAdditional, @NonNull TextView tvServiceLocation,
      @NonNull TextView tvServiceProviders, @NonNull TextView tvServiceRecipients,
      @NonNull TextView tvToolbarTitle, @NonNull TextView videoconTitle, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.howItWorksItem = howItWorksItem;
    this.howItWorksItem1 = howItWorksItem1;
    this.howItWorksItem2 = howItWorksItem2;
    this.howItWorksItems = howItWorksItems;
    this.howItWorksTitle = howItWorksTitle;
    this.ivBackButton = ivBackButton;
    this.passportLinearLayout = passportLinearLayout;
    this.rvFaq = rvFaq;
    this.tvAdditional = tvAdditional;
    this.tvDescription = tvDescription;
    this.tvFaqTitle = tvFaqTitle;
    this.tvFullTitle = tvFullTitle;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvProviders = tvProviders;
    this.tvRecipients = tvRecipients;
    this.tvServiceAdditional = tvServiceAdditional;
    this.tvServiceLocation = tvServiceLocation;
    this.tvServiceProviders = tvServiceProviders;
    this.tvServiceRecipients = tvServiceRecipients;
    this.tvToolbarTitle = tvToolbarTitle;
    this.videoconTitle = videoconTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoServicePassportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoServicePassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, it only supplies layout
    // parameters. Attaching happens separately through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_service_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoServicePassportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out on the first null leaves
    // exactly that ID for the error message. Later IDs are never checked.
    missingId: {
      id = R.id.callBtn;
      // findChildViewById infers its return type from this assignment. A view of the wrong class
      // at this ID therefore throws ClassCastException here instead of breaking out.
      ButtonView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.howItWorksItem;
      TextView howItWorksItem = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksItem == null) {
        break missingId;
      }

      id = R.id.howItWorksItem1;
      TextView howItWorksItem1 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksItem1 == null) {
        break missingId;
      }

      id = R.id.howItWorksItem2;
      TextView howItWorksItem2 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksItem2 == null) {
        break missingId;
      }

      id = R.id.howItWorksItems;
      LinearLayout howItWorksItems = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksItems == null) {
        break missingId;
      }

      id = R.id.howItWorksTitle;
      TextView howItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksTitle == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.passportLinearLayout;
      LinearLayout passportLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (passportLinearLayout == null) {
        break missingId;
      }

      id = R.id.rvFaq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.tvAdditional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFaqTitle;
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      id = R.id.tvFullTitle;
      TextView tvFullTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMore;
      ToggleButton tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvProviders;
      TextView tvProviders = ViewBindings.findChildViewById(rootView, id);
      if (tvProviders == null) {
        break missingId;
      }

      id = R.id.tvRecipients;
      TextView tvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipients == null) {
        break missingId;
      }

      id = R.id.tvServiceAdditional;
      TextView tvServiceAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAdditional == null) {
        break missingId;
      }

      id = R.id.tvServiceLocation;
      TextView tvServiceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLocation == null) {
        break missingId;
      }

      id = R.id.tvServiceProviders;
      TextView tvServiceProviders = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviders == null) {
        break missingId;
      }

      id = R.id.tvServiceRecipients;
      TextView tvServiceRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRecipients == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.videoconTitle;
      TextView videoconTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoconTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed. The cast still fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentVideoServicePassportBinding((ConstraintLayout) rootView, callBtn,
          howItWorksItem, howItWorksItem1, howItWorksItem2, howItWorksItems, howItWorksTitle,
          ivBackButton, passportLinearLayout, rvFaq, tvAdditional, tvDescription, tvFaqTitle,
          tvFullTitle, tvLocation, tvMore, tvProviders, tvRecipients, tvServiceAdditional,
          tvServiceLocation, tvServiceProviders, tvServiceRecipients, tvToolbarTitle,
          videoconTitle, view1, view2, view3, view4, view5);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message
    // points at the layout ID that must be restored. For example, a layout without tvMore stops
    // here with tvMore's name, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
