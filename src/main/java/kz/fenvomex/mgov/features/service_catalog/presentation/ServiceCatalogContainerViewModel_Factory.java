/*
 * Builds ServiceCatalogContainerViewModel instances for Dagger from three providers: a UI services
 * repository, a user repository and the Rx schedulers. The constructor and create() only store the
 * providers. get() pulls one value from each provider and hands them to newInstance, which calls
 * the view model's constructor.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.user.UserRepository;
import kz.fenvomex.mgov.features.service_catalog.data.UIServicesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceCatalogContainerViewModel_Factory implements Factory<ServiceCatalogContainerViewModel> {
  private final Provider<UIServicesRepository> uiServiceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public ServiceCatalogContainerViewModel_Factory(
      Provider<UIServicesRepository> uiServiceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RxSchedulers> schedulersProvider) {
    this.uiServiceRepositoryProvider = uiServiceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ServiceCatalogContainerViewModel get() {
    // Each call resolves the providers in constructor order and returns a new view model, so two
    // get() calls never share an instance. A null provider stored earlier fails only here, with a
    // NullPointerException.
    return newInstance(uiServiceRepositoryProvider.get(), userRepositoryProvider.get(), schedulersProvider.get());
  }

  public static ServiceCatalogContainerViewModel_Factory create(
      Provider<UIServicesRepository> uiServiceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RxSchedulers> schedulersProvider) {
    return new ServiceCatalogContainerViewModel_Factory(uiServiceRepositoryProvider, userRepositoryProvider, schedulersProvider);
  }

  // Skips the providers entirely, so a caller with ready values can build the view model directly;
  // the arguments pass through unchanged in constructor order.
  public static ServiceCatalogContainerViewModel newInstance(
      UIServicesRepository uiServiceRepository, UserRepository userRepository,
      RxSchedulers schedulers) {
    return new ServiceCatalogContainerViewModel(uiServiceRepository, userRepository, schedulers);
  }
}
