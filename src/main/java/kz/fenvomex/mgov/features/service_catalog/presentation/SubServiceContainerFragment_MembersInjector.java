/*
 * Assigns a ViewModelProvider.Factory to a SubServiceContainerFragment through Dagger's
 * MembersInjector contract. injectMembers takes one value from the stored Provider and passes it
 * to the static injectViewModelFactory, which writes the fragment's viewModelFactory field.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubServiceContainerFragment_MembersInjector implements MembersInjector<SubServiceContainerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubServiceContainerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubServiceContainerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubServiceContainerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubServiceContainerFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice replaces the field
    // with whatever the second get() returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SubServiceContainerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
