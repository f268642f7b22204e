/*
 * Binds the fragment_sign_detail layout, whose root is a ConstraintLayout, to fourteen typed child
 * views: two Buttons, an ImageView, a LinearLayout, an ExpandableListView, an inner
 * ConstraintLayout, six TextViews, a plain View and a WebView. Either inflate overload inflates
 * the layout and hands the root to bind. bind resolves each id in field order and calls the
 * private constructor only when every view exists. Otherwise it throws a NullPointerException
 * naming the first missing id, so a returned binding never holds a null field.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentSignDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LinearLayout ltValidation;

  /**
   * Typed as ExpandableListView, so any adapter given to it through setAdapter must be an
   * ExpandableListAdapter.
   */
  @NonNull
  public final ExpandableListView rvDocuments;

  /**
   * This toolbar is a plain ConstraintLayout, so only that class's methods are available on it,
   * unlike the MGovToolbar fields in other bindings.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAppealStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDocumentError;

  @NonNull
  public final TextView tvQrCodeExpiryDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Declared as a plain View, so only base View methods such as background or visibility changes
   * apply without a cast.
   */
  @NonNull
  public final View viewStatusPoint;

  @NonNull
  public final WebView webViewDocument;

  /**
   * The six TextView parameters are consecutive, so reordering them would still compile but would
   * bind text views to the wrong fields; the order must match the call in bind.
   */
  private FragmentSignDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSign, @NonNull ImageView ivBackButton, @NonNull LinearLayout ltValidation,
      @NonNull ExpandableListView rvDocuments, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvAppealStatus, @NonNull TextView tvDate, @NonNull TextView tvDocumentError,
      @NonNull TextView tvQrCodeExpiryDate, @NonNull TextView tvTitle,
      @NonNull TextView tvToolbarTitle, @NonNull View viewStatusPoint,
      @NonNull WebView webViewDocument) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSign = btnSign;
    this.ivBackButton = ivBackButton;
    this.ltValidation = ltValidation;
    this.rvDocuments = rvDocuments;
    this.toolbar = toolbar;
    this.tvAppealStatus = tvAppealStatus;
    this.tvDate = tvDate;
    this.tvDocumentError = tvDocumentError;
    this.tvQrCodeExpiryDate = tvQrCodeExpiryDate;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewStatusPoint = viewStatusPoint;
    this.webViewDocument = webViewDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is always false, so root is the
    // layout's own ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sign_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves this block with id holding the id that failed, so the error path can
    // report it.
    missingId: {
      // id is assigned before each search so that at a break it names the view just searched for.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ltValidation;
      LinearLayout ltValidation = ViewBindings.findChildViewById(rootView, id);
      if (ltValidation == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      ExpandableListView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by FragmentShareDigitalBinding for a different view class;
      // each search is confined to its own rootView, so the shared id does not clash.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppealStatus;
      TextView tvAppealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDocumentError;
      TextView tvDocumentError = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentError == null) {
        break missingId;
      }

      id = R.id.tvQrCodeExpiryDate;
      TextView tvQrCodeExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewStatusPoint;
      View viewStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusPoint == null) {
        break missingId;
      }

      id = R.id.webViewDocument;
      WebView webViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (webViewDocument == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentSignDetailBinding((ConstraintLayout) rootView, btnCancel, btnSign,
          ivBackButton, ltValidation, rvDocuments, toolbar, tvAppealStatus, tvDate, tvDocumentError,
          tvQrCodeExpiryDate, tvTitle, tvToolbarTitle, viewStatusPoint, webViewDocument);
    }
    // For example, if webViewDocument is absent, the thirteen earlier lookups succeed, id is
    // R.id.webViewDocument at the break, and the message ends in id/webViewDocument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
