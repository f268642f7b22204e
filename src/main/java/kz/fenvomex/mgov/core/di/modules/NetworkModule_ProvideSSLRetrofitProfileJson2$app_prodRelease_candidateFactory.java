/*
 * Builds a Retrofit from a base URL string and a Retrofit.Builder through NetworkModule's
 * SSLRetrofitProfileJson2 method, null-checking the result. It has the same inputs and flow as the
 * ProfileJson factory, so any difference between the two Retrofits comes from the module method or
 * the providers given to create.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSSLRetrofitProfileJson2$app_prodRelease_candidateFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideSSLRetrofitProfileJson2$app_prodRelease_candidateFactory(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() resolves the URL, then the builder, then calls the module, so three calls mean
    // three separate module invocations.
    return provideSSLRetrofitProfileJson2$app_prodRelease_candidate(module, baseUrlProvider.get(), builderProvider.get());
  }

  public static NetworkModule_ProvideSSLRetrofitProfileJson2$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideSSLRetrofitProfileJson2$app_prodRelease_candidateFactory(module, baseUrlProvider, builderProvider);
  }

  /**
   * Lets callers pass resolved values and run the module method without a factory instance.
   */
  public static Retrofit provideSSLRetrofitProfileJson2$app_prodRelease_candidate(
      NetworkModule instance, String baseUrl, Retrofit.Builder builder) {
    // Throws NullPointerException if the module method hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideSSLRetrofitProfileJson2$app_prodRelease_candidate(baseUrl, builder));
  }
}
