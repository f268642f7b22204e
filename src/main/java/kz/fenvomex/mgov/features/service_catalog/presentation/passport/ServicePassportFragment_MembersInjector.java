/*
 * Sets a ServicePassportFragment's view-model factory through Dagger's MembersInjector contract.
 * injectMembers pulls one ViewModelProvider.Factory from the stored Provider and passes it to the
 * static injectViewModelFactory, which writes the fragment's viewModelFactory field.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.passport;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicePassportFragment_MembersInjector implements MembersInjector<ServicePassportFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ServicePassportFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returns a new injector on each call, holding the given provider. Nothing is read from that
  // provider until injectMembers runs.
  public static MembersInjector<ServicePassportFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ServicePassportFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ServicePassportFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ServicePassportFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
