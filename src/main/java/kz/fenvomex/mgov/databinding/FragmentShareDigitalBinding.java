/*
 * Binds the fragment_share_digital layout, whose root is a ConstraintLayout, to four typed fields:
 * a ButtonView, an ExpandableListView, a TextView and an MGovToolbar. inflate builds the tree and
 * passes its root to bind. bind looks up each id beneath that root and constructs the binding only
 * when all four are found; otherwise it throws, naming the first id that was missing.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentShareDigitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView btnNext;

  @NonNull
  public final ExpandableListView shareFamilyList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MGovToolbar toolbar;

  private FragmentShareDigitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView btnNext, @NonNull ExpandableListView shareFamilyList,
      @NonNull TextView textView, @NonNull MGovToolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.shareFamilyList = shareFamilyList;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that root stays the layout's own root, which bind
    // requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_share_digital, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDigitalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is btn_next while the field is btnNext, because field names are the camel-case form
      // of the ids.
      id = R.id.btn_next;
      ButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.shareFamilyList;
      ExpandableListView shareFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (shareFamilyList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentShareDigitalBinding((ConstraintLayout) rootView, btnNext, shareFamilyList,
          textView, toolbar);
    }
    // For example, if R.id.toolbar is absent, the first three lookups succeed, id holds
    // R.id.toolbar at the break, and the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
