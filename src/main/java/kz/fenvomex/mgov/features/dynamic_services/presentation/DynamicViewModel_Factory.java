/*
 * Builds DynamicViewModel objects from fourteen dependencies, each held behind its own provider.
 * get resolves all fourteen providers and passes the results to newInstance, which calls the view
 * model constructor with the same argument order. create is a static shortcut for this factory's
 * constructor. Nothing is cached here: every get call asks every provider again and builds a new
 * view model, and the stored providers are the only state kept between calls.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.ProfileRepository;
import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.core.repository.XmlSignRepository;
import kz.fenvomex.mgov.core.repository.file.FileRepository;
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository;
import kz.fenvomex.mgov.core.repository.user.UserRepository;
import kz.fenvomex.mgov.core.security.EncryptionServices;
import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository;
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository;
import kz.fenvomex.mgov.features.services.data.MainServicesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicViewModel_Factory implements Factory<DynamicViewModel> {
  // Providers are stored rather than resolved values, so a dependency is only looked up when a
  // view model is built, not when the factory is made.
  private final Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RemoteFileRepository> remoteFileRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<XmlSignRepository> xmlSignRepositoryProvider;

  private final Provider<EncryptionServices> encryptionServicesProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MainServicesRepository> mainServicesRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider;

  // Stores the fourteen providers as given without null checks, so a null provider only shows up
  // as a NullPointerException on the first get.
  public DynamicViewModel_Factory(
      Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteFileRepository> remoteFileRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<XmlSignRepository> xmlSignRepositoryProvider,
      Provider<EncryptionServices> encryptionServicesProvider,
      Provider<PrefUtils> prefUtilsProvider, Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MainServicesRepository> mainServicesRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider) {
    this.dynamicServicesRepositoryProvider = dynamicServicesRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.remoteFileRepositoryProvider = remoteFileRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.xmlSignRepositoryProvider = xmlSignRepositoryProvider;
    this.encryptionServicesProvider = encryptionServicesProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.schedulersProvider = schedulersProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mainServicesRepositoryProvider = mainServicesRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.serviceEvaluationRepositoryProvider = serviceEvaluationRepositoryProvider;
  }

  @Override
  public DynamicViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from the
    // dynamic services repository to the service evaluation repository. If one throws, the later
    // providers are not called and no view model is made. For example, two get calls make
    // twenty-eight provider calls and produce two separate view models.
    return newInstance(dynamicServicesRepositoryProvider.get(), sessionRepositoryProvider.get(), remoteFileRepositoryProvider.get(), fileRepositoryProvider.get(), xmlSignRepositoryProvider.get(), encryptionServicesProvider.get(), prefUtilsProvider.get(), securePrefUtilsProvider.get(), schedulersProvider.get(), profileRepositoryProvider.get(), userRepositoryProvider.get(), mainServicesRepositoryProvider.get(), gsonProvider.get(), serviceEvaluationRepositoryProvider.get());
  }

  // Passes its arguments straight to the constructor by position. Every parameter has a distinct
  // provider type, so an order mismatch between the two would fail to compile rather than silently
  // swap dependencies.
  public static DynamicViewModel_Factory create(
      Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteFileRepository> remoteFileRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<XmlSignRepository> xmlSignRepositoryProvider,
      Provider<EncryptionServices> encryptionServicesProvider,
      Provider<PrefUtils> prefUtilsProvider, Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MainServicesRepository> mainServicesRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider) {
    return new DynamicViewModel_Factory(dynamicServicesRepositoryProvider, sessionRepositoryProvider, remoteFileRepositoryProvider, fileRepositoryProvider, xmlSignRepositoryProvider, encryptionServicesProvider, prefUtilsProvider, securePrefUtilsProvider, schedulersProvider, profileRepositoryProvider, userRepositoryProvider, mainServicesRepositoryProvider, gsonProvider, serviceEvaluationRepositoryProvider);
  }

  // Lets callers that already hold resolved dependencies build a view model without any providers.
  // The parameters follow the same order as the fields and the DynamicViewModel constructor.
  public static DynamicViewModel newInstance(
      DynamicServicesRepository dynamicServicesRepository, SessionRepository sessionRepository,
      RemoteFileRepository remoteFileRepository, FileRepository fileRepository,
      XmlSignRepository xmlSignRepository, EncryptionServices encryptionServices,
      PrefUtils prefUtils, SecurePrefUtils securePrefUtils, RxSchedulers schedulers,
      ProfileRepository profileRepository, UserRepository userRepository,
      MainServicesRepository mainServicesRepository, Gson gson,
      ServiceEvaluationRepository serviceEvaluationRepository) {
    // Adds no defaults or checks, so whatever is passed, including null, reaches the view model
    // constructor unchanged.
    return new DynamicViewModel(dynamicServicesRepository, sessionRepository, remoteFileRepository, fileRepository, xmlSignRepository, encryptionServices, prefUtils, securePrefUtils, schedulers, profileRepository, userRepository, mainServicesRepository, gson, serviceEvaluationRepository);
  }
}
