/*
 * Binds the layout_alert_qr_view layout, whose LinearLayout root holds a ButtonView, two
 * ImageViews, three LinearLayouts, a ProgressBar and seven TextViews. Both inflate overloads end
 * in bind, which looks up these fourteen children one at a time, throws on the first absent ID,
 * and then passes them with the root to the private constructor. The root is also exposed as
 * digiDocDialogRoot, so that field and getRoot return one and the same object.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class LayoutAlertQrViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btUpdateQr;

  /**
   * Not found by ID: bind assigns the root view itself, so this field and rootView hold the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout digiDocDialogRoot;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivDocumentQr;

  @NonNull
  public final LinearLayout ltAccessCode;

  @NonNull
  public final LinearLayout ltShortCode;

  @NonNull
  public final LinearLayout ltTimer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDocumentCode;

  @NonNull
  public final TextView tvDocumentQrExpireTime;

  @NonNull
  public final TextView tvDocumentQrExpireTimeTitle;

  @NonNull
  public final TextView tvDocumentTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvQrExpired;

  @NonNull
  public final TextView tvUpdateHint;

  /**
   * Private, so an instance only comes from bind after every required view has been found.
   */
  private LayoutAlertQrViewBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btUpdateQr,
      @NonNull LinearLayout digiDocDialogRoot, @NonNull ImageView ivCloseDialog,
      @NonNull ImageView ivDocumentQr, @NonNull LinearLayout ltAccessCode,
      @NonNull LinearLayout ltShortCode, @NonNull LinearLayout ltTimer,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDocumentCode,
      @NonNull TextView tvDocumentQrExpireTime, @NonNull TextView tvDocumentQrExpireTimeTitle,
      @NonNull TextView tvDocumentTitle, @NonNull TextView tvNoData, @NonNull TextView tvQrExpired,
      @NonNull TextView tvUpdateHint) {
    this.rootView = rootView;
    this.btUpdateQr = btUpdateQr;
    this.digiDocDialogRoot = digiDocDialogRoot;
    this.ivCloseDialog = ivCloseDialog;
    this.ivDocumentQr = ivDocumentQr;
    this.ltAccessCode = ltAccessCode;
    this.ltShortCode = ltShortCode;
    this.ltTimer = ltTimer;
    this.progressBar = progressBar;
    this.tvDocumentCode = tvDocumentCode;
    this.tvDocumentQrExpireTime = tvDocumentQrExpireTime;
    this.tvDocumentQrExpireTimeTitle = tvDocumentQrExpireTimeTitle;
    this.tvDocumentTitle = tvDocumentTitle;
    this.tvNoData = tvNoData;
    this.tvQrExpired = tvQrExpired;
    this.tvUpdateHint = tvUpdateHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertQrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertQrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own root for bind; adding it to
    // parent happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_alert_qr_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertQrViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Lookups follow a fixed order; with tvNoData and tvUpdateHint both absent, the break at
    // tvNoData fires first and only that ID is reported.
    missingId: {
      id = R.id.btUpdateQr;
      ButtonView btUpdateQr = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateQr == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused as digiDocDialogRoot. id stays at
      // R.id.btUpdateQr because nothing can break out at this step. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout digiDocDialogRoot = (LinearLayout) rootView;

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivDocumentQr;
      ImageView ivDocumentQr = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentQr == null) {
        break missingId;
      }

      id = R.id.ltAccessCode;
      // ltAccessCode, ltShortCode and ltTimer are searched for among the root's descendants, not
      // the root itself.
      LinearLayout ltAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (ltAccessCode == null) {
        break missingId;
      }

      id = R.id.ltShortCode;
      LinearLayout ltShortCode = ViewBindings.findChildViewById(rootView, id);
      if (ltShortCode == null) {
        break missingId;
      }

      id = R.id.ltTimer;
      LinearLayout ltTimer = ViewBindings.findChildViewById(rootView, id);
      if (ltTimer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDocumentCode;
      TextView tvDocumentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentCode == null) {
        break missingId;
      }

      id = R.id.tvDocumentQrExpireTime;
      TextView tvDocumentQrExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentQrExpireTime == null) {
        break missingId;
      }

      id = R.id.tvDocumentQrExpireTimeTitle;
      TextView tvDocumentQrExpireTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentQrExpireTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvDocumentTitle;
      TextView tvDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvQrExpired;
      TextView tvQrExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvQrExpired == null) {
        break missingId;
      }

      id = R.id.tvUpdateHint;
      TextView tvUpdateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateHint == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once cast as the private rootView and once as
      // digiDocDialogRoot.
      return new LayoutAlertQrViewBinding((LinearLayout) rootView, btUpdateQr, digiDocDialogRoot,
          ivCloseDialog, ivDocumentQr, ltAccessCode, ltShortCode, ltTimer, progressBar,
          tvDocumentCode, tvDocumentQrExpireTime, tvDocumentQrExpireTimeTitle, tvDocumentTitle,
          tvNoData, tvQrExpired, tvUpdateHint);
    }
    // getResourceName gives package:type/entry, so a missing tvQrExpired produces a message ending
    // in kz.fenvomex.mgov:id/tvQrExpired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
