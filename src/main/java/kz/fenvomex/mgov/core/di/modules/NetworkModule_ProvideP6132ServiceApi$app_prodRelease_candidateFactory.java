/*
 * Supplies P6132ServiceApi to the Dagger graph by delegating to NetworkModule, using a Retrofit
 * fetched lazily from its provider. Nothing is cached in this class, so each get() asks the
 * provider for a Retrofit and the module for a result. Any caching lies outside this class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.services.p6132.data.P6132ServiceApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideP6132ServiceApi$app_prodRelease_candidateFactory implements Factory<P6132ServiceApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideP6132ServiceApi$app_prodRelease_candidateFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public P6132ServiceApi get() {
    return provideP6132ServiceApi$app_prodRelease_candidate(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideP6132ServiceApi$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideP6132ServiceApi$app_prodRelease_candidateFactory(module, retrofitProvider);
  }

  /**
   * The static form lets callers run the provision without a factory instance. It null-checks the
   * module's result in the same way get() does.
   */
  public static P6132ServiceApi provideP6132ServiceApi$app_prodRelease_candidate(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideP6132ServiceApi$app_prodRelease_candidate(retrofit));
  }
}
