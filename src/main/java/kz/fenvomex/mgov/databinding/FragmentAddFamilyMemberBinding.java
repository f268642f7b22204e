/*
 * Binds the family-member layout, rooted at a LinearLayout, to fourteen public view fields: three
 * GeneralSelectorButtons, three AppCompatButtons, a CheckBox, a ProgressBar, three TextViews and
 * three LinearLayouts. inflate creates the tree and hands it to bind. bind resolves thirteen ids
 * in a fixed order and throws NullPointerException naming the first one it cannot find. Unlike the
 * other fields, bottomSheet is not found by id; it is the root itself, so bottomSheet and
 * getRoot() return the same LinearLayout object. The fields are final and set once in the private
 * constructor.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;

public final class FragmentAddFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns it from the cast root rather than
   * from an id lookup. Any change made through one is seen through the other.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final GeneralSelectorButton btnChooseMemberType;

  @NonNull
  public final GeneralSelectorButton btnChoosePaymentWay;

  @NonNull
  public final GeneralSelectorButton btnEnterIin;

  @NonNull
  public final AppCompatButton btnGetInfo;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final LinearLayout infoAccessContainer;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final TextView infoMessageTitle;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by looking up R.id.root, whereas getRoot() and bottomSheet return the outer layout that
   * was passed to bind; keep the two apart when editing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private FragmentAddFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull GeneralSelectorButton btnChooseMemberType,
      @NonNull GeneralSelectorButton btnChoosePaymentWay,
      @NonNull GeneralSelectorButton btnEnterIin, @NonNull AppCompatButton btnGetInfo,
      @NonNull CheckBox checkBox, @NonNull AppCompatButton close,
      @NonNull LinearLayout infoAccessContainer, @NonNull TextView infoMessage,
      @NonNull TextView infoMessageTitle, @NonNull AppCompatButton next,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnChooseMemberType = btnChooseMemberType;
    this.btnChoosePaymentWay = btnChoosePaymentWay;
    this.btnEnterIin = btnEnterIin;
    this.btnGetInfo = btnGetInfo;
    this.checkBox = checkBox;
    this.close = close;
    this.infoAccessContainer = infoAccessContainer;
    this.infoMessage = infoMessage;
    this.infoMessageTitle = infoMessageTitle;
    this.next = next;
    this.progressBar = progressBar;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the inflated root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFamilyMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check runs.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // The thirteen ids are checked in this order. If both next and title are missing, the break
      // at next leaves id as R.id.next, and title is never looked up.
      id = R.id.btn_choose_member_type;
      GeneralSelectorButton btnChooseMemberType = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseMemberType == null) {
        break missingId;
      }

      id = R.id.btn_choose_payment_way;
      GeneralSelectorButton btnChoosePaymentWay = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePaymentWay == null) {
        break missingId;
      }

      id = R.id.btn_enter_iin;
      GeneralSelectorButton btnEnterIin = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterIin == null) {
        break missingId;
      }

      id = R.id.btn_get_info;
      AppCompatButton btnGetInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGetInfo == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.infoAccessContainer;
      LinearLayout infoAccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoAccessContainer == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.infoMessageTitle;
      TextView infoMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageTitle == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView appears twice in the arguments, once as the root and once as bottomSheet; this
      // cast repeats the one at the start of the block.
      return new FragmentAddFamilyMemberBinding((LinearLayout) rootView, bottomSheet,
          btnChooseMemberType, btnChoosePaymentWay, btnEnterIin, btnGetInfo, checkBox, close,
          infoAccessContainer, infoMessage, infoMessageTitle, next, progressBar, root, title);
    }
    // Runs only after a break; the resource name lets the message say which of the thirteen ids
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
