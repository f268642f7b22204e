/*
 * Factory that builds an IdpRepositoryImpl from five injected providers. The providers are fixed
 * at construction, through the constructor or the static create. Each get() reads every provider
 * once and passes the values to newInstance, which invokes the repository constructor. No instance
 * is cached, so each get() yields a new repository; whether the Gson or preference helpers are
 * shared depends on the providers themselves.
 */
package kz.fenvomex.mgov.core.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.network.api.IdpApi;
import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdpRepositoryImpl_Factory implements Factory<IdpRepositoryImpl> {
  private final Provider<IdpApi> idpApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<AppResourceUtils> appResourceUtilsProvider;

  public IdpRepositoryImpl_Factory(Provider<IdpApi> idpApiProvider, Provider<Gson> gsonProvider,
      Provider<PrefUtils> prefUtilsProvider, Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    this.idpApiProvider = idpApiProvider;
    this.gsonProvider = gsonProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.appResourceUtilsProvider = appResourceUtilsProvider;
  }

  @Override
  public IdpRepositoryImpl get() {
    // Providers are read in the same order as the IdpRepositoryImpl constructor parameters: API,
    // Gson, PrefUtils, SecurePrefUtils, AppResourceUtils.
    return newInstance(idpApiProvider.get(), gsonProvider.get(), prefUtilsProvider.get(), securePrefUtilsProvider.get(), appResourceUtilsProvider.get());
  }

  public static IdpRepositoryImpl_Factory create(Provider<IdpApi> idpApiProvider,
      Provider<Gson> gsonProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    return new IdpRepositoryImpl_Factory(idpApiProvider, gsonProvider, prefUtilsProvider, securePrefUtilsProvider, appResourceUtilsProvider);
  }

  // Builds a repository from dependencies already in hand, bypassing the providers.
  public static IdpRepositoryImpl newInstance(IdpApi idpApi, Gson gson, PrefUtils prefUtils,
      SecurePrefUtils securePrefUtils, AppResourceUtils appResourceUtils) {
    return new IdpRepositoryImpl(idpApi, gson, prefUtils, securePrefUtils, appResourceUtils);
  }
}
