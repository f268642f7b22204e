/*
 * Supplies a Retrofit instance from a base URL string and a Retrofit.Builder. Both come from
 * providers and go to the module's
 * provideAuthIdpInsecureRetrofitProfileJson$app_prodRelease_candidate method. The builder's
 * settings come from its provider, and this factory adds nothing to them.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthIdpInsecureRetrofitProfileJson$app_prodRelease_candidateFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideAuthIdpInsecureRetrofitProfileJson$app_prodRelease_candidateFactory(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on each call, so the module gets whatever builder its provider
    // yields at that moment.
    return provideAuthIdpInsecureRetrofitProfileJson$app_prodRelease_candidate(module, baseUrlProvider.get(), builderProvider.get());
  }

  public static NetworkModule_ProvideAuthIdpInsecureRetrofitProfileJson$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    // Arguments go in the same order as in the constructor: base URL provider first, builder
    // provider second.
    return new NetworkModule_ProvideAuthIdpInsecureRetrofitProfileJson$app_prodRelease_candidateFactory(module, baseUrlProvider, builderProvider);
  }

  public static Retrofit provideAuthIdpInsecureRetrofitProfileJson$app_prodRelease_candidate(
      NetworkModule instance, String baseUrl, Retrofit.Builder builder) {
    // The module's Retrofit is checked for null before it is returned, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthIdpInsecureRetrofitProfileJson$app_prodRelease_candidate(baseUrl, builder));
  }
}
