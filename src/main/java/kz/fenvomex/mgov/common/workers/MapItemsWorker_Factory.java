/*
 * Builds MapItemsWorker objects from an Application provider, a WorkerParameters provider and a
 * MapRepository provider. The three providers are stored at construction. get() resolves them in
 * that order and hands the values to newInstance, which runs the worker constructor.
 */
package kz.fenvomex.mgov.common.workers;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.map.repository.MapRepository;

public final class MapItemsWorker_Factory implements Factory<MapItemsWorker> {
  private final Provider<Application> applicationProvider;

  private final Provider<WorkerParameters> workerParametersProvider;

  /**
   * Final and set once, so the factory never changes its MapRepository source after creation.
   */
  private final Provider<MapRepository> mapRepositoryProvider;

  public MapItemsWorker_Factory(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<MapRepository> mapRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.workerParametersProvider = workerParametersProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public MapItemsWorker get() {
    // Nothing is cached: every call constructs a new MapItemsWorker. The MapRepository may still
    // be shared if its provider returns the same object each time.
    return newInstance(applicationProvider.get(), workerParametersProvider.get(), mapRepositoryProvider.get());
  }

  public static MapItemsWorker_Factory create(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<MapRepository> mapRepositoryProvider) {
    return new MapItemsWorker_Factory(applicationProvider, workerParametersProvider, mapRepositoryProvider);
  }

  public static MapItemsWorker newInstance(Application application,
      WorkerParameters workerParams, MapRepository mapRepository) {
    return new MapItemsWorker(application, workerParams, mapRepository);
  }
}
