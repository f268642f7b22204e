/*
 * Binds the documents screen layout: a LinearLayout root containing a toolbar, refresh and
 * settings icons, a tab strip, a ViewPager2 pager and text views for an update date and an empty
 * state. inflate builds the tree and delegates to bind. bind resolves eleven children by id and
 * takes llContainer from the root itself. The first unresolved id aborts binding with a
 * NullPointerException that names it.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kz.fenvomex.mgov.R;

public final class FragmentDigitalDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSettings;

  /**
   * The root view itself, not a child. bind casts rootView into this field, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout ltTabs;

  @NonNull
  public final LinearLayout ltUpdatedContainer;

  /**
   * A Material TabLayout; pairing it with viewPager is left to the code that uses the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvUpdatedDate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private constructor; bind is the only caller, and only after all lookups have succeeded.
   */
  private FragmentDigitalDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBackButton,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivSettings,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout ltTabs,
      @NonNull LinearLayout ltUpdatedContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView tvNoData, @NonNull TextView tvToolbarTitle, @NonNull TextView tvUpdatedDate,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBackButton = ivBackButton;
    this.ivRefresh = ivRefresh;
    this.ivSettings = ivSettings;
    this.llContainer = llContainer;
    this.ltTabs = ltTabs;
    this.ltUpdatedContainer = ltUpdatedContainer;
    this.tabLayout = tabLayout;
    this.tvNoData = tvNoData;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUpdatedDate = tvUpdatedDate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent-based layout params are not applied and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_digital_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null stops the sequence, so only one missing id
    // is reported even if several are absent.
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // The cast sits between lookups but needs no null check. A non-LinearLayout root throws
      // ClassCastException at this point, before ltTabs is searched.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ltTabs;
      LinearLayout ltTabs = ViewBindings.findChildViewById(rootView, id);
      if (ltTabs == null) {
        break missingId;
      }

      id = R.id.ltUpdatedContainer;
      LinearLayout ltUpdatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (ltUpdatedContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdatedDate;
      TextView tvUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedDate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and llContainer hold the same LinearLayout.
      return new FragmentDigitalDocumentsBinding((LinearLayout) rootView, clToolbar, ivBackButton,
          ivRefresh, ivSettings, llContainer, ltTabs, ltUpdatedContainer, tabLayout, tvNoData,
          tvToolbarTitle, tvUpdatedDate, viewPager);
    }
    // id still holds the value from the failed lookup, so getResourceName yields that view's name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
