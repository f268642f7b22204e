/*
 * Supplies a Retrofit instance by passing a base URL string and a Retrofit.Builder to the module's
 * provideAuthIdpRetrofitProfileJson$app_prodRelease_candidate method. It is built the same way as
 * the Insecure factory, but it calls a different module method with its own bound providers.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthIdpRetrofitProfileJson$app_prodRelease_candidateFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideAuthIdpRetrofitProfileJson$app_prodRelease_candidateFactory(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The factory holds no Retrofit, so each get() reads both providers and runs the module method
    // again.
    return provideAuthIdpRetrofitProfileJson$app_prodRelease_candidate(module, baseUrlProvider.get(), builderProvider.get());
  }

  public static NetworkModule_ProvideAuthIdpRetrofitProfileJson$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    // Takes the base URL provider before the builder provider, matching the constructor.
    return new NetworkModule_ProvideAuthIdpRetrofitProfileJson$app_prodRelease_candidateFactory(module, baseUrlProvider, builderProvider);
  }

  public static Retrofit provideAuthIdpRetrofitProfileJson$app_prodRelease_candidate(
      NetworkModule instance, String baseUrl, Retrofit.Builder builder) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthIdpRetrofitProfileJson$app_prodRelease_candidate(baseUrl, builder));
  }
}
