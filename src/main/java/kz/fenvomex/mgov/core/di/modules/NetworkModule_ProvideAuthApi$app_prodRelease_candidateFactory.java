/*
 * Supplies the AuthApi. It reads a Retrofit instance from its provider and passes it to the
 * module's provideAuthApi$app_prodRelease_candidate method, which returns the service object.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.auth.data.AuthApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthApi$app_prodRelease_candidateFactory implements Factory<AuthApi> {
  private final NetworkModule module;

  /**
   * Which Retrofit this is depends on how the provider is bound. This factory accepts any
   * Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthApi$app_prodRelease_candidateFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    // Each call reads the Retrofit provider again and asks the module for a new AuthApi, because
    // nothing is stored here.
    return provideAuthApi$app_prodRelease_candidate(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthApi$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthApi$app_prodRelease_candidateFactory(module, retrofitProvider);
  }

  public static AuthApi provideAuthApi$app_prodRelease_candidate(NetworkModule instance,
      Retrofit retrofit) {
    // If the module returns null, a NullPointerException is thrown instead of a null service being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi$app_prodRelease_candidate(retrofit));
  }
}
