/*
 * Builds EHealthViewModel instances for the dependency graph from a remote file repository and a
 * set of schedulers. create wraps the two providers, and get takes a value from each and passes
 * them to newInstance. newInstance can also be called directly with values that are already at
 * hand.
 */
package kz.fenvomex.mgov.egov_android.presentation.ehealth;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository;

public final class EHealthViewModel_Factory implements Factory<EHealthViewModel> {
  private final Provider<RemoteFileRepository> remoteFileRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public EHealthViewModel_Factory(Provider<RemoteFileRepository> remoteFileRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.remoteFileRepositoryProvider = remoteFileRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EHealthViewModel get() {
    // Both providers are queried on every call, and a new view model is constructed each time.
    // Whether the repository or the schedulers are shared depends on the providers supplied.
    return newInstance(remoteFileRepositoryProvider.get(), schedulersProvider.get());
  }

  public static EHealthViewModel_Factory create(
      Provider<RemoteFileRepository> remoteFileRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new EHealthViewModel_Factory(remoteFileRepositoryProvider, schedulersProvider);
  }

  public static EHealthViewModel newInstance(RemoteFileRepository remoteFileRepository,
      RxSchedulers schedulers) {
    return new EHealthViewModel(remoteFileRepository, schedulers);
  }
}
