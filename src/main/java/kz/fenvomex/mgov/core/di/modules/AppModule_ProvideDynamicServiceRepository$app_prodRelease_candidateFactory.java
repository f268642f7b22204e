/*
 * Creates a DynamicServicesRepository for Dagger from two API clients, DynamicServiceApi and
 * ServiceApi, plus SecurePrefUtils. It is the only repository factory here that takes no Gson. The
 * component builds it once via create. Each get resolves the three providers in order and passes
 * them with the AppModule to provideDynamicServiceRepository$app_prodRelease_candidate.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicServiceApi;
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceApi;
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository;

public final class AppModule_ProvideDynamicServiceRepository$app_prodRelease_candidateFactory implements Factory<DynamicServicesRepository> {
  private final AppModule module;

  private final Provider<DynamicServiceApi> dynamicServiceApiProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  /**
   * Keeps the providers unresolved, so constructing the factory touches none of the dependencies.
   */
  public AppModule_ProvideDynamicServiceRepository$app_prodRelease_candidateFactory(
      AppModule module, Provider<DynamicServiceApi> dynamicServiceApiProvider,
      Provider<ServiceApi> serviceApiProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider) {
    this.module = module;
    this.dynamicServiceApiProvider = dynamicServiceApiProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
  }

  @Override
  public DynamicServicesRepository get() {
    // Every get makes a new call to the module method with values fresh from the providers, and no
    // instance is retained here.
    return provideDynamicServiceRepository$app_prodRelease_candidate(module, dynamicServiceApiProvider.get(), serviceApiProvider.get(), securePrefUtilsProvider.get());
  }

  public static AppModule_ProvideDynamicServiceRepository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<DynamicServiceApi> dynamicServiceApiProvider,
      Provider<ServiceApi> serviceApiProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider) {
    return new AppModule_ProvideDynamicServiceRepository$app_prodRelease_candidateFactory(module, dynamicServiceApiProvider, serviceApiProvider, securePrefUtilsProvider);
  }

  /**
   * Routes the module result through checkNotNullFromProvides, which throws NullPointerException
   * if the module returns null.
   */
  public static DynamicServicesRepository provideDynamicServiceRepository$app_prodRelease_candidate(
      AppModule instance, DynamicServiceApi dynamicServiceApi, ServiceApi serviceApi,
      SecurePrefUtils securePrefUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicServiceRepository$app_prodRelease_candidate(dynamicServiceApi, serviceApi, securePrefUtils));
  }
}
