/*
 * Supplies P7001Repository instances by calling AppModule's
 * provideP7001Repository$app_prodRelease_candidate with a MainServiceApi, an OkHttpClient.Builder,
 * Gson and SecurePrefUtils taken from providers. The API type comes from the p4007 package, not a
 * p7001 one. Each get() goes through the static helper, which throws instead of returning a null
 * repository, and no instance is kept between calls.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.services.p4007.viewmodel.MainServiceApi;
import kz.fenvomex.mgov.features.services.p7001.data.P7001Repository;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideP7001Repository$app_prodRelease_candidateFactory implements Factory<P7001Repository> {
  private final AppModule module;

  /**
   * Provider of the MainServiceApi passed first to the module method.
   */
  private final Provider<MainServiceApi> mainServiceApiProvider;

  /**
   * Yields an OkHttp builder rather than a built client.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  public AppModule_ProvideP7001Repository$app_prodRelease_candidateFactory(AppModule module,
      Provider<MainServiceApi> mainServiceApiProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider) {
    this.module = module;
    this.mainServiceApiProvider = mainServiceApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
  }

  @Override
  public P7001Repository get() {
    // Each call asks all four providers again before invoking the module.
    return provideP7001Repository$app_prodRelease_candidate(module, mainServiceApiProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), securePrefUtilsProvider.get());
  }

  public static AppModule_ProvideP7001Repository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<MainServiceApi> mainServiceApiProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider) {
    // Static entry point mirroring the constructor's parameters.
    return new AppModule_ProvideP7001Repository$app_prodRelease_candidateFactory(module, mainServiceApiProvider, okHttpClientProvider, gsonProvider, securePrefUtilsProvider);
  }

  public static P7001Repository provideP7001Repository$app_prodRelease_candidate(AppModule instance,
      MainServiceApi mainServiceApi, OkHttpClient.Builder okHttpClient, Gson gson,
      SecurePrefUtils securePrefUtils) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideP7001Repository$app_prodRelease_candidate(mainServiceApi, okHttpClient, gson, securePrefUtils));
  }
}
