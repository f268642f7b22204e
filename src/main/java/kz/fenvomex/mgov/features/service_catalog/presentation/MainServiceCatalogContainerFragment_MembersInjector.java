/*
 * Gives a MainServiceCatalogContainerFragment its view-model factory through Dagger's
 * MembersInjector contract. injectMembers takes one ViewModelProvider.Factory from the stored
 * Provider and passes it to the static injectViewModelFactory, which writes the fragment's
 * viewModelFactory field.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainServiceCatalogContainerFragment_MembersInjector implements MembersInjector<MainServiceCatalogContainerFragment> {
  // The provider is queried again on every injectMembers call, and its binding decides whether
  // that call returns the same factory.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainServiceCatalogContainerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainServiceCatalogContainerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainServiceCatalogContainerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainServiceCatalogContainerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static, so a caller already holding a factory can assign it without any Provider. The write is
  // direct, so the field must stay visible to this package.
  public static void injectViewModelFactory(MainServiceCatalogContainerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
