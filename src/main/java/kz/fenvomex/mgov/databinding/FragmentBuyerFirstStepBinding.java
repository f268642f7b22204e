/*
 * Binds the views of the buyer first-step layout, rooted in a RelativeLayout, to typed final
 * fields. inflate inflates the layout and then hands the root to bind. bind looks up twelve
 * children by id in a fixed order, reports the first missing one, and otherwise builds the
 * instance through the private constructor. Each field is assigned once there and never changes.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class FragmentBuyerFirstStepBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns it, and it has no public
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MGovEditText buyerIin;

  @NonNull
  public final TextView buyerInfoTitle;

  @NonNull
  public final MGovEditText carCost;

  /**
   * The three divider fields are typed as plain View, so any view class carrying that id satisfies
   * the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatButton nextBnt;

  @NonNull
  public final MGovEditText queryNum;

  @NonNull
  public final AppCompatTextView serviceTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView validateBuyer;

  /**
   * Private, so every instance comes from bind with all twelve views already checked for null.
   */
  private FragmentBuyerFirstStepBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull MGovEditText buyerIin,
      @NonNull TextView buyerInfoTitle, @NonNull MGovEditText carCost, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider3, @NonNull AppCompatButton nextBnt,
      @NonNull MGovEditText queryNum, @NonNull AppCompatTextView serviceTitle,
      @NonNull AppCompatTextView title, @NonNull RecyclerView validateBuyer) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.buyerIin = buyerIin;
    this.buyerInfoTitle = buyerInfoTitle;
    this.carCost = carCost;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.nextBnt = nextBnt;
    this.queryNum = queryNum;
    this.serviceTitle = serviceTitle;
    this.title = title;
    this.validateBuyer = validateBuyer;
  }

  /**
   * Returns RelativeLayout instead of View, so callers need no cast to use the root's type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root comes back detached and unsized by any
   * container.
   */
  @NonNull
  public static FragmentBuyerFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyerFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's root, never the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_buyer_first_step, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyerFirstStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block: a null lookup breaks past the return with id still naming that view. For
    // example, if back_icon through divider1 are found but divider3 is not, id is R.id.divider3 at
    // the break, and next_bnt and the later views are never searched.
    missingId: {
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.buyerIin;
      MGovEditText buyerIin = ViewBindings.findChildViewById(rootView, id);
      if (buyerIin == null) {
        break missingId;
      }

      id = R.id.buyer_info_title;
      TextView buyerInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerInfoTitle == null) {
        break missingId;
      }

      id = R.id.carCost;
      MGovEditText carCost = ViewBindings.findChildViewById(rootView, id);
      if (carCost == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.next_bnt;
      AppCompatButton nextBnt = ViewBindings.findChildViewById(rootView, id);
      if (nextBnt == null) {
        break missingId;
      }

      id = R.id.queryNum;
      MGovEditText queryNum = ViewBindings.findChildViewById(rootView, id);
      if (queryNum == null) {
        break missingId;
      }

      id = R.id.service_title;
      AppCompatTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validateBuyer;
      RecyclerView validateBuyer = ViewBindings.findChildViewById(rootView, id);
      if (validateBuyer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type fails here
      // with ClassCastException rather than the missing-view message.
      return new FragmentBuyerFirstStepBinding((RelativeLayout) rootView, backIcon, buyerIin,
          buyerInfoTitle, carCost, divider, divider1, divider3, nextBnt, queryNum, serviceTitle,
          title, validateBuyer);
    }
    // Converts the id to its resource name for the message, so the report names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
