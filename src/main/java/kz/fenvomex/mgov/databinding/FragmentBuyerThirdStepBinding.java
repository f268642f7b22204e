/*
 * Binds the fragment_buyer_third_step layout, whose root must be a RelativeLayout, to eight typed
 * view fields. inflate creates the view tree and can attach it to a parent, then hands it to bind.
 * bind checks each required id in turn and throws a NullPointerException naming the first one that
 * is absent. The instance is built only when all eight views are found.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

/**
 * Holds references only. It sets no listeners and no adapter, so wiring the search button, the
 * checkbox and the list is left to the caller.
 */
public final class FragmentBuyerThirdStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout containerFindNomer;

  @NonNull
  public final Button findNumberBtn;

  @NonNull
  public final CheckBox haveNomer;

  @NonNull
  public final Button nextBnt;

  @NonNull
  public final MGovEditText numberPlate;

  @NonNull
  public final RecyclerView numbers;

  @NonNull
  public final AppCompatTextView serviceTitle;

  /**
   * Private, and called only from bind with views that have already passed the null checks.
   */
  private FragmentBuyerThirdStepBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull LinearLayout containerFindNomer,
      @NonNull Button findNumberBtn, @NonNull CheckBox haveNomer, @NonNull Button nextBnt,
      @NonNull MGovEditText numberPlate, @NonNull RecyclerView numbers,
      @NonNull AppCompatTextView serviceTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.containerFindNomer = containerFindNomer;
    this.findNumberBtn = findNumberBtn;
    this.haveNomer = haveNomer;
    this.nextBnt = nextBnt;
    this.numberPlate = numberPlate;
    this.numbers = numbers;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, so callers get the concrete root type without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentBuyerThirdStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyerThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so attachment depends only on
    // attachToParent. A true flag with a null parent fails with a NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_buyer_third_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyerThirdStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it names the missing view. Lookup
    // order matters: if both numberPlate and numbers are absent, only numberPlate is reported.
    missingId: {
      id = R.id.back_icon;
      // The declared type must match the view that is found. A view with this id but of another
      // class makes the assignment fail with a ClassCastException.
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.container_find_nomer;
      LinearLayout containerFindNomer = ViewBindings.findChildViewById(rootView, id);
      if (containerFindNomer == null) {
        break missingId;
      }

      id = R.id.findNumberBtn;
      Button findNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (findNumberBtn == null) {
        break missingId;
      }

      id = R.id.haveNomer;
      CheckBox haveNomer = ViewBindings.findChildViewById(rootView, id);
      if (haveNomer == null) {
        break missingId;
      }

      id = R.id.next_bnt;
      Button nextBnt = ViewBindings.findChildViewById(rootView, id);
      if (nextBnt == null) {
        break missingId;
      }

      id = R.id.numberPlate;
      MGovEditText numberPlate = ViewBindings.findChildViewById(rootView, id);
      if (numberPlate == null) {
        break missingId;
      }

      id = R.id.numbers;
      RecyclerView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.service_title;
      AppCompatTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // The root cast is checked only here, after every child lookup has passed. A wrong root type
      // therefore shows up as a ClassCastException, not as a missing-view error.
      return new FragmentBuyerThirdStepBinding((RelativeLayout) rootView, backIcon,
          containerFindNomer, findNumberBtn, haveNomer, nextBnt, numberPlate, numbers, serviceTitle);
    }
    // The int id is turned into its full resource name so the message points at the layout id
    // itself rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
