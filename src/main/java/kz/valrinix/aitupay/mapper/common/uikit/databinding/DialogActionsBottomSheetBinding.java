/*
 * Typed access to the views of one dialog_actions_bottom_sheet layout. Both inflate overloads end
 * in bind, which can also wrap a root inflated elsewhere. bind finds the title, the description
 * and the actions list by id, in that order, and builds the binding only when all three exist.
 * getRoot hands back the LinearLayout root for display.
 */
package kz.valrinix.aitupay.mapper.common.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.valrinix.aitupay.mapper.common.uikit.R;

/**
 * Binding for dialog_actions_bottom_sheet: a title, a description and the list of actions.
 */
public final class DialogActionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RecyclerView actionsRecyclerView;

  private DialogActionsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull RecyclerView actionsRecyclerView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.actionsRecyclerView = actionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. With attachToParent true it must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_actions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionsBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.titleTextView;
      // findChildViewById looks beneath rootView, and the typed local casts the result, so a view
      // of another class under this id throws ClassCastException.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.actionsRecyclerView;
      RecyclerView actionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actionsRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new DialogActionsBottomSheetBinding((LinearLayout) rootView, titleTextView, descriptionTextView, actionsRecyclerView);
    }
    // id still holds the id that failed, and it is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
