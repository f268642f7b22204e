/*
 * Fills the viewModelFactory field of a StatusPageFragment with a ViewModelProvider.Factory taken
 * from the stored provider. The field is written directly, so it must stay visible to this
 * package.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusPageFragment_MembersInjector implements MembersInjector<StatusPageFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StatusPageFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StatusPageFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StatusPageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StatusPageFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StatusPageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
