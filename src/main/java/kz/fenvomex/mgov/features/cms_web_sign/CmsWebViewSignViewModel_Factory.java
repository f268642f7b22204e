/*
 * Builds CmsWebViewSignViewModel instances from four providers, one for each constructor
 * dependency. create only wraps the providers, so no dependency is resolved until get() runs. Each
 * get() then pulls one value from every provider and passes them to newInstance. newInstance can
 * also be called directly with objects that are already built, bypassing the providers.
 */
package kz.fenvomex.mgov.features.cms_web_sign;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository;
import kz.fenvomex.mgov.core.repository.user.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CmsWebViewSignViewModel_Factory implements Factory<CmsWebViewSignViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RemoteFileRepository> fileRemoteFileRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public CmsWebViewSignViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteFileRepository> fileRemoteFileRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.fileRemoteFileRepositoryProvider = fileRemoteFileRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CmsWebViewSignViewModel get() {
    // The providers are read in field order. Each call yields a new view model, while the
    // dependencies may or may not be shared across calls depending on their bindings.
    return newInstance(userRepositoryProvider.get(), sessionRepositoryProvider.get(), fileRemoteFileRepositoryProvider.get(), schedulersProvider.get());
  }

  public static CmsWebViewSignViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteFileRepository> fileRemoteFileRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new CmsWebViewSignViewModel_Factory(userRepositoryProvider, sessionRepositoryProvider, fileRemoteFileRepositoryProvider, schedulersProvider);
  }

  // Argument order matches the view model constructor: user repository, session repository, file
  // repository, then schedulers.
  public static CmsWebViewSignViewModel newInstance(UserRepository userRepository,
      SessionRepository sessionRepository, RemoteFileRepository fileRemoteFileRepository,
      RxSchedulers schedulers) {
    return new CmsWebViewSignViewModel(userRepository, sessionRepository, fileRemoteFileRepository, schedulers);
  }
}
