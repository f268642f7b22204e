/*
 * Turns a base URL string and a Retrofit.Builder into a Retrofit via NetworkModule's
 * SSLRetrofitProfileJson method. It mirrors the SSLRetrofitJson factory, differing only in the
 * module method it calls, and null-checks the result.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSSLRetrofitProfileJson$app_prodRelease_candidateFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideSSLRetrofitProfileJson$app_prodRelease_candidateFactory(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Base URL first, then the builder, are resolved on every call, and the module method reruns
    // each time.
    return provideSSLRetrofitProfileJson$app_prodRelease_candidate(module, baseUrlProvider.get(), builderProvider.get());
  }

  /**
   * Which URL and builder reach the module depends only on the providers supplied here, since this
   * class adds no logic of its own.
   */
  public static NetworkModule_ProvideSSLRetrofitProfileJson$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideSSLRetrofitProfileJson$app_prodRelease_candidateFactory(module, baseUrlProvider, builderProvider);
  }

  public static Retrofit provideSSLRetrofitProfileJson$app_prodRelease_candidate(
      NetworkModule instance, String baseUrl, Retrofit.Builder builder) {
    // Converts a null module result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSSLRetrofitProfileJson$app_prodRelease_candidate(baseUrl, builder));
  }
}
