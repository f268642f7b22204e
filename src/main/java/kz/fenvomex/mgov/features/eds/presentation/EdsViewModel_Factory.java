/*
 * Creates EdsViewModel instances for Dagger's Factory interface from eleven dependency providers.
 * The constructor only stores them. Each get() asks every provider for one value and passes all
 * eleven to the view model constructor in a fixed order. The static create wraps a set of
 * providers in a new factory. The static newInstance builds a view model from values already
 * resolved, bypassing the providers.
 */
package kz.fenvomex.mgov.features.eds.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.ProfileRepository;
import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.core.repository.file.FileRepository;
import kz.fenvomex.mgov.core.repository.user.UserRepository;
import kz.fenvomex.mgov.core.security.EncryptionServices;
import kz.fenvomex.mgov.core.storage.EdsProductionUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils;
import kz.fenvomex.mgov.features.auth.data.AuthRepository;
import kz.fenvomex.mgov.features.eds.data.repository.EdsCreationRepository;

public final class EdsViewModel_Factory implements Factory<EdsViewModel> {
  /**
   * All eleven fields are final and set once in the constructor, in the same order as its
   * parameters and the view model's constructor arguments.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EdsProductionUtils> edsProductionUtilsProvider;

  private final Provider<EdsCreationRepository> edsCreationRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<EncryptionServices> encryptionServicesProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AppResourceUtils> appResourceUtilsProvider;

  public EdsViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EdsProductionUtils> edsProductionUtilsProvider,
      Provider<EdsCreationRepository> edsCreationRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<EncryptionServices> encryptionServicesProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.edsProductionUtilsProvider = edsProductionUtilsProvider;
    this.edsCreationRepositoryProvider = edsCreationRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.encryptionServicesProvider = encryptionServicesProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.appResourceUtilsProvider = appResourceUtilsProvider;
  }

  /**
   * Every call builds a new view model and calls get() once on each provider. Unscoped bindings
   * therefore supply fresh dependencies each time, while scoped ones return their shared instance.
   * The eleven parameter types are all distinct, so a swapped argument fails to compile rather
   * than mis-wiring.
   */
  @Override
  public EdsViewModel get() {
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), edsProductionUtilsProvider.get(), edsCreationRepositoryProvider.get(), fileRepositoryProvider.get(), securePrefUtilsProvider.get(), encryptionServicesProvider.get(), sessionRepositoryProvider.get(), profileRepositoryProvider.get(), schedulersProvider.get(), appResourceUtilsProvider.get());
  }

  /**
   * Same as calling the constructor; no caching or validation of the providers is done.
   */
  public static EdsViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EdsProductionUtils> edsProductionUtilsProvider,
      Provider<EdsCreationRepository> edsCreationRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<EncryptionServices> encryptionServicesProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    return new EdsViewModel_Factory(authRepositoryProvider, userRepositoryProvider, edsProductionUtilsProvider, edsCreationRepositoryProvider, fileRepositoryProvider, securePrefUtilsProvider, encryptionServicesProvider, sessionRepositoryProvider, profileRepositoryProvider, schedulersProvider, appResourceUtilsProvider);
  }

  /**
   * Builds the view model directly from resolved values, so nothing is fetched from a provider and
   * each call returns a new instance.
   */
  public static EdsViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, EdsProductionUtils edsProductionUtils,
      EdsCreationRepository edsCreationRepository, FileRepository fileRepository,
      SecurePrefUtils securePrefUtils, EncryptionServices encryptionServices,
      SessionRepository sessionRepository, ProfileRepository profileRepository,
      RxSchedulers schedulers, AppResourceUtils appResourceUtils) {
    return new EdsViewModel(authRepository, userRepository, edsProductionUtils, edsCreationRepository, fileRepository, securePrefUtils, encryptionServices, sessionRepository, profileRepository, schedulers, appResourceUtils);
  }
}
