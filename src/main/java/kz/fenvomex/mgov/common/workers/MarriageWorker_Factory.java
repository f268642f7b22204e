/*
 * Supplies MarriageWorker instances from four providers held in final fields. get() queries the
 * Application, WorkerParameters, UserServiceRepository and ProfileRepository providers in that
 * order. It routes the results through newInstance, which is the only place the MarriageWorker
 * constructor is called. create just wraps the public constructor.
 */
package kz.fenvomex.mgov.common.workers;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.ProfileRepository;
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository;

public final class MarriageWorker_Factory implements Factory<MarriageWorker> {
  private final Provider<Application> applicationProvider;

  private final Provider<WorkerParameters> workerParametersProvider;

  private final Provider<UserServiceRepository> userServiceRepositoryProvider;

  /**
   * None of the four providers is null-checked when stored. A null one throws a
   * NullPointerException only once get() reaches it.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public MarriageWorker_Factory(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.workerParametersProvider = workerParametersProvider;
    this.userServiceRepositoryProvider = userServiceRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public MarriageWorker get() {
    // Returns a distinct worker on each call. If an earlier provider throws, the later providers
    // are never queried.
    return newInstance(applicationProvider.get(), workerParametersProvider.get(), userServiceRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static MarriageWorker_Factory create(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new MarriageWorker_Factory(applicationProvider, workerParametersProvider, userServiceRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Can be called directly when the four dependencies are already resolved, bypassing the
   * providers entirely.
   */
  public static MarriageWorker newInstance(Application application,
      WorkerParameters workerParams, UserServiceRepository userServiceRepository,
      ProfileRepository profileRepository) {
    return new MarriageWorker(application, workerParams, userServiceRepository, profileRepository);
  }
}
