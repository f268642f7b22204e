/*
 * Supplies an AuthApi to Dagger. It resolves a Retrofit and passes it to NetworkModule's
 * SSLAuthApi method, with a null check on the result.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.auth.data.AuthApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSSLAuthApi$app_prodRelease_candidateFactory
    implements Factory<AuthApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSSLAuthApi$app_prodRelease_candidateFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    // A fresh Retrofit lookup and module call happen on every get(), and this class keeps no
    // result between calls.
    return provideSSLAuthApi$app_prodRelease_candidate(module, retrofitProvider.get());
  }

  /**
   * Which Retrofit the AuthApi is built on depends solely on the retrofitProvider given here.
   */
  public static NetworkModule_ProvideSSLAuthApi$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSSLAuthApi$app_prodRelease_candidateFactory(module, retrofitProvider);
  }

  public static AuthApi provideSSLAuthApi$app_prodRelease_candidate(NetworkModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSSLAuthApi$app_prodRelease_candidate(retrofit));
  }
}
