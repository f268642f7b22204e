/*
 * Sets the viewModelFactory field of a P6132FamilyInfoFragment by resolving the stored provider in
 * injectMembers and assigning the result through injectViewModelFactory. Nothing is resolved when
 * the injector is created. The field changes only when injectMembers or the static setter is
 * called.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P6132FamilyInfoFragment_MembersInjector implements MembersInjector<P6132FamilyInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public P6132FamilyInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<P6132FamilyInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new P6132FamilyInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(P6132FamilyInfoFragment instance) {
    // Resolves the provider anew on each call, so reinjecting picks up whatever the provider
    // returns at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's viewModelFactory field must not be private.
   */
  public static void injectViewModelFactory(P6132FamilyInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
