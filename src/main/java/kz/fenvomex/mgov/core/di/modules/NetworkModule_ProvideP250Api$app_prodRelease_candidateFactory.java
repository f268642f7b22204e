/*
 * Dagger provider for P250Api. On every call, get() takes a Retrofit from the injected provider
 * and passes it, together with the NetworkModule, to the module's provider method. The constructor
 * and create only store the two dependencies and call neither of them.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.services.p250.data.P250Api;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideP250Api$app_prodRelease_candidateFactory implements Factory<P250Api> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideP250Api$app_prodRelease_candidateFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public P250Api get() {
    return provideP250Api$app_prodRelease_candidate(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideP250Api$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideP250Api$app_prodRelease_candidateFactory(module, retrofitProvider);
  }

  public static P250Api provideP250Api$app_prodRelease_candidate(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null P250Api.
    return Preconditions.checkNotNullFromProvides(instance.provideP250Api$app_prodRelease_candidate(retrofit));
  }
}
