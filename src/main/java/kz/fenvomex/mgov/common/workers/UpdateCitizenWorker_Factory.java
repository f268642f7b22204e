/*
 * Builds UpdateCitizenWorker objects from an Application provider, a WorkerParameters provider and
 * a UserRepository provider. get() resolves the three providers in order and delegates to
 * newInstance, which runs the constructor. create is a static route to the same factory the public
 * constructor builds.
 */
package kz.fenvomex.mgov.common.workers;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.user.UserRepository;

public final class UpdateCitizenWorker_Factory implements Factory<UpdateCitizenWorker> {
  private final Provider<Application> applicationProvider;

  private final Provider<WorkerParameters> workerParametersProvider;

  /**
   * Final and set once in the constructor, so the factory always reads its UserRepository from the
   * same provider.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateCitizenWorker_Factory(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.workerParametersProvider = workerParametersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateCitizenWorker get() {
    // Nothing is cached: each call constructs a new worker, even though the providers may return
    // shared values.
    return newInstance(applicationProvider.get(), workerParametersProvider.get(), userRepositoryProvider.get());
  }

  public static UpdateCitizenWorker_Factory create(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateCitizenWorker_Factory(applicationProvider, workerParametersProvider, userRepositoryProvider);
  }

  public static UpdateCitizenWorker newInstance(Application application,
      WorkerParameters workerParams, UserRepository userRepository) {
    return new UpdateCitizenWorker(application, workerParams, userRepository);
  }
}
