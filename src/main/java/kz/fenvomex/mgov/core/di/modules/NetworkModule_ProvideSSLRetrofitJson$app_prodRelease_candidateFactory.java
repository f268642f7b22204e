/*
 * Produces a Retrofit from a base URL string and a ready Retrofit.Builder. Retrofit.Builder is the
 * type the JsonBase factory in this package supplies. get() resolves both and lets NetworkModule's
 * SSLRetrofitJson method combine them, null-checking the result.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSSLRetrofitJson$app_prodRelease_candidateFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideSSLRetrofitJson$app_prodRelease_candidateFactory(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The URL is resolved before the builder, and each call reaches the module method again, so
    // this factory does not cache.
    return provideSSLRetrofitJson$app_prodRelease_candidate(module, baseUrlProvider.get(), builderProvider.get());
  }

  public static NetworkModule_ProvideSSLRetrofitJson$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideSSLRetrofitJson$app_prodRelease_candidateFactory(module, baseUrlProvider, builderProvider);
  }

  /**
   * Callers with a URL and builder in hand can invoke this directly instead of going through
   * Provider objects.
   */
  public static Retrofit provideSSLRetrofitJson$app_prodRelease_candidate(NetworkModule instance,
      String baseUrl, Retrofit.Builder builder) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSSLRetrofitJson$app_prodRelease_candidate(baseUrl, builder));
  }
}
