/*
 * Turns four providers into ChildrenWorker instances. The constructor stores the Application,
 * WorkerParameters, UserServiceRepository and ProfileRepository providers. get() asks each
 * provider for a value and delegates to newInstance, which makes the actual constructor call. The
 * construction logic therefore sits in one static method that both paths reuse.
 */
package kz.fenvomex.mgov.common.workers;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.ProfileRepository;
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository;

public final class ChildrenWorker_Factory implements Factory<ChildrenWorker> {
  /**
   * The fields are final and written once, so one factory always resolves its dependencies from
   * the same four providers.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<WorkerParameters> workerParametersProvider;

  private final Provider<UserServiceRepository> userServiceRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ChildrenWorker_Factory(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.workerParametersProvider = workerParametersProvider;
    this.userServiceRepositoryProvider = userServiceRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ChildrenWorker get() {
    // Providers are called in constructor-argument order. If one throws, the later providers are
    // not queried and no worker is created.
    return newInstance(applicationProvider.get(), workerParametersProvider.get(), userServiceRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static ChildrenWorker_Factory create(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    // Equivalent to calling the constructor. Nothing is cached, so each create call returns a
    // distinct factory.
    return new ChildrenWorker_Factory(applicationProvider, workerParametersProvider, userServiceRepositoryProvider, profileRepositoryProvider);
  }

  public static ChildrenWorker newInstance(Application application,
      WorkerParameters workerParams, UserServiceRepository userServiceRepository,
      ProfileRepository profileRepository) {
    return new ChildrenWorker(application, workerParams, userServiceRepository, profileRepository);
  }
}
