/*
 * Creates AutoWorker objects on demand from four injected providers. get() reads the application,
 * the worker parameters and the two repositories, in that order, and forwards them to newInstance.
 * newInstance invokes the AutoWorker constructor with the same four arguments. The static create
 * method and the public constructor build the same factory. newInstance can also be used without a
 * factory when the values already exist.
 */
package kz.fenvomex.mgov.common.workers;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.ProfileRepository;
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository;

public final class AutoWorker_Factory implements Factory<AutoWorker> {
  /**
   * Held for the factory's lifetime and never reassigned. The constructor stores whatever it
   * receives, including null, which only fails once get() dereferences it.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<WorkerParameters> workerParametersProvider;

  private final Provider<UserServiceRepository> userServiceRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AutoWorker_Factory(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.workerParametersProvider = workerParametersProvider;
    this.userServiceRepositoryProvider = userServiceRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AutoWorker get() {
    // Returns a new AutoWorker on every call. Any sharing of repositories comes from the
    // providers, not from this method.
    return newInstance(applicationProvider.get(), workerParametersProvider.get(), userServiceRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static AutoWorker_Factory create(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AutoWorker_Factory(applicationProvider, workerParametersProvider, userServiceRepositoryProvider, profileRepositoryProvider);
  }

  public static AutoWorker newInstance(Application application, WorkerParameters workerParams,
      UserServiceRepository userServiceRepository, ProfileRepository profileRepository) {
    return new AutoWorker(application, workerParams, userServiceRepository, profileRepository);
  }
}
