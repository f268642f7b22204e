/*
 * Fills the view model factory field of an ApplicationsMainContainer that was constructed
 * elsewhere. The value is taken from a provider when injectMembers runs.
 */
package kz.fenvomex.mgov.features.all_services;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationsMainContainer_MembersInjector implements MembersInjector<ApplicationsMainContainer> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ApplicationsMainContainer_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ApplicationsMainContainer> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ApplicationsMainContainer_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ApplicationsMainContainer instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ApplicationsMainContainer instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, not through a setter, so it must stay accessible from this
    // package. It is not set on the container until injection happens.
    instance.viewModelFactory = viewModelFactory;
  }
}
