/*
 * Supplies a Retrofit instance built by the module's provideCardProfile$app_prodRelease_candidate
 * from a base URL string and a Retrofit.Builder, each read from its own provider. A Retrofit of
 * this kind is what the CardApi factory accepts.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCardProfile$app_prodRelease_candidateFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  /**
   * The builder may come from the same provider as the builder in other Retrofit factories, so
   * changing its settings in the module method could matter for them too.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideCardProfile$app_prodRelease_candidateFactory(NetworkModule module,
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are fetched again on every call, and the factory caches nothing.
    return provideCardProfile$app_prodRelease_candidate(module, baseUrlProvider.get(), builderProvider.get());
  }

  public static NetworkModule_ProvideCardProfile$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideCardProfile$app_prodRelease_candidateFactory(module, baseUrlProvider, builderProvider);
  }

  public static Retrofit provideCardProfile$app_prodRelease_candidate(NetworkModule instance,
      String baseUrl, Retrofit.Builder builder) {
    // Returns the module's Retrofit unchanged after a null check, and null causes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCardProfile$app_prodRelease_candidate(baseUrl, builder));
  }
}
