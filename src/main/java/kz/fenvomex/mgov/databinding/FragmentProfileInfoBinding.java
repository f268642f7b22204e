/*
 * Holds typed references to the views of the fragment_profile_info layout so callers reach them
 * without repeated id lookups. The constructor is private, so an instance comes only from the
 * static methods. inflate builds the layout and passes the new view to bind, and bind also accepts
 * a view inflated elsewhere. bind looks up fifteen child views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayout,
 * because bind casts it to that type and getRoot returns it as one.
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

import de.hdodenhof.circleimageview.CircleImageView;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmailEditText;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy;
import kz.fenvomex.mgov.common.widgets.ProfilePhoneEditText;

public final class FragmentProfileInfoBinding implements ViewBinding {
  /**
   * The same view object bind was called with, cast to LinearLayout. getRoot hands it out so the
   * caller can place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type is the type bind assigns the looked-up view to. If the layout held a view of
   * another class under that id, the assignment in bind would throw ClassCastException instead of
   * reporting a missing view.
   */
  @NonNull
  public final ImageView backToolbar;

  @NonNull
  public final TextView changeProfilePhoto;

  @NonNull
  public final LabelCustomView citizenshipView;

  @NonNull
  public final ImageView civAvatar;

  @NonNull
  public final LabelCustomView dateOfBirthView;

  @NonNull
  public final EmailEditText emailView;

  @NonNull
  public final LabelCustomView genderView;

  /**
   * Typed LabelCustomViewCopy, unlike the LabelCustomView fields around it, so code that handles
   * the label fields alike has to allow for the different class.
   */
  @NonNull
  public final LabelCustomViewCopy iinView;

  @NonNull
  public final LinearLayout layoutPhoto2;

  @NonNull
  public final TextView myProfileText;

  @NonNull
  public final LabelCustomView nationalityView;

  @NonNull
  public final ProfilePhoneEditText phoneNumberView;

  @NonNull
  public final CircleImageView profileIcon;

  @NonNull
  public final LinearLayout profileToolbar;

  @NonNull
  public final TextView requestServiceHistory;

  private FragmentProfileInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backToolbar, @NonNull TextView changeProfilePhoto,
      @NonNull LabelCustomView citizenshipView, @NonNull ImageView civAvatar,
      @NonNull LabelCustomView dateOfBirthView, @NonNull EmailEditText emailView,
      @NonNull LabelCustomView genderView, @NonNull LabelCustomViewCopy iinView,
      @NonNull LinearLayout layoutPhoto2, @NonNull TextView myProfileText,
      @NonNull LabelCustomView nationalityView, @NonNull ProfilePhoneEditText phoneNumberView,
      @NonNull CircleImageView profileIcon, @NonNull LinearLayout profileToolbar,
      @NonNull TextView requestServiceHistory) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.changeProfilePhoto = changeProfilePhoto;
    this.citizenshipView = citizenshipView;
    this.civAvatar = civAvatar;
    this.dateOfBirthView = dateOfBirthView;
    this.emailView = emailView;
    this.genderView = genderView;
    this.iinView = iinView;
    this.layoutPhoto2 = layoutPhoto2;
    this.myProfileText = myProfileText;
    this.nationalityView = nationalityView;
    this.phoneNumberView = phoneNumberView;
    this.profileIcon = profileIcon;
    this.profileToolbar = profileToolbar;
    this.requestServiceHistory = requestServiceHistory;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no LayoutParams for the top view, so its
    // layout_width and layout_height attributes are not applied. Use the three-argument form with
    // a parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attaching it would return the parent rather than
    // the inflated view, and bind needs the inflated view. Passing parent still lets it build
    // matching LayoutParams for root.
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if both backToolbar and
   * emailView are absent, the exception names only backToolbar. The cast of rootView happens after
   * all fifteen lookups succeed, so a root of another type fails with ClassCastException instead
   * of the missing-view message.
   */
  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
    // id is declared outside the labelled block so that the value set before the failing lookup is
    // still in scope after the break.
    missingId: {
      id = R.id.backToolbar;
      ImageView backToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.changeProfilePhoto;
      TextView changeProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (changeProfilePhoto == null) {
        break missingId;
      }

      id = R.id.citizenshipView;
      LabelCustomView citizenshipView = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipView == null) {
        break missingId;
      }

      id = R.id.civAvatar;
      ImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.dateOfBirthView;
      LabelCustomView dateOfBirthView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthView == null) {
        break missingId;
      }

      id = R.id.emailView;
      EmailEditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.genderView;
      LabelCustomView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.iinView;
      LabelCustomViewCopy iinView = ViewBindings.findChildViewById(rootView, id);
      if (iinView == null) {
        break missingId;
      }

      id = R.id.layoutPhoto2;
      LinearLayout layoutPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto2 == null) {
        break missingId;
      }

      id = R.id.myProfileText;
      TextView myProfileText = ViewBindings.findChildViewById(rootView, id);
      if (myProfileText == null) {
        break missingId;
      }

      id = R.id.nationalityView;
      LabelCustomView nationalityView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityView == null) {
        break missingId;
      }

      id = R.id.phoneNumberView;
      ProfilePhoneEditText phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      CircleImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profileToolbar;
      LinearLayout profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.requestServiceHistory;
      TextView requestServiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (requestServiceHistory == null) {
        break missingId;
      }

      return new FragmentProfileInfoBinding((LinearLayout) rootView, backToolbar,
          changeProfilePhoto, citizenshipView, civAvatar, dateOfBirthView, emailView, genderView,
          iinView, layoutPhoto2, myProfileText, nationalityView, phoneNumberView, profileIcon,
          profileToolbar, requestServiceHistory);
    }
    // This String reuses the label's name, which compiles because Java keeps labels in their own
    // namespace. getResourceName gives the full name, of the form package:id/backToolbar, and that
    // is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
