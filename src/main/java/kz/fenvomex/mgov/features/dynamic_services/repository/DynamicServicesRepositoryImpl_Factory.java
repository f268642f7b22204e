/*
 * Builds DynamicServicesRepositoryImpl objects from two API interfaces and secure preference
 * storage, each held behind a provider. get asks the three providers and hands the results to
 * newInstance, which calls the repository constructor. create is a static shortcut for this
 * factory's constructor. No instance is cached, so each get call constructs a new repository.
 */
package kz.fenvomex.mgov.features.dynamic_services.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicServiceApi;
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicServicesRepositoryImpl_Factory implements Factory<DynamicServicesRepositoryImpl> {
  private final Provider<DynamicServiceApi> dynamicServiceApiProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  public DynamicServicesRepositoryImpl_Factory(
      Provider<DynamicServiceApi> dynamicServiceApiProvider,
      Provider<ServiceApi> serviceApiProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider) {
    this.dynamicServiceApiProvider = dynamicServiceApiProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
  }

  @Override
  public DynamicServicesRepositoryImpl get() {
    // Providers are asked left to right: the dynamic service API, the service API, then secure
    // preferences. An exception from one stops the later calls, and no repository is built.
    return newInstance(dynamicServiceApiProvider.get(), serviceApiProvider.get(), securePrefUtilsProvider.get());
  }

  public static DynamicServicesRepositoryImpl_Factory create(
      Provider<DynamicServiceApi> dynamicServiceApiProvider,
      Provider<ServiceApi> serviceApiProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider) {
    return new DynamicServicesRepositoryImpl_Factory(dynamicServiceApiProvider, serviceApiProvider, securePrefUtilsProvider);
  }

  public static DynamicServicesRepositoryImpl newInstance(DynamicServiceApi dynamicServiceApi,
      ServiceApi serviceApi, SecurePrefUtils securePrefUtils) {
    return new DynamicServicesRepositoryImpl(dynamicServiceApi, serviceApi, securePrefUtils);
  }
}
