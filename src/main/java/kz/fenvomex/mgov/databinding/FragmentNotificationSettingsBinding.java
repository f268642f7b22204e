/*
 * Binds the fragment_notification_settings layout, rooted in a NestedScrollView, to final fields
 * for eleven of its child views. The full inflate overload creates the tree with attachToParent
 * false, attaches it by hand when asked, and delegates to bind. bind resolves the eleven child ids
 * one after another and builds the object only when all of them are found. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing id. Fields are
 * final and set once in the constructor, so a binding keeps pointing at the same views.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.SwitchLabelView;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final CheckBox emailRadio;

  @NonNull
  public final LinearLayout horizontalCheckBoxGroup;

  @NonNull
  public final LinearLayout ltRoot;

  @NonNull
  public final ProgressBar pbNotification;

  @NonNull
  public final SwitchLabelView pushNotificationSwitch;

  @NonNull
  public final CheckBox pushRadio;

  @NonNull
  public final RecyclerView rvNotificationList;

  @NonNull
  public final CheckBox smsRadio;

  @NonNull
  public final SwitchLabelView smsSwitch;

  /**
   * Reached only from bind, after all eleven arguments have passed their null checks.
   */
  private FragmentNotificationSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull View divider, @NonNull View divider2, @NonNull CheckBox emailRadio,
      @NonNull LinearLayout horizontalCheckBoxGroup, @NonNull LinearLayout ltRoot,
      @NonNull ProgressBar pbNotification, @NonNull SwitchLabelView pushNotificationSwitch,
      @NonNull CheckBox pushRadio, @NonNull RecyclerView rvNotificationList,
      @NonNull CheckBox smsRadio, @NonNull SwitchLabelView smsSwitch) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.emailRadio = emailRadio;
    this.horizontalCheckBoxGroup = horizontalCheckBoxGroup;
    this.ltRoot = ltRoot;
    this.pbNotification = pbNotification;
    this.pushNotificationSwitch = pushNotificationSwitch;
    this.pushRadio = pushRadio;
    this.rvNotificationList = rvNotificationList;
    this.smsRadio = smsRadio;
    this.smsSwitch = smsSwitch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root, which bind needs as its search
    // base and cast target; parent only lends layout params here.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    // Attaching needs a non-null parent, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById infers its return type from this local. A view that has the id but is
      // not of the declared type fails with ClassCastException at this assignment.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.emailRadio;
      CheckBox emailRadio = ViewBindings.findChildViewById(rootView, id);
      if (emailRadio == null) {
        break missingId;
      }

      id = R.id.horizontalCheckBoxGroup;
      LinearLayout horizontalCheckBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCheckBoxGroup == null) {
        break missingId;
      }

      id = R.id.ltRoot;
      LinearLayout ltRoot = ViewBindings.findChildViewById(rootView, id);
      if (ltRoot == null) {
        break missingId;
      }

      id = R.id.pbNotification;
      ProgressBar pbNotification = ViewBindings.findChildViewById(rootView, id);
      if (pbNotification == null) {
        break missingId;
      }

      id = R.id.pushNotificationSwitch;
      SwitchLabelView pushNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.pushRadio;
      CheckBox pushRadio = ViewBindings.findChildViewById(rootView, id);
      if (pushRadio == null) {
        break missingId;
      }

      id = R.id.rvNotificationList;
      RecyclerView rvNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationList == null) {
        break missingId;
      }

      id = R.id.smsRadio;
      CheckBox smsRadio = ViewBindings.findChildViewById(rootView, id);
      if (smsRadio == null) {
        break missingId;
      }

      // smsSwitch is checked last, so a layout lacking both divider and smsSwitch reports divider,
      // the first failed lookup.
      id = R.id.smsSwitch;
      SwitchLabelView smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      // The NestedScrollView cast assumes the layout root has that type; any other root type
      // throws ClassCastException.
      return new FragmentNotificationSettingsBinding((NestedScrollView) rootView, divider, divider2,
          emailRadio, horizontalCheckBoxGroup, ltRoot, pbNotification, pushNotificationSwitch,
          pushRadio, rvNotificationList, smsRadio, smsSwitch);
    }
    // getResourceName gives the full "package:type/entry" form. For a missing smsSwitch the
    // message ends with kz.fenvomex.mgov:id/smsSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull promise of bind. The local
    // missingId and the block label share a name without clash, because labels and variables live
    // in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
