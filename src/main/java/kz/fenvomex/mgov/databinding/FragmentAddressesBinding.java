/*
 * Holds typed references to the views of the fragment_addresses layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its top view
 * to bind; bind can also be called directly on a tree inflated elsewhere. bind looks up fourteen
 * views below the root in a fixed order and passes them, with the root, to the private
 * constructor. Every field is final and set once, so a binding stays tied to one view tree. A
 * missing view makes bind throw instead of returning a partly filled binding.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are assigned only through bind, so each one is non-null in any binding a
   * caller receives.
   */
  @NonNull
  public final LabelCustomViewCopy addressRka;

  @NonNull
  public final LabelCustomViewCopy addressView;

  @NonNull
  public final LabelCustomViewCopy birthFullName;

  @NonNull
  public final LinearLayout birthPlaceContainer;

  @NonNull
  public final EmptyCustomView emptyAddressData;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final LinearLayout registeredPlaceContainer;

  @NonNull
  public final LabelCustomView registrationDate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * The temp-prefixed fields have the same view types as addressRka, addressView,
   * registeredPlaceContainer and registrationDate, but each is bound to its own id.
   */
  @NonNull
  public final LabelCustomViewCopy tempAddressRka;

  @NonNull
  public final LabelCustomViewCopy tempAddressView;

  @NonNull
  public final LinearLayout tempRegisteredPlaceContainer;

  @NonNull
  public final LabelCustomView tempRegistrationDate;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check;
   * it just stores the references.
   */
  private FragmentAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull LabelCustomViewCopy addressRka, @NonNull LabelCustomViewCopy addressView,
      @NonNull LabelCustomViewCopy birthFullName, @NonNull LinearLayout birthPlaceContainer,
      @NonNull EmptyCustomView emptyAddressData, @NonNull MGovToolbar mGovToolbar,
      @NonNull LinearLayout registeredPlaceContainer, @NonNull LabelCustomView registrationDate,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull LabelCustomViewCopy tempAddressRka, @NonNull LabelCustomViewCopy tempAddressView,
      @NonNull LinearLayout tempRegisteredPlaceContainer,
      @NonNull LabelCustomView tempRegistrationDate) {
    this.rootView = rootView;
    this.addressRka = addressRka;
    this.addressView = addressView;
    this.birthFullName = birthFullName;
    this.birthPlaceContainer = birthPlaceContainer;
    this.emptyAddressData = emptyAddressData;
    this.mGovToolbar = mGovToolbar;
    this.registeredPlaceContainer = registeredPlaceContainer;
    this.registrationDate = registrationDate;
    this.scrollView = scrollView;
    this.shimmerView = shimmerView;
    this.tempAddressRka = tempAddressRka;
    this.tempAddressView = tempAddressView;
    this.tempRegisteredPlaceContainer = tempRegisteredPlaceContainer;
    this.tempRegistrationDate = tempRegistrationDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no parent-generated layout params, and the
   * caller has to add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // the parent, which is the view bind needs; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_addresses, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first failed lookup leaves its id in id and breaks out of the labeled block to the throw.
   * Example: if addressRka, addressView and birthFullName are found but birthPlaceContainer is
   * not, id holds R.id.birthPlaceContainer and the message names that resource.
   */
  @NonNull
  public static FragmentAddressesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addressRka;
      // The result type is inferred from the local variable, so a view of another class under this
      // id fails with ClassCastException here rather than returning null.
      LabelCustomViewCopy addressRka = ViewBindings.findChildViewById(rootView, id);
      if (addressRka == null) {
        break missingId;
      }

      id = R.id.addressView;
      LabelCustomViewCopy addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.birthFullName;
      LabelCustomViewCopy birthFullName = ViewBindings.findChildViewById(rootView, id);
      if (birthFullName == null) {
        break missingId;
      }

      id = R.id.birthPlaceContainer;
      LinearLayout birthPlaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceContainer == null) {
        break missingId;
      }

      id = R.id.empty_address_data;
      EmptyCustomView emptyAddressData = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddressData == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.registeredPlaceContainer;
      LinearLayout registeredPlaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (registeredPlaceContainer == null) {
        break missingId;
      }

      id = R.id.registrationDate;
      LabelCustomView registrationDate = ViewBindings.findChildViewById(rootView, id);
      if (registrationDate == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tempAddressRka;
      LabelCustomViewCopy tempAddressRka = ViewBindings.findChildViewById(rootView, id);
      if (tempAddressRka == null) {
        break missingId;
      }

      id = R.id.tempAddressView;
      LabelCustomViewCopy tempAddressView = ViewBindings.findChildViewById(rootView, id);
      if (tempAddressView == null) {
        break missingId;
      }

      id = R.id.tempRegisteredPlaceContainer;
      LinearLayout tempRegisteredPlaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (tempRegisteredPlaceContainer == null) {
        break missingId;
      }

      id = R.id.tempRegistrationDate;
      LabelCustomView tempRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (tempRegistrationDate == null) {
        break missingId;
      }

      // Even after all fourteen lookups succeed, this cast throws ClassCastException if the bound
      // view is not a LinearLayout.
      return new FragmentAddressesBinding((LinearLayout) rootView, addressRka, addressView,
          birthFullName, birthPlaceContainer, emptyAddressData, mGovToolbar,
          registeredPlaceContainer, registrationDate, scrollView, shimmerView, tempAddressRka,
          tempAddressView, tempRegisteredPlaceContainer, tempRegistrationDate);
    }
    // getResourceName gives a name of the form package:type/entry, which makes the message point
    // at the exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
