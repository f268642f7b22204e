/*
 * Holds typed references to the views of the fragment_p6132_family_info layout, whose root is a
 * LinearLayout. inflate creates the layout, attaches it only when asked, and passes it to bind.
 * bind looks up eight child views by id in a fixed order and builds the binding only when all are
 * found. Otherwise it throws with the first missing id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentP6132FamilyInfoBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned by getRoot and never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddFamilyMember;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView emptyPlaceholder;

  /**
   * rvChildren and rvSpouses are separate lists under distinct ids. The binding sets no adapter or
   * layout manager on them, so callers must do that before they show items.
   */
  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final RecyclerView rvSpouses;

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final TextView tvChildListTitle;

  @NonNull
  public final TextView tvMarriageTitle;

  /**
   * Private so instances come only from bind, after all eight lookups passed; it stores the
   * references and nothing else.
   */
  private FragmentP6132FamilyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddFamilyMember, @NonNull AppCompatButton btnNext,
      @NonNull TextView emptyPlaceholder, @NonNull RecyclerView rvChildren,
      @NonNull RecyclerView rvSpouses, @NonNull MGovToolbar toolbar,
      @NonNull TextView tvChildListTitle, @NonNull TextView tvMarriageTitle) {
    this.rootView = rootView;
    this.btnAddFamilyMember = btnAddFamilyMember;
    this.btnNext = btnNext;
    this.emptyPlaceholder = emptyPlaceholder;
    this.rvChildren = rvChildren;
    this.rvSpouses = rvSpouses;
    this.toolbar = toolbar;
    this.tvChildListTitle = tvChildListTitle;
    this.tvMarriageTitle = tvMarriageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP6132FamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, because LayoutInflater has no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP6132FamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only shapes layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_p6132_family_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is attached even if bind then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP6132FamilyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null result from any lookup breaks to the throw after this block; reaching the return
    // means all eight views exist.
    missingId: {
      id = R.id.btn_add_family_member;
      AppCompatButton btnAddFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFamilyMember == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.empty_placeholder;
      TextView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_children;
      // A view with this id that is not a RecyclerView makes the assignment throw
      // ClassCastException before the null check.
      RecyclerView rvChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.rv_spouses;
      RecyclerView rvSpouses = ViewBindings.findChildViewById(rootView, id);
      if (rvSpouses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_child_list_title;
      TextView tvChildListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildListTitle == null) {
        break missingId;
      }

      id = R.id.tv_marriage_title;
      TextView tvMarriageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriageTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded; a root of another type throws
      // ClassCastException here instead.
      return new FragmentP6132FamilyInfoBinding((LinearLayout) rootView, btnAddFamilyMember,
          btnNext, emptyPlaceholder, rvChildren, rvSpouses, toolbar, tvChildListTitle,
          tvMarriageTitle);
    }
    // id holds the last lookup attempted. If btn_next and rv_spouses were both absent, only
    // btn_next is named, since it comes first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
