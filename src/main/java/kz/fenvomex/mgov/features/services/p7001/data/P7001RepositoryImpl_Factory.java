/*
 * Creates P7001RepositoryImpl objects from four providers: a MainServiceApi, an
 * OkHttpClient.Builder, a Gson and a SecurePrefUtils. The providers are stored unresolved and read
 * only when get runs. get passes their values to newInstance, which hands them to the repository
 * constructor.
 */
package kz.fenvomex.mgov.features.services.p7001.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.services.p4007.viewmodel.MainServiceApi;

import okhttp3.OkHttpClient;

public final class P7001RepositoryImpl_Factory implements Factory<P7001RepositoryImpl> {
  private final Provider<MainServiceApi> mainServiceApiProvider;

  /**
   * Holds a builder rather than a finished client, so the repository receives an
   * OkHttpClient.Builder under the parameter name okHttpClient.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  public P7001RepositoryImpl_Factory(Provider<MainServiceApi> mainServiceApiProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider) {
    this.mainServiceApiProvider = mainServiceApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
  }

  @Override
  public P7001RepositoryImpl get() {
    // Each get resolves all four providers again and returns a new repository; any reuse of the
    // arguments comes from the providers themselves.
    return newInstance(mainServiceApiProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), securePrefUtilsProvider.get());
  }

  public static P7001RepositoryImpl_Factory create(
      Provider<MainServiceApi> mainServiceApiProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider) {
    return new P7001RepositoryImpl_Factory(mainServiceApiProvider, okHttpClientProvider, gsonProvider, securePrefUtilsProvider);
  }

  public static P7001RepositoryImpl newInstance(MainServiceApi mainServiceApi,
      OkHttpClient.Builder okHttpClient, Gson gson, SecurePrefUtils securePrefUtils) {
    return new P7001RepositoryImpl(mainServiceApi, okHttpClient, gson, securePrefUtils);
  }
}
