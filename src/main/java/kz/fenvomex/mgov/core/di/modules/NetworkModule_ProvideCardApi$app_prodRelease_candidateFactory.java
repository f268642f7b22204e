/*
 * Supplies the CardApi. It reads a Retrofit from its provider and passes it to the module's
 * provideCardApi$app_prodRelease_candidate, which returns the card service.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.profile.presentation.my_cards.CardApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCardApi$app_prodRelease_candidateFactory implements Factory<CardApi> {
  private final NetworkModule module;

  /**
   * The Retrofit used here is whichever one the provider is bound to. Its base URL decides where
   * card requests go.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCardApi$app_prodRelease_candidateFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardApi get() {
    // Each call asks the module for a new CardApi, built from the Retrofit the provider returns at
    // that time.
    return provideCardApi$app_prodRelease_candidate(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideCardApi$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCardApi$app_prodRelease_candidateFactory(module, retrofitProvider);
  }

  public static CardApi provideCardApi$app_prodRelease_candidate(NetworkModule instance,
      Retrofit retrofit) {
    // A null CardApi from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCardApi$app_prodRelease_candidate(retrofit));
  }
}
