/*
 * Supplies a second AuthApi binding through NetworkModule's SSLAuthApiJson method. It shares the
 * shape of the SSLAuthApi factory: one Retrofit in, one null-checked AuthApi out.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.auth.data.AuthApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSSLAuthApiJson$app_prodRelease_candidateFactory
    implements Factory<AuthApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSSLAuthApiJson$app_prodRelease_candidateFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    // Retrofit is resolved and the module method rerun on each call, so two get() calls yield two
    // module calls.
    return provideSSLAuthApiJson$app_prodRelease_candidate(module, retrofitProvider.get());
  }

  /**
   * Both this factory and the SSLAuthApi one produce AuthApi. The Retrofit passed in is the only
   * input that can make their results differ.
   */
  public static NetworkModule_ProvideSSLAuthApiJson$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSSLAuthApiJson$app_prodRelease_candidateFactory(module, retrofitProvider);
  }

  public static AuthApi provideSSLAuthApiJson$app_prodRelease_candidate(NetworkModule instance,
      Retrofit retrofit) {
    // Turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSSLAuthApiJson$app_prodRelease_candidate(retrofit));
  }
}
