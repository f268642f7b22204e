/*
 * Binds a layout that is a single RadioButton and exposes it both as the root and as
 * firstDeclarationRadioButton, which refer to the same object. inflate passes the tree to bind,
 * which checks for null and casts without any ID lookup.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.fenvomex.mgov.R;

public final class BaseRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton firstDeclarationRadioButton;

  private BaseRadioButtonBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton firstDeclarationRadioButton) {
    this.rootView = rootView;
    this.firstDeclarationRadioButton = firstDeclarationRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRadioButtonBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without this check a null root would be stored in the
    // @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the radio button itself; a root of another type throws ClassCastException here.
    RadioButton firstDeclarationRadioButton = (RadioButton) rootView;

    return new BaseRadioButtonBinding((RadioButton) rootView, firstDeclarationRadioButton);
  }
}
