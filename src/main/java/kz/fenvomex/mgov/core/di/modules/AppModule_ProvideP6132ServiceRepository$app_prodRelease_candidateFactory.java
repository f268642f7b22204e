/*
 * Supplies P6132Repository instances. get() takes one value from each of five providers (the
 * P6132ServiceApi, an OkHttpClient.Builder, Gson, SecurePrefUtils and PrefUtils) and hands them,
 * in that order, to AppModule's provideP6132ServiceRepository$app_prodRelease_candidate method via
 * the static helper. A null from the module becomes an immediate exception, and no result is
 * cached, so every get() repeats the whole call.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.services.p6132.data.P6132Repository;
import kz.fenvomex.mgov.features.services.p6132.data.P6132ServiceApi;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideP6132ServiceRepository$app_prodRelease_candidateFactory implements Factory<P6132Repository> {
  private final AppModule module;

  private final Provider<P6132ServiceApi> serviceApiProvider;

  /**
   * Provides an OkHttp builder, not a finished client, so the module method receives a Builder it
   * can still configure.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  public AppModule_ProvideP6132ServiceRepository$app_prodRelease_candidateFactory(AppModule module,
      Provider<P6132ServiceApi> serviceApiProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<PrefUtils> prefUtilsProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.prefUtilsProvider = prefUtilsProvider;
  }

  @Override
  public P6132Repository get() {
    // The argument order follows the module method's signature: api, builder, gson, secure prefs,
    // prefs.
    return provideP6132ServiceRepository$app_prodRelease_candidate(module, serviceApiProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), securePrefUtilsProvider.get(), prefUtilsProvider.get());
  }

  public static AppModule_ProvideP6132ServiceRepository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<P6132ServiceApi> serviceApiProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<PrefUtils> prefUtilsProvider) {
    // Static factory that only forwards to the constructor.
    return new AppModule_ProvideP6132ServiceRepository$app_prodRelease_candidateFactory(module, serviceApiProvider, okHttpClientProvider, gsonProvider, securePrefUtilsProvider, prefUtilsProvider);
  }

  public static P6132Repository provideP6132ServiceRepository$app_prodRelease_candidate(
      AppModule instance, P6132ServiceApi serviceApi, OkHttpClient.Builder okHttpClient, Gson gson,
      SecurePrefUtils securePrefUtils, PrefUtils prefUtils) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideP6132ServiceRepository$app_prodRelease_candidate(serviceApi, okHttpClient, gson, securePrefUtils, prefUtils));
  }
}
