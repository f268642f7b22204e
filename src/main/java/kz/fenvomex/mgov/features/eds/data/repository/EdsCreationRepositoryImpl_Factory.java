/*
 * Dagger factory for EdsCreationRepositoryImpl: get fetches an EdsCreationApi from the stored
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package kz.fenvomex.mgov.features.eds.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.eds.data.api.EdsCreationApi;

public final class EdsCreationRepositoryImpl_Factory implements Factory<EdsCreationRepositoryImpl> {
  private final Provider<EdsCreationApi> edsCreationApiProvider;

  public EdsCreationRepositoryImpl_Factory(Provider<EdsCreationApi> edsCreationApiProvider) {
    this.edsCreationApiProvider = edsCreationApiProvider;
  }

  /**
   * Builds a new repository per call; the API is resolved at that moment, not when the factory is
   * created.
   */
  @Override
  public EdsCreationRepositoryImpl get() {
    return newInstance(edsCreationApiProvider.get());
  }

  public static EdsCreationRepositoryImpl_Factory create(
      Provider<EdsCreationApi> edsCreationApiProvider) {
    return new EdsCreationRepositoryImpl_Factory(edsCreationApiProvider);
  }

  public static EdsCreationRepositoryImpl newInstance(EdsCreationApi edsCreationApi) {
    return new EdsCreationRepositoryImpl(edsCreationApi);
  }
}
