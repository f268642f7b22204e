/*
 * Builds P310ViewModel instances by holding one Provider per constructor dependency and resolving
 * all nine only when get() is called. The constructor and create() just store the providers, so
 * building the factory never touches the dependencies themselves. get() pulls a value from each
 * provider and passes them to newInstance(), which calls the P310ViewModel constructor. Code that
 * already holds the dependencies can call newInstance() directly and skip the providers.
 */
package kz.fenvomex.mgov.features.services.p310.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.ProfileRepository;
import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository;
import kz.fenvomex.mgov.core.repository.user.UserRepository;
import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.services.data.MainServicesRepository;

public final class P310ViewModel_Factory implements Factory<P310ViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and none is read until get()
   * runs. A null provider passed in here therefore surfaces only as a NullPointerException on the
   * first get(), not when the factory is built.
   */
  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RemoteFileRepository> remoteFileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<MainServicesRepository> mainServicesRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Argument order is the same in the constructor, create() and newInstance(), and matches the
   * P310ViewModel constructor. All nine parameter types differ, so reordering one list without the
   * others fails to compile rather than silently swapping values.
   */
  public P310ViewModel_Factory(Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RemoteFileRepository> remoteFileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<MainServicesRepository> mainServicesRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.schedulersProvider = schedulersProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.remoteFileRepositoryProvider = remoteFileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.mainServicesRepositoryProvider = mainServicesRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public P310ViewModel get() {
    // The providers are queried left to right on every call, and newInstance() uses new, so each
    // get() returns a distinct P310ViewModel even when a provider hands back a shared instance.
    return newInstance(securePrefUtilsProvider.get(), schedulersProvider.get(), profileRepositoryProvider.get(), remoteFileRepositoryProvider.get(), userRepositoryProvider.get(), prefUtilsProvider.get(), mainServicesRepositoryProvider.get(), gsonProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Static shortcut with the same effect as the constructor, so callers can obtain the factory
   * without naming new.
   */
  public static P310ViewModel_Factory create(Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RemoteFileRepository> remoteFileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<MainServicesRepository> mainServicesRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new P310ViewModel_Factory(securePrefUtilsProvider, schedulersProvider, profileRepositoryProvider, remoteFileRepositoryProvider, userRepositoryProvider, prefUtilsProvider, mainServicesRepositoryProvider, gsonProvider, sessionRepositoryProvider);
  }

  public static P310ViewModel newInstance(SecurePrefUtils securePrefUtils, RxSchedulers schedulers,
      ProfileRepository profileRepository, RemoteFileRepository remoteFileRepository,
      UserRepository userRepository, PrefUtils prefUtils,
      MainServicesRepository mainServicesRepository, Gson gson,
      SessionRepository sessionRepository) {
    return new P310ViewModel(securePrefUtils, schedulers, profileRepository, remoteFileRepository, userRepository, prefUtils, mainServicesRepository, gson, sessionRepository);
  }
}
