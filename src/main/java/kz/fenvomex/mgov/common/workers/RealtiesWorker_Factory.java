/*
 * Creates RealtiesWorker objects by resolving four providers: the Application, the
 * WorkerParameters, a UserServiceRepository and a ProfileRepository. The constructor and create
 * store the providers. get() reads each provider once per call and passes the values to
 * newInstance, which calls the worker constructor with them unchanged.
 */
package kz.fenvomex.mgov.common.workers;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.ProfileRepository;
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository;

public final class RealtiesWorker_Factory implements Factory<RealtiesWorker> {
  /**
   * The provider fields are final and assigned only in the constructor, so a factory's dependency
   * sources stay fixed for its lifetime.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<WorkerParameters> workerParametersProvider;

  private final Provider<UserServiceRepository> userServiceRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public RealtiesWorker_Factory(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.workerParametersProvider = workerParametersProvider;
    this.userServiceRepositoryProvider = userServiceRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public RealtiesWorker get() {
    // Arguments are resolved left to right, so the Application provider runs first and the
    // ProfileRepository provider last. Each call builds a new RealtiesWorker.
    return newInstance(applicationProvider.get(), workerParametersProvider.get(), userServiceRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static RealtiesWorker_Factory create(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new RealtiesWorker_Factory(applicationProvider, workerParametersProvider, userServiceRepositoryProvider, profileRepositoryProvider);
  }

  public static RealtiesWorker newInstance(Application application,
      WorkerParameters workerParams, UserServiceRepository userServiceRepository,
      ProfileRepository profileRepository) {
    // The arguments are not validated here; they reach the RealtiesWorker constructor as given.
    return new RealtiesWorker(application, workerParams, userServiceRepository, profileRepository);
  }
}
