/*
 * Binds the fragment_my_digital_docs layout, rooted at a CoordinatorLayout, to ten required
 * children: two RecyclerViews, two TextViews, two Buttons, an ExtendedFloatingActionButton, a
 * LinearLayout, a NestedScrollView and a plain View. Callers go through inflate or bind; bind
 * searches each id below the root in field order and returns the holder only when all ten are
 * present. A missing view stops the search and raises a NullPointerException naming that id's full
 * resource name, and a root of another type fails the final cast.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kz.fenvomex.mgov.R;

public final class FragmentMyDigitalDocsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout digitalButtonsLayout;

  @NonNull
  public final View divider8;

  @NonNull
  public final ExtendedFloatingActionButton extendedFab;

  /**
   * ivRefresh and ivSettings are typed as Button, so the views under these ids must be a Button or
   * a subclass for the lookups in bind to succeed.
   */
  @NonNull
  public final Button ivRefresh;

  @NonNull
  public final Button ivSettings;

  @NonNull
  public final RecyclerView myDocsList;

  @NonNull
  public final NestedScrollView nestedScrollViewDocs;

  @NonNull
  public final TextView noOtherDocuments;

  @NonNull
  public final RecyclerView otherDocumentList;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances exist only after bind has found all ten views; argument order must match
   * the call at the end of bind.
   */
  private FragmentMyDigitalDocsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout digitalButtonsLayout, @NonNull View divider8,
      @NonNull ExtendedFloatingActionButton extendedFab, @NonNull Button ivRefresh,
      @NonNull Button ivSettings, @NonNull RecyclerView myDocsList,
      @NonNull NestedScrollView nestedScrollViewDocs, @NonNull TextView noOtherDocuments,
      @NonNull RecyclerView otherDocumentList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.digitalButtonsLayout = digitalButtonsLayout;
    this.divider8 = divider8;
    this.extendedFab = extendedFab;
    this.ivRefresh = ivRefresh;
    this.ivSettings = ivSettings;
    this.myDocsList = myDocsList;
    this.nestedScrollViewDocs = nestedScrollViewDocs;
    this.noOtherDocuments = noOtherDocuments;
    this.otherDocumentList = otherDocumentList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDigitalDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDigitalDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot is false so the returned root is the
    // CoordinatorLayout, and addView does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_digital_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDigitalDocsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the failed view; if
    // ivRefresh and tvNoData were both absent, ivRefresh is reported since it is searched earlier.
    missingId: {
      id = R.id.digitalButtonsLayout;
      LinearLayout digitalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalButtonsLayout == null) {
        break missingId;
      }

      id = R.id.divider8;
      // A plain View field, so only the id has to match here.
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.extended_fab;
      ExtendedFloatingActionButton extendedFab = ViewBindings.findChildViewById(rootView, id);
      if (extendedFab == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      Button ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      Button ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.myDocsList;
      RecyclerView myDocsList = ViewBindings.findChildViewById(rootView, id);
      if (myDocsList == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewDocs;
      NestedScrollView nestedScrollViewDocs = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewDocs == null) {
        break missingId;
      }

      id = R.id.noOtherDocuments;
      TextView noOtherDocuments = ViewBindings.findChildViewById(rootView, id);
      if (noOtherDocuments == null) {
        break missingId;
      }

      id = R.id.otherDocumentList;
      RecyclerView otherDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (otherDocumentList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentMyDigitalDocsBinding((CoordinatorLayout) rootView, digitalButtonsLayout,
          divider8, extendedFab, ivRefresh, ivSettings, myDocsList, nestedScrollViewDocs,
          noOtherDocuments, otherDocumentList, tvNoData);
    }
    // Reached only after a failed lookup; the message joins the fixed prefix with a name such as
    // kz.fenvomex.mgov:id/tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
