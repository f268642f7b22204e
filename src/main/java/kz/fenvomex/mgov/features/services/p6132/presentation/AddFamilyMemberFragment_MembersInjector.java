/*
 * Fills the viewModelFactory field of an AddFamilyMemberFragment. injectMembers resolves a
 * ViewModelProvider.Factory from the stored provider and hands it to injectViewModelFactory, which
 * assigns it directly. Because the field is written by plain assignment, it must be reachable from
 * this package.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFamilyMemberFragment_MembersInjector implements MembersInjector<AddFamilyMemberFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddFamilyMemberFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddFamilyMemberFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddFamilyMemberFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddFamilyMemberFragment instance) {
    // The provider is asked once per call, so injecting the same fragment twice replaces its
    // factory with whatever the provider returns the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so code that already holds a factory can set the field without a provider.
   */
  public static void injectViewModelFactory(AddFamilyMemberFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
