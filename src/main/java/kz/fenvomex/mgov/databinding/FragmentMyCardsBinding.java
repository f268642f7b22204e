/*
 * Binds the fragment_my_cards layout, a LinearLayout root, to sixteen required child views: an app
 * bar and toolbar, a scrollable area, a card list, a shimmer placeholder, several TextViews and
 * two add-card views of different types. inflate builds the view tree and passes it to bind; bind
 * resolves every id beneath the root in field order and either constructs the holder through the
 * private constructor or throws a NullPointerException naming the first id not found. Because
 * every field is final and non-null, code using the binding can read any view without null checks
 * once bind has returned.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView;

public final class FragmentMyCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardView and found through add_new_card_button; the next field holds the
   * add_new_card_buttonn view, and both must exist for bind to succeed.
   */
  @NonNull
  public final CardView addNewCardButton;

  @NonNull
  public final GeneralProfileItemView addNewCardButtonn;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout cardChooser;

  @NonNull
  public final RecyclerView cardListRecycler;

  /**
   * Declared as a plain View, so any view type in the layout can carry this id; no narrower type
   * is required to bind it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout notDynamicContent;

  @NonNull
  public final ConstraintLayout paymentCardsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textChooseCard;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final Toolbar toolbarCard;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the argument order must match the call at the end of bind.
   */
  private FragmentMyCardsBinding(@NonNull LinearLayout rootView, @NonNull CardView addNewCardButton,
      @NonNull GeneralProfileItemView addNewCardButtonn, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout cardChooser, @NonNull RecyclerView cardListRecycler,
      @NonNull View divider, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout notDynamicContent, @NonNull ConstraintLayout paymentCardsLayout,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView textAdd,
      @NonNull TextView textChange, @NonNull TextView textChooseCard, @NonNull TextView textInfo,
      @NonNull Toolbar toolbarCard, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addNewCardButton = addNewCardButton;
    this.addNewCardButtonn = addNewCardButtonn;
    this.appbar = appbar;
    this.cardChooser = cardChooser;
    this.cardListRecycler = cardListRecycler;
    this.divider = divider;
    this.nestedScrollView = nestedScrollView;
    this.notDynamicContent = notDynamicContent;
    this.paymentCardsLayout = paymentCardsLayout;
    this.shimmerView = shimmerView;
    this.textAdd = textAdd;
    this.textChange = textChange;
    this.textChooseCard = textChooseCard;
    this.textInfo = textInfo;
    this.toolbarCard = toolbarCard;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root LinearLayout itself; attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCardsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the sixteen lookups jump straight to the error path; id is
    // reassigned before each search, so after a break it names exactly the view that failed, and
    // later views are not searched.
    missingId: {
      id = R.id.add_new_card_button;
      // findChildViewById looks only below rootView, so an id carried by the root itself would not
      // match.
      CardView addNewCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardButton == null) {
        break missingId;
      }

      id = R.id.add_new_card_buttonn;
      GeneralProfileItemView addNewCardButtonn = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardButtonn == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card_chooser;
      LinearLayout cardChooser = ViewBindings.findChildViewById(rootView, id);
      if (cardChooser == null) {
        break missingId;
      }

      id = R.id.card_list_recycler;
      RecyclerView cardListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardListRecycler == null) {
        break missingId;
      }

      id = R.id.divider;
      // Matched by id only, so any view type under divider satisfies this lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.not_dynamic_content;
      ConstraintLayout notDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (notDynamicContent == null) {
        break missingId;
      }

      id = R.id.paymentCardsLayout;
      ConstraintLayout paymentCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.text_add;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.text_change;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.text_choose_card;
      TextView textChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (textChooseCard == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_card;
      // Toolbar here is the AndroidX appcompat class, so a platform android.widget.Toolbar under
      // this id would fail the assignment with ClassCastException.
      Toolbar toolbarCard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCard == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMyCardsBinding((LinearLayout) rootView, addNewCardButton,
          addNewCardButtonn, appbar, cardChooser, cardListRecycler, divider, nestedScrollView,
          notDynamicContent, paymentCardsLayout, shimmerView, textAdd, textChange, textChooseCard,
          textInfo, toolbarCard, toolbarTitle);
    }
    // For example, a missing toolbar_card gives "Missing required view with ID:
    // kz.fenvomex.mgov:id/toolbar_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
