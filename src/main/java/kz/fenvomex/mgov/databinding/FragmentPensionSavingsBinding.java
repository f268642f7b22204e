/*
 * Holds typed references to the views of the fragment_pension_savings layout. `inflate` creates
 * the view tree, and `bind` resolves eight required child views by ID. The views include a button,
 * a progress bar, a toolbar, a scroll container, an `EmptyCustomView`, a `ShimmerFrameLayout`, a
 * list and a title. `bind` stores them with the root in one immutable object. Lookups run in a
 * fixed order, and the first one that finds nothing aborts construction with an exception naming
 * that ID. Callers therefore receive either a fully populated binding or no binding at all.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentPensionSavingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btn6mounnt;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Like every other view field here, this is required. A layout without
   * `not_member_of_pension_savings` makes `bind` throw instead of leaving the field null.
   */
  @NonNull
  public final EmptyCustomView notMemberOfPensionSavings;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final RecyclerView summFirstDetails;

  @NonNull
  public final TextView titlePension;

  /**
   * Private and only called from `bind`, after every argument has been checked for null.
   */
  private FragmentPensionSavingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btn6mounnt, @NonNull ProgressBar horizontalProgress,
      @NonNull MGovToolbar mGovToolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull EmptyCustomView notMemberOfPensionSavings, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull RecyclerView summFirstDetails, @NonNull TextView titlePension) {
    this.rootView = rootView;
    this.btn6mounnt = btn6mounnt;
    this.horizontalProgress = horizontalProgress;
    this.mGovToolbar = mGovToolbar;
    this.nestedScrollView = nestedScrollView;
    this.notMemberOfPensionSavings = notMemberOfPensionSavings;
    this.shimmerView = shimmerView;
    this.summFirstDetails = summFirstDetails;
    this.titlePension = titlePension;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPensionSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPensionSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against `parent` for layout params, but never attaches here. With attach set to
    // true, `inflate` would return `parent` instead of the layout root, and `bind` would then look
    // for the views under the wrong view.
    View root = inflater.inflate(R.layout.fragment_pension_savings, parent, false);
    if (attachToParent) {
      // Manual attach: `parent` must not be null whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPensionSavingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The block is left either by the `return` at its end or by a `break` with `id` set to the
    // failing lookup. For example, if only `shimmer_view` is missing, `id` ends at
    // `R.id.shimmer_view` and `summFirst_details` and `title_pension` are never looked up.
    missingId: {
      id = R.id.btn_6mounnt;
      AppCompatButton btn6mounnt = ViewBindings.findChildViewById(rootView, id);
      if (btn6mounnt == null) {
        break missingId;
      }

      id = R.id.horizontalProgress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.not_member_of_pension_savings;
      EmptyCustomView notMemberOfPensionSavings = ViewBindings.findChildViewById(rootView, id);
      if (notMemberOfPensionSavings == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.summFirst_details;
      RecyclerView summFirstDetails = ViewBindings.findChildViewById(rootView, id);
      if (summFirstDetails == null) {
        break missingId;
      }

      id = R.id.title_pension;
      TextView titlePension = ViewBindings.findChildViewById(rootView, id);
      if (titlePension == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded. A root that is not a `LinearLayout` fails here
      // with `ClassCastException`, not with the missing-view message.
      return new FragmentPensionSavingsBinding((LinearLayout) rootView, btn6mounnt,
          horizontalProgress, mGovToolbar, nestedScrollView, notMemberOfPensionSavings,
          shimmerView, summFirstDetails, titlePension);
    }
    // Converts the integer ID into its "package:id/entry" name for the message. If several views
    // are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
