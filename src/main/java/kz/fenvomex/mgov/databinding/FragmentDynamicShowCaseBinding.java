/*
 * Binds the show-case layout, whose root is a ConstraintLayout. The root holds a nested
 * ConstraintLayout, a LinearLayout for elements, three image views and a title. Inflate creates
 * the tree and always hands it to bind. Bind resolves the six children in a fixed order and either
 * returns a holder with all of them set or throws with the resource name of the first one it
 * cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentDynamicShowCaseBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type, and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout elementsLayout;

  @NonNull
  public final ImageView ivStoriesImage;

  @NonNull
  public final ImageView phoneImg;

  @NonNull
  public final ImageView storiesExitInside;

  /**
   * This is a second ConstraintLayout found by ID among the root's descendants. The lookup
   * searches only the root's children and their subtrees, so it never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout storyLayout;

  @NonNull
  public final TextView title;

  private FragmentDynamicShowCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout elementsLayout, @NonNull ImageView ivStoriesImage,
      @NonNull ImageView phoneImg, @NonNull ImageView storiesExitInside,
      @NonNull ConstraintLayout storyLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.elementsLayout = elementsLayout;
    this.ivStoriesImage = ivStoriesImage;
    this.phoneImg = phoneImg;
    this.storiesExitInside = storiesExitInside;
    this.storyLayout = storyLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicShowCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicShowCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_show_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicShowCaseBinding bind(@NonNull View rootView) {
    // Id tracks the lookup in progress. For example, if phoneImg, the third lookup, is absent,
    // elementsLayout and ivStoriesImage are discarded and the message names phoneImg.
    int id;
    missingId: {
      id = R.id.elementsLayout;
      LinearLayout elementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (elementsLayout == null) {
        break missingId;
      }

      id = R.id.ivStoriesImage;
      ImageView ivStoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoriesImage == null) {
        break missingId;
      }

      id = R.id.phoneImg;
      ImageView phoneImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneImg == null) {
        break missingId;
      }

      id = R.id.storiesExitInside;
      ImageView storiesExitInside = ViewBindings.findChildViewById(rootView, id);
      if (storiesExitInside == null) {
        break missingId;
      }

      id = R.id.storyLayout;
      ConstraintLayout storyLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentDynamicShowCaseBinding((ConstraintLayout) rootView, elementsLayout,
          ivStoriesImage, phoneImg, storiesExitInside, storyLayout, title);
    }
    // Only the first missing ID is reported, even when several later ones are also absent, because
    // the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
