/*
 * Supplies AddressesWorker instances from four providers: an Application, the WorkerParameters, a
 * UserServiceRepository and a ProfileRepository. The constructor captures the providers once. Each
 * get() then pulls one value from each provider and hands them to newInstance, which calls the
 * worker constructor. Because Dagger's Factory extends Provider, this object can be used wherever
 * a Provider of the worker is expected.
 */
package kz.fenvomex.mgov.common.workers;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.ProfileRepository;
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository;

public final class AddressesWorker_Factory implements Factory<AddressesWorker> {
  /**
   * The provider fields are final and set only by the constructor. They are not null-checked, so a
   * null provider shows up as a NullPointerException on the first get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<WorkerParameters> workerParametersProvider;

  private final Provider<UserServiceRepository> userServiceRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AddressesWorker_Factory(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.workerParametersProvider = workerParametersProvider;
    this.userServiceRepositoryProvider = userServiceRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AddressesWorker get() {
    // Each call runs the four providers in argument order and builds a new worker, so two get()
    // calls never return the same AddressesWorker object.
    return newInstance(applicationProvider.get(), workerParametersProvider.get(), userServiceRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static AddressesWorker_Factory create(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AddressesWorker_Factory(applicationProvider, workerParametersProvider, userServiceRepositoryProvider, profileRepositoryProvider);
  }

  public static AddressesWorker newInstance(Application application,
      WorkerParameters workerParams, UserServiceRepository userServiceRepository,
      ProfileRepository profileRepository) {
    return new AddressesWorker(application, workerParams, userServiceRepository, profileRepository);
  }
}
