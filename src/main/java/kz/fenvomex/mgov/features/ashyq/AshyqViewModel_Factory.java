/*
 * Produces AshyqViewModel instances from a user repository and a set of schedulers. get resolves
 * both providers and delegates to newInstance, which runs the view model constructor.
 */
package kz.fenvomex.mgov.features.ashyq;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.user.UserRepository;

public final class AshyqViewModel_Factory implements Factory<AshyqViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public AshyqViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AshyqViewModel get() {
    // The user repository provider is resolved before the schedulers provider. Each call returns a
    // newly constructed view model, not a cached one.
    return newInstance(userRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AshyqViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new AshyqViewModel_Factory(userRepositoryProvider, schedulersProvider);
  }

  public static AshyqViewModel newInstance(UserRepository userRepository, RxSchedulers schedulers) {
    return new AshyqViewModel(userRepository, schedulers);
  }
}
