/*
 * Binds the fragment_main_settings layout to typed references: the LinearLayout root, a back
 * ImageView, a LinearLayout named ltTabs, a TabLayout, a toolbar title TextView and a ViewPager2.
 * The inflate overloads create the view tree from the layout resource and pass its root to bind.
 * bind resolves the five children in a fixed order and keeps them in final fields. It throws on
 * the first child it cannot find, so callers never receive a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kz.fenvomex.mgov.R;

public final class FragmentMainSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LinearLayout ltTabs;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackButton, @NonNull LinearLayout ltTabs, @NonNull TabLayout tabLayout,
      @NonNull TextView tvToolbarTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.ltTabs = ltTabs;
    this.tabLayout = tabLayout;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment. The root it returns is
    // detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params. The view is added to the parent by the
    // explicit addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block. id still holds the id that failed, which the
    // message below reports. If ltTabs is missing, for example, the error names ltTabs, and
    // tabLayout, tvToolbarTitle and viewPager are not searched.
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ltTabs;
      LinearLayout ltTabs = ViewBindings.findChildViewById(rootView, id);
      if (ltTabs == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException even when all five children were found.
      return new FragmentMainSettingsBinding((LinearLayout) rootView, ivBackButton, ltTabs,
          tabLayout, tvToolbarTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
