/*
 * Builds DigiLockerViewModel instances for Dagger from three providers: a user repository, a
 * remote file repository and the Rx schedulers. get() pulls one value from each provider on every
 * call and passes them to newInstance, so each call constructs a new view model. create wraps the
 * three providers into a factory.
 */
package kz.fenvomex.mgov.features.digi_locker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository;
import kz.fenvomex.mgov.core.repository.user.UserRepository;

public final class DigiLockerViewModel_Factory implements Factory<DigiLockerViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteFileRepository> remoteFileRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public DigiLockerViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteFileRepository> remoteFileRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteFileRepositoryProvider = remoteFileRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DigiLockerViewModel get() {
    // Arguments are resolved left to right, so a failing provider stops construction before any
    // later provider is asked.
    return newInstance(userRepositoryProvider.get(), remoteFileRepositoryProvider.get(), schedulersProvider.get());
  }

  public static DigiLockerViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteFileRepository> remoteFileRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new DigiLockerViewModel_Factory(userRepositoryProvider, remoteFileRepositoryProvider, schedulersProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers involved.
   */
  public static DigiLockerViewModel newInstance(UserRepository userRepository,
      RemoteFileRepository remoteFileRepository, RxSchedulers schedulers) {
    return new DigiLockerViewModel(userRepository, remoteFileRepository, schedulers);
  }
}
