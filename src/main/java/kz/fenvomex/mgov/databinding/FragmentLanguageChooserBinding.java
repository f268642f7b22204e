/*
 * Binds the language chooser fragment layout, exposing its root LinearLayout, three ButtonView
 * language buttons, an ImageView and the toolbar, each resolved by id. inflate builds the view
 * tree and passes its root to bind. bind finds the five children in turn and either constructs the
 * binding or throws, naming the first one it could not find.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentLanguageChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView buttonLanguageEn;

  @NonNull
  public final ButtonView buttonLanguageKz;

  @NonNull
  public final ButtonView buttonLanguageRu;

  @NonNull
  public final ImageView label;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentLanguageChooserBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView buttonLanguageEn, @NonNull ButtonView buttonLanguageKz,
      @NonNull ButtonView buttonLanguageRu, @NonNull ImageView label,
      @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.buttonLanguageEn = buttonLanguageEn;
    this.buttonLanguageKz = buttonLanguageKz;
    this.buttonLanguageRu = buttonLanguageRu;
    this.label = label;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_language_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is typed by its local variable, so a view found under this id that is not a
      // ButtonView throws ClassCastException at the assignment instead of breaking out.
      id = R.id.buttonLanguageEn;
      ButtonView buttonLanguageEn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLanguageEn == null) {
        break missingId;
      }

      id = R.id.buttonLanguageKz;
      ButtonView buttonLanguageKz = ViewBindings.findChildViewById(rootView, id);
      if (buttonLanguageKz == null) {
        break missingId;
      }

      id = R.id.buttonLanguageRu;
      ButtonView buttonLanguageRu = ViewBindings.findChildViewById(rootView, id);
      if (buttonLanguageRu == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      return new FragmentLanguageChooserBinding((LinearLayout) rootView, buttonLanguageEn,
          buttonLanguageKz, buttonLanguageRu, label, mGovToolbar);
    }
    // Only reached through a break, while id still holds the failing lookup. For example, a
    // missing label view produces a message with that id's resource name, after all three buttons
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
