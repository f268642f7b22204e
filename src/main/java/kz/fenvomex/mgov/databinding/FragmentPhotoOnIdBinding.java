/*
 * Binds the fragment_photo_on_id layout to typed references. `inflate` builds the tree and hands
 * its root to `bind`. `bind` resolves nine required children: a photo `ImageView`, two text views,
 * four `GeneralProfileItemView`s, a save button and a toolbar. It stores them with the
 * `LinearLayout` root in one immutable object. Lookups run in a fixed order, and the first missing
 * view stops the rest and throws with that ID's resource name. A returned binding therefore has
 * every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentPhotoOnIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chosePhoto;

  @NonNull
  public final ImageView photoOnID;

  /**
   * `requirement1` to `requirement4` share one type, but each is bound from its own ID, so
   * swapping IDs in the layout would swap which field points to which view.
   */
  @NonNull
  public final GeneralProfileItemView requirement1;

  @NonNull
  public final GeneralProfileItemView requirement2;

  @NonNull
  public final GeneralProfileItemView requirement3;

  @NonNull
  public final GeneralProfileItemView requirement4;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final TextView sizePhoto;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Private, and called only by `bind` once every argument is known to be non-null.
   */
  private FragmentPhotoOnIdBinding(@NonNull LinearLayout rootView, @NonNull TextView chosePhoto,
      @NonNull ImageView photoOnID, @NonNull GeneralProfileItemView requirement1,
      @NonNull GeneralProfileItemView requirement2, @NonNull GeneralProfileItemView requirement3,
      @NonNull GeneralProfileItemView requirement4, @NonNull ButtonView saveButton,
      @NonNull TextView sizePhoto, @NonNull MGovToolbar toolbar) {
    this.rootView = rootView;
    this.chosePhoto = chosePhoto;
    this.photoOnID = photoOnID;
    this.requirement1 = requirement1;
    this.requirement2 = requirement2;
    this.requirement3 = requirement3;
    this.requirement4 = requirement4;
    this.saveButton = saveButton;
    this.sizePhoto = sizePhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoOnIdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoOnIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against `parent` for layout params while keeping attach `false`, so `bind` receives
    // the layout root rather than `parent`.
    View root = inflater.inflate(R.layout.fragment_photo_on_id, parent, false);
    if (attachToParent) {
      // A true `attachToParent` with a null `parent` fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoOnIdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // `id` tracks the lookup in progress. If, say, `requirement3` is missing, `id` is
    // `R.id.requirement3` at the break, and `requirement4`, `saveButton`, `sizePhoto` and
    // `toolbar` are skipped.
    missingId: {
      id = R.id.chosePhoto;
      TextView chosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (chosePhoto == null) {
        break missingId;
      }

      id = R.id.photoOnID;
      ImageView photoOnID = ViewBindings.findChildViewById(rootView, id);
      if (photoOnID == null) {
        break missingId;
      }

      id = R.id.requirement1;
      GeneralProfileItemView requirement1 = ViewBindings.findChildViewById(rootView, id);
      if (requirement1 == null) {
        break missingId;
      }

      id = R.id.requirement2;
      GeneralProfileItemView requirement2 = ViewBindings.findChildViewById(rootView, id);
      if (requirement2 == null) {
        break missingId;
      }

      id = R.id.requirement3;
      GeneralProfileItemView requirement3 = ViewBindings.findChildViewById(rootView, id);
      if (requirement3 == null) {
        break missingId;
      }

      id = R.id.requirement4;
      GeneralProfileItemView requirement4 = ViewBindings.findChildViewById(rootView, id);
      if (requirement4 == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sizePhoto;
      TextView sizePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sizePhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MGovToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all nine views exist. A root that is not a `LinearLayout` throws
      // `ClassCastException` here.
      return new FragmentPhotoOnIdBinding((LinearLayout) rootView, chosePhoto, photoOnID,
          requirement1, requirement2, requirement3, requirement4, saveButton, sizePhoto, toolbar);
    }
    // Formats the failing ID as "package:id/entry", so the message points at a specific view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
