/*
 * Builds DriverLicenseViewModel instances by holding one Provider per constructor dependency and
 * resolving them only when an instance is requested. create wraps the eleven providers into a
 * factory. get pulls one value from each provider and hands them to newInstance, which calls the
 * view model constructor with the resolved objects. The factory keeps no state beyond the
 * providers, so every get call asks each provider again. Whether that yields fresh or shared
 * objects depends on how each provider is scoped.
 */
package kz.fenvomex.mgov.features.services.p4007.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.core.repository.XmlSignRepository;
import kz.fenvomex.mgov.core.repository.file.FileRepository;
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository;
import kz.fenvomex.mgov.core.repository.user.UserRepository;
import kz.fenvomex.mgov.core.security.EncryptionServices;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository;
import kz.fenvomex.mgov.features.services.data.MainServicesRepository;

public final class DriverLicenseViewModel_Factory implements Factory<DriverLicenseViewModel> {
  /**
   * The factory stores providers rather than resolved values, so creating it builds no repository;
   * resolution waits until get is called.
   */
  private final Provider<MainServicesRepository> mainServicesRepositoryProvider;

  private final Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteFileRepository> remoteFileRepositoryProvider;

  private final Provider<XmlSignRepository> xmlSignRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<EncryptionServices> encryptionServicesProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Stores the providers without any checks; a null provider is only noticed when get calls it and
   * throws a NullPointerException.
   */
  public DriverLicenseViewModel_Factory(
      Provider<MainServicesRepository> mainServicesRepositoryProvider,
      Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteFileRepository> remoteFileRepositoryProvider,
      Provider<XmlSignRepository> xmlSignRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<EncryptionServices> encryptionServicesProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider, Provider<Gson> gsonProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.mainServicesRepositoryProvider = mainServicesRepositoryProvider;
    this.dynamicServicesRepositoryProvider = dynamicServicesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteFileRepositoryProvider = remoteFileRepositoryProvider;
    this.xmlSignRepositoryProvider = xmlSignRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.encryptionServicesProvider = encryptionServicesProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public DriverLicenseViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order, from
    // mainServicesRepositoryProvider to sessionRepositoryProvider. If one throws, the ones after
    // it are never called and no view model is returned.
    return newInstance(mainServicesRepositoryProvider.get(), dynamicServicesRepositoryProvider.get(), userRepositoryProvider.get(), remoteFileRepositoryProvider.get(), xmlSignRepositoryProvider.get(), fileRepositoryProvider.get(), encryptionServicesProvider.get(), securePrefUtilsProvider.get(), gsonProvider.get(), schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same eleven providers in the same order.
   */
  public static DriverLicenseViewModel_Factory create(
      Provider<MainServicesRepository> mainServicesRepositoryProvider,
      Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteFileRepository> remoteFileRepositoryProvider,
      Provider<XmlSignRepository> xmlSignRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<EncryptionServices> encryptionServicesProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider, Provider<Gson> gsonProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new DriverLicenseViewModel_Factory(mainServicesRepositoryProvider, dynamicServicesRepositoryProvider, userRepositoryProvider, remoteFileRepositoryProvider, xmlSignRepositoryProvider, fileRepositoryProvider, encryptionServicesProvider, securePrefUtilsProvider, gsonProvider, schedulersProvider, sessionRepositoryProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, with no provider involved. Every
   * parameter has a distinct type, so a reordering of the view model constructor's parameters
   * shows up as a compile error here rather than a silent swap.
   */
  public static DriverLicenseViewModel newInstance(MainServicesRepository mainServicesRepository,
      DynamicServicesRepository dynamicServicesRepository, UserRepository userRepository,
      RemoteFileRepository remoteFileRepository, XmlSignRepository xmlSignRepository,
      FileRepository fileRepository, EncryptionServices encryptionServices,
      SecurePrefUtils securePrefUtils, Gson gson, RxSchedulers schedulers,
      SessionRepository sessionRepository) {
    return new DriverLicenseViewModel(mainServicesRepository, dynamicServicesRepository, userRepository, remoteFileRepository, xmlSignRepository, fileRepository, encryptionServices, securePrefUtils, gson, schedulers, sessionRepository);
  }
}
