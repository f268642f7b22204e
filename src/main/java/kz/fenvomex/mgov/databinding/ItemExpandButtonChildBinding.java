/*
 * Binds the item_expand_button_child layout, whose root is a NestedScrollView holding a TextView
 * header, a RecyclerView list1 and a ButtonView payPenalty from the app's widget package. inflate
 * creates the tree and passes it to bind. bind finds the three children by id in that order and
 * returns the holder, or throws naming the first missing one.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class ItemExpandButtonChildBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView list1;

  @NonNull
  public final ButtonView payPenalty;

  private ItemExpandButtonChildBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView headerTitle, @NonNull RecyclerView list1, @NonNull ButtonView payPenalty) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.list1 = list1;
    this.payPenalty = payPenalty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandButtonChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandButtonChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent; addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.item_expand_button_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandButtonChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A NestedScrollView holds a single direct child and the lookup searches within that child, so
    // these views may sit at any depth under it.
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.list1;
      RecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.pay_penalty;
      ButtonView payPenalty = ViewBindings.findChildViewById(rootView, id);
      if (payPenalty == null) {
        break missingId;
      }

      // The NestedScrollView cast requires bind to be given this layout's root view.
      return new ItemExpandButtonChildBinding((NestedScrollView) rootView, headerTitle, list1,
          payPenalty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
