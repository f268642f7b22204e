/*
 * Binds card_item_view, whose root CardView is exposed twice, as getRoot() and as
 * addNewCardButton, together with seven descendants found by id. Callers get an instance either
 * from inflate, which inflates the layout and forwards its root, or by passing an existing root to
 * bind. bind casts the root first, then resolves the seven ids in turn and stops at the first that
 * is absent, so a returned binding always has all eight public fields set.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class CardItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView; bind takes it from the root cast rather than from an id
   * lookup, so setting a listener here affects the whole card.
   */
  @NonNull
  public final CardView addNewCardButton;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView deleteCard;

  /**
   * Typed as plain View, so a view of any class carrying divider_card satisfies the lookup.
   */
  @NonNull
  public final View dividerCard;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final ImageView makePaymentArrow;

  @NonNull
  public final TextView nameCard;

  private CardItemViewBinding(@NonNull CardView rootView, @NonNull CardView addNewCardButton,
      @NonNull TextView cardNumber, @NonNull ImageView deleteCard, @NonNull View dividerCard,
      @NonNull ImageView imageCard, @NonNull ConstraintLayout llRoot,
      @NonNull ImageView makePaymentArrow, @NonNull TextView nameCard) {
    this.rootView = rootView;
    this.addNewCardButton = addNewCardButton;
    this.cardNumber = cardNumber;
    this.deleteCard = deleteCard;
    this.dividerCard = dividerCard;
    this.imageCard = imageCard;
    this.llRoot = llRoot;
    this.makePaymentArrow = makePaymentArrow;
    this.nameCard = nameCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the card is added to parent after inflation, so parent must then be
   * non-null; with false the caller adds getRoot() itself, for example when the view is handed to
   * a container later.
   */
  @NonNull
  public static CardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the CardView cast runs before any lookup, a root of another type throws
   * ClassCastException before a missing child could be reported. If both delete_card and name_card
   * were absent, the message would name delete_card, since id still holds it when the block is
   * left.
   */
  @NonNull
  public static CardItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    CardView addNewCardButton = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.delete_card;
      ImageView deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.divider_card;
      View dividerCard = ViewBindings.findChildViewById(rootView, id);
      if (dividerCard == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.llRoot;
      ConstraintLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.make_payment_arrow;
      ImageView makePaymentArrow = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentArrow == null) {
        break missingId;
      }

      id = R.id.name_card;
      TextView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as addNewCardButton, so
      // both fields point at one view.
      return new CardItemViewBinding((CardView) rootView, addNewCardButton, cardNumber, deleteCard,
          dividerCard, imageCard, llRoot, makePaymentArrow, nameCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
