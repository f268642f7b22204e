/*
 * Base binding for the fragment_add_participation_in_construction layout. It holds final
 * references to the layout's text inputs, two selectors, apply button, container and toolbar, plus
 * the bound AddParticipationInConstructionViewModel, which starts as null. A subclass implements
 * setVm and performs the actual view-to-model wiring. The static inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one,
 * which inflate the layout or attach to an existing view.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.SelectItemView;
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddParticipationInConstructionViewModel;

/**
 * Each view field is assigned once in the constructor and is declared non-null. Callers can read
 * the fields directly after inflate or bind.
 */
public abstract class FragmentAddParticipationInConstructionBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final ButtonView applyButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SelectItemView currencyCode;

  @NonNull
  public final TextInputEditText developerIdNumber;

  @NonNull
  public final TextInputEditText developerName;

  @NonNull
  public final SelectItemView developerRegCountry;

  @NonNull
  public final TextInputEditText participationProportionSize;

  @NonNull
  public final MGovToolbar toolbar;

  /**
   * Only a subclass writes this, through setVm. getVm returns it as stored, so it is null until a
   * view model is assigned or after null is set.
   */
  @Bindable
  protected AddParticipationInConstructionViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The view arguments
   * are stored in the same order they are passed.
   */
  protected FragmentAddParticipationInConstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText address, ButtonView applyButton,
      LinearLayout contentLayout, SelectItemView currencyCode,
      TextInputEditText developerIdNumber, TextInputEditText developerName,
      SelectItemView developerRegCountry, TextInputEditText participationProportionSize,
      MGovToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.applyButton = applyButton;
    this.contentLayout = contentLayout;
    this.currencyCode = currencyCode;
    this.developerIdNumber = developerIdNumber;
    this.developerName = developerName;
    this.developerRegCountry = developerRegCountry;
    this.participationProportionSize = participationProportionSize;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the view model in mVm and schedule a rebind so the views reflect
   * the new model.
   */
  public abstract void setVm(@Nullable AddParticipationInConstructionViewModel vm);

  @Nullable
  public AddParticipationInConstructionViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentAddParticipationInConstructionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddParticipationInConstructionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout by its resource id and returns the typed binding for the new view tree.
    return ViewDataBinding.<FragmentAddParticipationInConstructionBinding>inflateInternal(inflater, R.layout.fragment_add_participation_in_construction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddParticipationInConstructionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddParticipationInConstructionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root with attachToRoot false leaves the view detached, and the caller must add it to a
    // parent.
    return ViewDataBinding.<FragmentAddParticipationInConstructionBinding>inflateInternal(inflater, R.layout.fragment_add_participation_in_construction, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_add_participation_in_construction layout.
   */
  public static FragmentAddParticipationInConstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddParticipationInConstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id yields a binding of this class.
    return (FragmentAddParticipationInConstructionBinding)bind(component, view, R.layout.fragment_add_participation_in_construction);
  }
}
