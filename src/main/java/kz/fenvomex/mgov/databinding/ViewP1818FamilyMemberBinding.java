/*
 * Binds one family-member entry view with a LinearLayout root: a remove AppCompatButton and four
 * AppCompatTextView fields. inflate creates the tree and passes its root to bind. bind looks up
 * all five children by id and constructs the binding only when each one is found, otherwise it
 * throws.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ViewP1818FamilyMemberBinding implements ViewBinding {
  /**
   * getRoot returns this reference. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton rather than the platform Button, so callers get the AppCompat type
   * directly.
   */
  @NonNull
  public final AppCompatButton familyMemberRemove;

  @NonNull
  public final AppCompatTextView viewFamilyMemberDisability;

  @NonNull
  public final AppCompatTextView viewFamilyMemberIIN;

  @NonNull
  public final AppCompatTextView viewFamilyMemberName;

  @NonNull
  public final AppCompatTextView viewFamilyMemberType;

  private ViewP1818FamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton familyMemberRemove,
      @NonNull AppCompatTextView viewFamilyMemberDisability,
      @NonNull AppCompatTextView viewFamilyMemberIIN,
      @NonNull AppCompatTextView viewFamilyMemberName,
      @NonNull AppCompatTextView viewFamilyMemberType) {
    this.rootView = rootView;
    this.familyMemberRemove = familyMemberRemove;
    this.viewFamilyMemberDisability = viewFamilyMemberDisability;
    this.viewFamilyMemberIIN = viewFamilyMemberIIN;
    this.viewFamilyMemberName = viewFamilyMemberName;
    this.viewFamilyMemberType = viewFamilyMemberType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewP1818FamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewP1818FamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, not parent. Attaching
    // is done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_p1818_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewP1818FamilyMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in this order: familyMemberRemove, disability, IIN, name, type. id keeps the
    // last one tried, so a break reports exactly that view. If rootView is not a LinearLayout, the
    // cast at the return throws ClassCastException after all five are found.
    missingId: {
      id = R.id.familyMemberRemove;
      AppCompatButton familyMemberRemove = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberRemove == null) {
        break missingId;
      }

      id = R.id.viewFamilyMemberDisability;
      AppCompatTextView viewFamilyMemberDisability = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyMemberDisability == null) {
        break missingId;
      }

      id = R.id.viewFamilyMemberIIN;
      AppCompatTextView viewFamilyMemberIIN = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyMemberIIN == null) {
        break missingId;
      }

      id = R.id.viewFamilyMemberName;
      AppCompatTextView viewFamilyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyMemberName == null) {
        break missingId;
      }

      id = R.id.viewFamilyMemberType;
      AppCompatTextView viewFamilyMemberType = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyMemberType == null) {
        break missingId;
      }

      return new ViewP1818FamilyMemberBinding((LinearLayout) rootView, familyMemberRemove,
          viewFamilyMemberDisability, viewFamilyMemberIIN, viewFamilyMemberName,
          viewFamilyMemberType);
    }
    // Example: a layout without viewFamilyMemberName passes the first three lookups and fails
    // there, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
