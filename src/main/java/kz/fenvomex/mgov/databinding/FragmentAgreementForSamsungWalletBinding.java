/*
 * Holds typed references to the views of the fragment_agreement_for_samsung_wallet layout. inflate
 * builds the view tree unattached, optionally adds it to the parent, and then hands the root to
 * bind. bind looks up each required child by id and throws if one is absent. The root LinearLayout
 * is exposed twice, through getRoot and as digiDocDialogRoot.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentAgreementForSamsungWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final LinearLayout digiDocDialogRoot;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final TextView tvUserAgreement;

  private FragmentAgreementForSamsungWalletBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSign, @NonNull LinearLayout digiDocDialogRoot,
      @NonNull ImageView ivCloseDialog, @NonNull LinearLayout logoLayout,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.digiDocDialogRoot = digiDocDialogRoot;
    this.ivCloseDialog = ivCloseDialog;
    this.logoLayout = logoLayout;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementForSamsungWalletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementForSamsungWalletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while the
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_agreement_for_samsung_wallet, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementForSamsungWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves the block with id naming the
    // first missing view, which the error message then reports.
    missingId: {
      id = R.id.btnSign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      // digiDocDialogRoot is the root itself, cast rather than looked up, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout digiDocDialogRoot = (LinearLayout) rootView;

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new FragmentAgreementForSamsungWalletBinding((LinearLayout) rootView, btnSign,
          digiDocDialogRoot, ivCloseDialog, logoLayout, tvUserAgreement);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
