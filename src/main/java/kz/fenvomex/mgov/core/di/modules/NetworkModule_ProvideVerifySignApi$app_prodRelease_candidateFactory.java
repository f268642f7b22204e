/*
 * Supplies VerifySignApi to Dagger's graph. Each get() call pulls a Retrofit from the provider and
 * passes it to NetworkModule's provider method. The static method wraps that result in a null
 * check, so a null return fails at injection time instead of later.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.network.api.VerifySignApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVerifySignApi$app_prodRelease_candidateFactory implements Factory<VerifySignApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVerifySignApi$app_prodRelease_candidateFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VerifySignApi get() {
    // Calls get() on the Retrofit provider every time; whether the same Retrofit comes back
    // depends on how that binding is scoped.
    return provideVerifySignApi$app_prodRelease_candidate(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideVerifySignApi$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVerifySignApi$app_prodRelease_candidateFactory(module, retrofitProvider);
  }

  public static VerifySignApi provideVerifySignApi$app_prodRelease_candidate(NetworkModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifySignApi$app_prodRelease_candidate(retrofit));
  }
}
