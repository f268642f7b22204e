/*
 * Supplies a Retrofit from only a base URL string and an OkHttpClient.Builder, with no Gson
 * argument. get() resolves both providers, calls NetworkModule's Xml method and null-checks the
 * result.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitXml$app_prodRelease_candidateFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public NetworkModule_ProvideRetrofitXml$app_prodRelease_candidateFactory(NetworkModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // The base URL is resolved before the builder on each call, and the module method runs every
    // time, so repeated get() calls are not deduplicated here.
    return provideRetrofitXml$app_prodRelease_candidate(module, baseUrlProvider.get(), okHttpBuilderProvider.get());
  }

  public static NetworkModule_ProvideRetrofitXml$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new NetworkModule_ProvideRetrofitXml$app_prodRelease_candidateFactory(module, baseUrlProvider, okHttpBuilderProvider);
  }

  /**
   * Both parameters are plain values despite their Provider-style names. This entry point lets
   * callers skip the factory instance entirely.
   */
  public static Retrofit provideRetrofitXml$app_prodRelease_candidate(NetworkModule instance,
      String baseUrlProvider, OkHttpClient.Builder okHttpBuilderProvider) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitXml$app_prodRelease_candidate(baseUrlProvider, okHttpBuilderProvider));
  }
}
