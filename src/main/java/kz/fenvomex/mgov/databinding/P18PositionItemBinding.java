/*
 * Gives typed access to the views of a card layout: one ImageView, two LinearLayouts and twelve
 * TextViews found by id, plus containerP18, which is the CardView root itself. Both inflate
 * overloads end in bind, which checks each required view in a fixed order and builds the binding
 * only when all are present; otherwise it throws a NullPointerException carrying the missing id's
 * resource name. containerP18 is never searched for, so it can't be reported missing, and it is
 * the same object that getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class P18PositionItemBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowItem;

  /**
   * The same CardView instance as rootView; bind fills it by casting the root instead of searching
   * for an id.
   */
  @NonNull
  public final CardView containerP18;

  @NonNull
  public final LinearLayout contentInside;

  @NonNull
  public final LinearLayout contentLinear;

  @NonNull
  public final TextView currentNumber;

  @NonNull
  public final TextView dateExecution;

  @NonNull
  public final TextView nameProgram;

  @NonNull
  public final TextView previousNumber;

  @NonNull
  public final TextView reasonsService;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textExecution;

  @NonNull
  public final TextView textNumberQueue;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final TextView textProgram;

  @NonNull
  public final TextView textReasonsService;

  @NonNull
  public final TextView typeOrder;

  /**
   * Only bind calls this, passing the root twice, once as rootView and once as containerP18.
   */
  private P18PositionItemBinding(@NonNull CardView rootView, @NonNull ImageView arrowItem,
      @NonNull CardView containerP18, @NonNull LinearLayout contentInside,
      @NonNull LinearLayout contentLinear, @NonNull TextView currentNumber,
      @NonNull TextView dateExecution, @NonNull TextView nameProgram,
      @NonNull TextView previousNumber, @NonNull TextView reasonsService, @NonNull TextView textDate,
      @NonNull TextView textExecution, @NonNull TextView textNumberQueue,
      @NonNull TextView textOrder, @NonNull TextView textProgram,
      @NonNull TextView textReasonsService, @NonNull TextView typeOrder) {
    this.rootView = rootView;
    this.arrowItem = arrowItem;
    this.containerP18 = containerP18;
    this.contentInside = contentInside;
    this.contentLinear = contentLinear;
    this.currentNumber = currentNumber;
    this.dateExecution = dateExecution;
    this.nameProgram = nameProgram;
    this.previousNumber = previousNumber;
    this.reasonsService = reasonsService;
    this.textDate = textDate;
    this.textExecution = textExecution;
    this.textNumberQueue = textNumberQueue;
    this.textOrder = textOrder;
    this.textProgram = textProgram;
    this.textReasonsService = textReasonsService;
    this.typeOrder = typeOrder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static P18PositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card detached; an adapter or caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P18PositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself rather than the parent; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.p18_position_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P18PositionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById looks among the root's descendants and returns null when nothing there
      // has the id; the first null ends the block, so later views are not checked.
      ImageView arrowItem = ViewBindings.findChildViewById(rootView, R.id.arrowItem);
      if (arrowItem == null) {
        id = R.id.arrowItem;
        break missingId;
      }
      // No null check is needed because this is the root itself; if the root is not a CardView,
      // the cast throws ClassCastException before any later lookup runs.
      CardView containerP18 = (CardView) rootView;
      LinearLayout contentInside = ViewBindings.findChildViewById(rootView, R.id.contentInside);
      if (contentInside == null) {
        id = R.id.contentInside;
        break missingId;
      }
      LinearLayout contentLinear = ViewBindings.findChildViewById(rootView, R.id.contentLinear);
      if (contentLinear == null) {
        id = R.id.contentLinear;
        break missingId;
      }
      TextView currentNumber = ViewBindings.findChildViewById(rootView, R.id.currentNumber);
      if (currentNumber == null) {
        id = R.id.currentNumber;
        break missingId;
      }
      TextView dateExecution = ViewBindings.findChildViewById(rootView, R.id.dateExecution);
      if (dateExecution == null) {
        id = R.id.dateExecution;
        break missingId;
      }
      TextView nameProgram = ViewBindings.findChildViewById(rootView, R.id.nameProgram);
      if (nameProgram == null) {
        id = R.id.nameProgram;
        break missingId;
      }
      TextView previousNumber = ViewBindings.findChildViewById(rootView, R.id.previousNumber);
      if (previousNumber == null) {
        id = R.id.previousNumber;
        break missingId;
      }
      TextView reasonsService = ViewBindings.findChildViewById(rootView, R.id.reasonsService);
      if (reasonsService == null) {
        id = R.id.reasonsService;
        break missingId;
      }
      TextView textDate = ViewBindings.findChildViewById(rootView, R.id.textDate);
      if (textDate == null) {
        id = R.id.textDate;
        break missingId;
      }
      TextView textExecution = ViewBindings.findChildViewById(rootView, R.id.textExecution);
      if (textExecution == null) {
        id = R.id.textExecution;
        break missingId;
      }
      TextView textNumberQueue = ViewBindings.findChildViewById(rootView, R.id.textNumberQueue);
      if (textNumberQueue == null) {
        id = R.id.textNumberQueue;
        break missingId;
      }
      TextView textOrder = ViewBindings.findChildViewById(rootView, R.id.textOrder);
      if (textOrder == null) {
        id = R.id.textOrder;
        break missingId;
      }
      TextView textProgram = ViewBindings.findChildViewById(rootView, R.id.textProgram);
      if (textProgram == null) {
        id = R.id.textProgram;
        break missingId;
      }
      TextView textReasonsService = ViewBindings.findChildViewById(rootView, R.id.textReasonsService);
      if (textReasonsService == null) {
        id = R.id.textReasonsService;
        break missingId;
      }
      TextView typeOrder = ViewBindings.findChildViewById(rootView, R.id.typeOrder);
      if (typeOrder == null) {
        id = R.id.typeOrder;
        break missingId;
      }

      // The cast repeats the one made for containerP18, so both fields point at one object.
      return new P18PositionItemBinding((CardView) rootView, arrowItem, containerP18, contentInside,
          contentLinear, currentNumber, dateExecution, nameProgram, previousNumber, reasonsService,
          textDate, textExecution, textNumberQueue, textOrder, textProgram, textReasonsService,
          typeOrder);
    }
    // For a missing typeOrder, the message ends with the full resource name,
    // kz.fenvomex.mgov:id/typeOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
