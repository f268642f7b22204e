/*
 * Builds P6132RepositoryImpl instances from five providers. get resolves the service API, an
 * OkHttp client builder, Gson and the two preference helpers, then newInstance passes them to the
 * repository constructor. Nothing is resolved at construction; each get call asks every provider
 * again.
 */
package kz.fenvomex.mgov.features.services.p6132.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;

import okhttp3.OkHttpClient;

public final class P6132RepositoryImpl_Factory implements Factory<P6132RepositoryImpl> {
  private final Provider<P6132ServiceApi> serviceApiProvider;

  /**
   * This provider yields an OkHttpClient.Builder rather than a built client, even though
   * newInstance names the parameter okHttpClient. The repository receives the builder itself.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  public P6132RepositoryImpl_Factory(Provider<P6132ServiceApi> serviceApiProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider, Provider<PrefUtils> prefUtilsProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.prefUtilsProvider = prefUtilsProvider;
  }

  @Override
  public P6132RepositoryImpl get() {
    // Providers are read left to right in constructor order. An exception from one stops the rest,
    // and no repository is returned.
    return newInstance(serviceApiProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), securePrefUtilsProvider.get(), prefUtilsProvider.get());
  }

  public static P6132RepositoryImpl_Factory create(Provider<P6132ServiceApi> serviceApiProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider, Provider<PrefUtils> prefUtilsProvider) {
    return new P6132RepositoryImpl_Factory(serviceApiProvider, okHttpClientProvider, gsonProvider, securePrefUtilsProvider, prefUtilsProvider);
  }

  /**
   * Lets a caller that already holds the five objects build the repository directly, without going
   * through providers.
   */
  public static P6132RepositoryImpl newInstance(P6132ServiceApi serviceApi,
      OkHttpClient.Builder okHttpClient, Gson gson, SecurePrefUtils securePrefUtils,
      PrefUtils prefUtils) {
    return new P6132RepositoryImpl(serviceApi, okHttpClient, gson, securePrefUtils, prefUtils);
  }
}
