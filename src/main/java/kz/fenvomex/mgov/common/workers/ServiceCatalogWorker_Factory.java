/*
 * Produces ServiceCatalogWorker instances from three providers: an Application, WorkerParameters
 * and a UIServicesRepository. The providers are kept in final fields. get() resolves them in that
 * order and forwards the values to newInstance, the only place the worker constructor is invoked.
 */
package kz.fenvomex.mgov.common.workers;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.service_catalog.data.UIServicesRepository;

public final class ServiceCatalogWorker_Factory implements Factory<ServiceCatalogWorker> {
  private final Provider<Application> applicationProvider;

  private final Provider<WorkerParameters> workerParametersProvider;

  /**
   * The only repository this factory injects. It is not null-checked, so a null provider fails on
   * the first get() call.
   */
  private final Provider<UIServicesRepository> uiServicesRepositoryProvider;

  public ServiceCatalogWorker_Factory(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UIServicesRepository> uiServicesRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.workerParametersProvider = workerParametersProvider;
    this.uiServicesRepositoryProvider = uiServicesRepositoryProvider;
  }

  @Override
  public ServiceCatalogWorker get() {
    // Every call yields a new ServiceCatalogWorker. Whether the repository is shared depends on
    // its provider.
    return newInstance(applicationProvider.get(), workerParametersProvider.get(), uiServicesRepositoryProvider.get());
  }

  public static ServiceCatalogWorker_Factory create(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UIServicesRepository> uiServicesRepositoryProvider) {
    return new ServiceCatalogWorker_Factory(applicationProvider, workerParametersProvider, uiServicesRepositoryProvider);
  }

  public static ServiceCatalogWorker newInstance(Application application,
      WorkerParameters workerParams, UIServicesRepository uiServicesRepository) {
    return new ServiceCatalogWorker(application, workerParams, uiServicesRepository);
  }
}
