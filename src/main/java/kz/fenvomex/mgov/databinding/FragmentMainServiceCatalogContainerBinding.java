/*
 * Binds the fragment_main_service_catalog_container layout to typed references: the LinearLayout
 * root, a collapsing toolbar, a button, a tab layout, a text view and a ViewPager. inflate builds
 * the view tree from the layout resource and hands the root to bind. bind looks up the five
 * children in a fixed order and keeps them in final fields. A binding therefore exists only once
 * every child has been found. Callers that inflated the layout some other way can call bind on
 * that root directly.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import kz.fenvomex.mgov.R;

public final class FragmentMainServiceCatalogContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button historyLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainServiceCatalogContainerBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Button historyLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView textView2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.historyLayout = historyLayout;
    this.tabLayout = tabLayout;
    this.textView2 = textView2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and no parent-derived
   * layout params. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMainServiceCatalogContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainServiceCatalogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_service_catalog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainServiceCatalogContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes any failed lookup to one throw. The check order sets which view is
    // named. If both tab_layout and view_pager are absent, the break happens while id equals
    // R.id.tab_layout, so only tab_layout is reported.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      Button historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout. That is the
      // only check made on the root view itself.
      return new FragmentMainServiceCatalogContainerBinding((LinearLayout) rootView,
          collapsingToolbar, historyLayout, tabLayout, textView2, viewPager);
    }
    // Reached only through a break. The saved id is turned into its resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
