/*
 * Produces a Retrofit.Builder rather than a finished Retrofit. It takes an OkHttpClient.Builder
 * and a Gson, passes them to NetworkModule's SSLRetrofitJsonBase method and null-checks the
 * result. The Json, ProfileJson and ProfileJson2 factories in this package each accept a
 * Retrofit.Builder plus a base URL, so this output type fits their input.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSSLRetrofitJsonBase$app_prodRelease_candidateFactory
    implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideSSLRetrofitJsonBase$app_prodRelease_candidateFactory(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The OkHttpClient.Builder is resolved before the Gson on each call, and the module method
    // runs every time, so two get() calls produce two module calls.
    return provideSSLRetrofitJsonBase$app_prodRelease_candidate(module, okHttpBuilderProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideSSLRetrofitJsonBase$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideSSLRetrofitJsonBase$app_prodRelease_candidateFactory(module, okHttpBuilderProvider, gsonProvider);
  }

  /**
   * Entry point for callers holding resolved values, skipping the factory instance.
   */
  public static Retrofit.Builder provideSSLRetrofitJsonBase$app_prodRelease_candidate(
      NetworkModule instance, OkHttpClient.Builder okHttpBuilder, Gson gson) {
    // NullPointerException is thrown if the module returns null, so a missing builder fails here,
    // before any Retrofit is built.
    return Preconditions.checkNotNullFromProvides(instance.provideSSLRetrofitJsonBase$app_prodRelease_candidate(okHttpBuilder, gson));
  }
}
