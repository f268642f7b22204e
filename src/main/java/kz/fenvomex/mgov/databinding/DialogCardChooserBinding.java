/*
 * Gives typed access to the dialog_card_chooser layout, whose root is a LinearLayout. Eleven of
 * the twelve public views are found by id among the root's descendants. bottomSheet is not looked
 * up: it is the root itself, cast to LinearLayout. Both inflate overloads end in bind, and bind
 * fails on the first id it cannot find, so a built binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class DialogCardChooserBinding implements ViewBinding {
  /**
   * This is the same object as bottomSheet, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ConstraintLayout anotherWayPay;

  @NonNull
  public final TextView anotherWayText;

  /**
   * bottomSheet is the root view rather than a child, so bottomSheet and getRoot() refer to one
   * object.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView doneCardChoose;

  @NonNull
  public final ConstraintLayout emptyCardsAddContainer;

  @NonNull
  public final ImageView imageAnotherWay;

  @NonNull
  public final ProgressBar progressCards;

  /**
   * This is a descendant that carries the id named root. It is not rootView, and getRoot does not
   * return it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleCardChoose;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private DialogCardChooserBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBtn,
      @NonNull ConstraintLayout anotherWayPay, @NonNull TextView anotherWayText,
      @NonNull LinearLayout bottomSheet, @NonNull RecyclerView cardList, @NonNull View divider,
      @NonNull TextView doneCardChoose, @NonNull ConstraintLayout emptyCardsAddContainer,
      @NonNull ImageView imageAnotherWay, @NonNull ProgressBar progressCards,
      @NonNull LinearLayout root, @NonNull TextView titleCardChoose) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.anotherWayPay = anotherWayPay;
    this.anotherWayText = anotherWayText;
    this.bottomSheet = bottomSheet;
    this.cardList = cardList;
    this.divider = divider;
    this.doneCardChoose = doneCardChoose;
    this.emptyCardsAddContainer = emptyCardsAddContainer;
    this.imageAnotherWay = imageAnotherWay;
    this.progressCards = progressCards;
    this.root = root;
    this.titleCardChoose = titleCardChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching, so the returned root is always the layout's own
    // LinearLayout. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_card_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardChooserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in alphabetical order of field name. When several views are missing, the
    // exception names only the first one reached.
    missingId: {
      id = R.id.add_btn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.another_way_pay;
      ConstraintLayout anotherWayPay = ViewBindings.findChildViewById(rootView, id);
      if (anotherWayPay == null) {
        break missingId;
      }

      id = R.id.another_way_text;
      TextView anotherWayText = ViewBindings.findChildViewById(rootView, id);
      if (anotherWayText == null) {
        break missingId;
      }

      // The root is taken by a cast here instead of a lookup. If add_btn, another_way_pay and
      // another_way_text are present but the root is not a LinearLayout, a ClassCastException is
      // thrown at this point, before the remaining ids are checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doneCardChoose;
      TextView doneCardChoose = ViewBindings.findChildViewById(rootView, id);
      if (doneCardChoose == null) {
        break missingId;
      }

      id = R.id.empty_cards_add_container;
      ConstraintLayout emptyCardsAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardsAddContainer == null) {
        break missingId;
      }

      id = R.id.image_another_way;
      ImageView imageAnotherWay = ViewBindings.findChildViewById(rootView, id);
      if (imageAnotherWay == null) {
        break missingId;
      }

      id = R.id.progressCards;
      ProgressBar progressCards = ViewBindings.findChildViewById(rootView, id);
      if (progressCards == null) {
        break missingId;
      }

      // The lookup searches below rootView, so a view with this id must be a descendant. The root
      // itself does not count, even if it carries the same id.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.titleCardChoose;
      TextView titleCardChoose = ViewBindings.findChildViewById(rootView, id);
      if (titleCardChoose == null) {
        break missingId;
      }

      return new DialogCardChooserBinding((LinearLayout) rootView, addBtn, anotherWayPay,
          anotherWayText, bottomSheet, cardList, divider, doneCardChoose, emptyCardsAddContainer,
          imageAnotherWay, progressCards, root, titleCardChoose);
    }
    // id holds the id from the failed check. For example, a layout without titleCardChoose reaches
    // this line only after all earlier lookups pass, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
