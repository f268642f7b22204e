/*
 * Builds P6132ViewModel objects from eight providers, one for each constructor argument. The
 * constructor and create only store the providers and call none of them. Each get then asks every
 * provider for a value and passes the eight values to newInstance, which calls the view model
 * constructor in the same order. Whether an argument is new or shared on each call depends on the
 * providers passed in, not on this class.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.ProfileRepository;
import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.core.repository.file.FileRepository;
import kz.fenvomex.mgov.core.repository.user.UserRepository;
import kz.fenvomex.mgov.core.security.EncryptionServices;
import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.services.p6132.data.P6132Repository;

/**
 * Its only state is the eight final provider references, so one factory can serve repeated get
 * calls; it keeps no copy of anything it has built.
 */
public final class P6132ViewModel_Factory implements Factory<P6132ViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<P6132Repository> p6132RepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<EncryptionServices> encryptionServicesProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so each dependency is resolved at every get
   * rather than when the factory is made.
   */
  public P6132ViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<P6132Repository> p6132RepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<EncryptionServices> encryptionServicesProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.p6132RepositoryProvider = p6132RepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.encryptionServicesProvider = encryptionServicesProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public P6132ViewModel get() {
    // Providers are called left to right in constructor-parameter order; if one throws, the
    // remaining ones are not called and no view model is returned.
    return newInstance(profileRepositoryProvider.get(), p6132RepositoryProvider.get(), userRepositoryProvider.get(), fileRepositoryProvider.get(), prefUtilsProvider.get(), securePrefUtilsProvider.get(), encryptionServicesProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Static form of the constructor that adds no checks, so a null provider is accepted here and
   * only fails with a NullPointerException when get calls it.
   */
  public static P6132ViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<P6132Repository> p6132RepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<EncryptionServices> encryptionServicesProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new P6132ViewModel_Factory(profileRepositoryProvider, p6132RepositoryProvider, userRepositoryProvider, fileRepositoryProvider, prefUtilsProvider, securePrefUtilsProvider, encryptionServicesProvider, sessionRepositoryProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved and skips the providers;
   * each call returns a new P6132ViewModel.
   */
  public static P6132ViewModel newInstance(ProfileRepository profileRepository,
      P6132Repository p6132Repository, UserRepository userRepository,
      FileRepository fileRepository, PrefUtils prefUtils, SecurePrefUtils securePrefUtils,
      EncryptionServices encryptionServices, SessionRepository sessionRepository) {
    return new P6132ViewModel(profileRepository, p6132Repository, userRepository, fileRepository, prefUtils, securePrefUtils, encryptionServices, sessionRepository);
  }
}
