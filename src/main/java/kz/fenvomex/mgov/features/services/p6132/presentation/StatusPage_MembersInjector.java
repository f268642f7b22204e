/*
 * Supplies a StatusPage with its ViewModelProvider.Factory. injectMembers asks the stored provider
 * for a factory and assigns it to the page's viewModelFactory field through the static setter. The
 * provider is read only during injection, never at construction.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusPage_MembersInjector implements MembersInjector<StatusPage> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StatusPage_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StatusPage> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StatusPage_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StatusPage instance) {
    // An exception from the provider propagates out of injectMembers and leaves the field
    // unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static direct assignment with no null check, for callers that already hold a factory.
   */
  public static void injectViewModelFactory(StatusPage instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
