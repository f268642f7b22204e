/*
 * Binds one entry row with a LinearLayout root: an ImageButton, an AppCompatButton, an IINEditText
 * from the app's widgets package and a TextView. Callers get it from inflate, which builds the
 * tree and passes the root to bind, or from bind on an existing tree. bind requires all four
 * children to be present and stores them unchanged. The binding adds no listeners or state.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.IINEditText;

public final class ViewP18FamilyMembersSickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two buttons have different types, ImageButton and AppCompatButton, so each must be used
   * through its own API.
   */
  @NonNull
  public final ImageButton buttonFamilyMemberSickApprove;

  @NonNull
  public final AppCompatButton buttonFamilyMembersSickIINRemove;

  /**
   * Typed as IINEditText, so callers use that widget's own methods without casting.
   */
  @NonNull
  public final IINEditText edittextFamilyMembersSickIIN;

  @NonNull
  public final TextView titleFamilySickMemberName;

  private ViewP18FamilyMembersSickBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonFamilyMemberSickApprove,
      @NonNull AppCompatButton buttonFamilyMembersSickIINRemove,
      @NonNull IINEditText edittextFamilyMembersSickIIN,
      @NonNull TextView titleFamilySickMemberName) {
    this.rootView = rootView;
    this.buttonFamilyMemberSickApprove = buttonFamilyMemberSickApprove;
    this.buttonFamilyMembersSickIINRemove = buttonFamilyMembersSickIINRemove;
    this.edittextFamilyMembersSickIIN = edittextFamilyMembersSickIIN;
    this.titleFamilySickMemberName = titleFamilySickMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewP18FamilyMembersSickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewP18FamilyMembersSickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the binding's root is the inflated
    // LinearLayout even when parent is non-null. attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_p18_family_members_sick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewP18FamilyMembersSickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. A break leaves it at the child that was not found, and
    // later children are not searched.
    missingId: {
      id = R.id.buttonFamilyMemberSickApprove;
      ImageButton buttonFamilyMemberSickApprove = ViewBindings.findChildViewById(rootView, id);
      if (buttonFamilyMemberSickApprove == null) {
        break missingId;
      }

      id = R.id.buttonFamilyMembersSickIINRemove;
      AppCompatButton buttonFamilyMembersSickIINRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonFamilyMembersSickIINRemove == null) {
        break missingId;
      }

      id = R.id.edittextFamilyMembersSickIIN;
      IINEditText edittextFamilyMembersSickIIN = ViewBindings.findChildViewById(rootView, id);
      if (edittextFamilyMembersSickIIN == null) {
        break missingId;
      }

      id = R.id.titleFamilySickMemberName;
      TextView titleFamilySickMemberName = ViewBindings.findChildViewById(rootView, id);
      if (titleFamilySickMemberName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ViewP18FamilyMembersSickBinding((LinearLayout) rootView,
          buttonFamilyMemberSickApprove, buttonFamilyMembersSickIINRemove,
          edittextFamilyMembersSickIIN, titleFamilySickMemberName);
    }
    // The thrown message joins a fixed prefix with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
