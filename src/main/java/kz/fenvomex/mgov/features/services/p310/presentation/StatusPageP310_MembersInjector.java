/*
 * Injects a ViewModelProvider.Factory into the viewModelFactory field of a StatusPageP310,
 * obtaining the factory from a provider at the moment injection runs.
 */
package kz.fenvomex.mgov.features.services.p310.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusPageP310_MembersInjector implements MembersInjector<StatusPageP310> {
  /**
   * Left unresolved; each injectMembers call triggers a fresh lookup.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StatusPageP310_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StatusPageP310> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StatusPageP310_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StatusPageP310 instance) {
    // The page's viewModelFactory is unchanged until this call completes.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns straight to the field, so viewModelFactory cannot be private. Calling again replaces
   * the previous factory.
   */
  public static void injectViewModelFactory(StatusPageP310 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
