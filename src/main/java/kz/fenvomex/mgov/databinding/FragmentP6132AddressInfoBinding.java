/*
 * Holds typed references to the views of the fragment_p6132_address_info layout, whose root is a
 * LinearLayout. inflate creates the layout and passes it to bind. bind looks up seven child views
 * by id and also exposes the root a second time as p6132root. A missing child stops binding with
 * an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.EdsOnlyView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentP6132AddressInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final ButtonView btnEvaluateP6132;

  @NonNull
  public final EdsOnlyView edsOnlyP6132;

  /**
   * The same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout p6132root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final TextView tvRegAddress;

  /**
   * Receives the root twice, once as rootView and once as p6132root, both from the same value in
   * bind.
   */
  private FragmentP6132AddressInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull ButtonView btnEvaluateP6132,
      @NonNull EdsOnlyView edsOnlyP6132, @NonNull LinearLayout p6132root,
      @NonNull ProgressBar progressBar, @NonNull TextView titleInfo, @NonNull MGovToolbar toolbar,
      @NonNull TextView tvRegAddress) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnEvaluateP6132 = btnEvaluateP6132;
    this.edsOnlyP6132 = edsOnlyP6132;
    this.p6132root = p6132root;
    this.progressBar = progressBar;
    this.titleInfo = titleInfo;
    this.toolbar = toolbar;
    this.tvRegAddress = tvRegAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP6132AddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP6132AddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params; with the one-argument
    // inflate it is null and the root's layout_ attributes are dropped.
    View root = inflater.inflate(R.layout.fragment_p6132_address_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // attaching happens before bind, so a bind failure leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP6132AddressInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id is underscored while the field is camelCase; keep both in step when renaming.
      id = R.id.btn_agree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnEvaluateP6132;
      ButtonView btnEvaluateP6132 = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluateP6132 == null) {
        break missingId;
      }

      id = R.id.eds_only_p6132;
      EdsOnlyView edsOnlyP6132 = ViewBindings.findChildViewById(rootView, id);
      if (edsOnlyP6132 == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup. Because this sits between lookups, a root that
      // is not a LinearLayout throws ClassCastException after the first three views are found and
      // before progress_bar is checked.
      LinearLayout p6132root = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_reg_address;
      TextView tvRegAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRegAddress == null) {
        break missingId;
      }

      return new FragmentP6132AddressInfoBinding((LinearLayout) rootView, btnAgree,
          btnEvaluateP6132, edsOnlyP6132, p6132root, progressBar, titleInfo, toolbar, tvRegAddress);
    }
    // id holds the failed lookup. If progress_bar were absent, the message would name it even when
    // later views such as toolbar were also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
