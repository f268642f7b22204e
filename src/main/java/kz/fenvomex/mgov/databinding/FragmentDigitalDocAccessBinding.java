/*
 * Wraps an inflated access-dialog layout and exposes its fifteen named views as final fields, so
 * callers never look views up by id themselves. Both inflate overloads inflate the layout and then
 * hand the root to bind. bind looks up each child view in a fixed order and either builds the
 * binding from all of them or throws on the first id it cannot find. The root LinearLayout is
 * stored twice, as rootView and as digiDocDialogRoot. An instance holds view references only and
 * has no mutable state.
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

public final class FragmentDigitalDocAccessBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind passes the same LinearLayout object here and to digiDocDialogRoot,
   * so the two fields are always identical.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btUpdateQr;

  /**
   * Not found by id. bind fills this field with the root view itself, so anything set on it
   * applies to the whole inflated layout.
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
   * Private, so instances come only from bind, and only after every looked-up view was found
   * non-null.
   */
  private FragmentDigitalDocAccessBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btUpdateQr, @NonNull LinearLayout digiDocDialogRoot,
      @NonNull ImageView ivCloseDialog, @NonNull ImageView ivDocumentQr,
      @NonNull LinearLayout ltAccessCode, @NonNull LinearLayout ltShortCode,
      @NonNull LinearLayout ltTimer, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDocumentCode, @NonNull TextView tvDocumentQrExpireTime,
      @NonNull TextView tvDocumentQrExpireTimeTitle, @NonNull TextView tvDocumentTitle,
      @NonNull TextView tvNoData, @NonNull TextView tvQrExpired, @NonNull TextView tvUpdateHint) {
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

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDigitalDocAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalDocAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching. With true, LayoutInflater would return
    // the parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_digital_doc_access, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalDocAccessBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed, and the error
    // message names that view.
    int id;
    missingId: {
      id = R.id.btUpdateQr;
      ButtonView btUpdateQr = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateQr == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it can never trigger the break. It throws
      // ClassCastException if the inflated root is not a LinearLayout.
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

      // The same root cast is passed as both rootView and digiDocDialogRoot.
      return new FragmentDigitalDocAccessBinding((LinearLayout) rootView, btUpdateQr,
          digiDocDialogRoot, ivCloseDialog, ivDocumentQr, ltAccessCode, ltShortCode, ltTimer,
          progressBar, tvDocumentCode, tvDocumentQrExpireTime, tvDocumentQrExpireTimeTitle,
          tvDocumentTitle, tvNoData, tvQrExpired, tvUpdateHint);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example
    // kz.fenvomex.mgov:id/tvNoData when the tvNoData lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
