/*
 * Produces FirebasePushTokenWorker instances from three providers: the Application, the
 * WorkerParameters and a SessionRepository. get() pulls one value from each and passes them
 * through newInstance, the single place where the worker constructor is called.
 */
package kz.fenvomex.mgov.common.workers;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.SessionRepository;

public final class FirebasePushTokenWorker_Factory implements Factory<FirebasePushTokenWorker> {
  private final Provider<Application> applicationProvider;

  private final Provider<WorkerParameters> workerParametersProvider;

  /**
   * Several factories in this package take two repositories, but this one holds only a
   * SessionRepository provider besides the application and parameters.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public FirebasePushTokenWorker_Factory(Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.workerParametersProvider = workerParametersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public FirebasePushTokenWorker get() {
    // Each call yields a fresh worker. A null provider passed to the constructor fails here rather
    // than at construction.
    return newInstance(applicationProvider.get(), workerParametersProvider.get(), sessionRepositoryProvider.get());
  }

  public static FirebasePushTokenWorker_Factory create(
      Provider<Application> applicationProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new FirebasePushTokenWorker_Factory(applicationProvider, workerParametersProvider, sessionRepositoryProvider);
  }

  public static FirebasePushTokenWorker newInstance(Application application,
      WorkerParameters workerParams, SessionRepository sessionRepository) {
    return new FirebasePushTokenWorker(application, workerParams, sessionRepository);
  }
}
