/*
 * Builds a Retrofit for Dagger. get() pulls a base URL string, an OkHttpClient.Builder and a Gson
 * from three providers, hands them to NetworkModule and null-checks the result. The static create
 * and provide methods let callers build the factory, or run the module method directly with plain
 * values and no Provider objects.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofit$app_prodRelease_candidateFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofit$app_prodRelease_candidateFactory(NetworkModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are queried left to right (base URL, then builder, then Gson) on every call,
    // and nothing is cached here, so each get() runs the module method once more.
    return provideRetrofit$app_prodRelease_candidate(module, baseUrlProvider.get(), okHttpBuilderProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofit$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofit$app_prodRelease_candidateFactory(module, baseUrlProvider, okHttpBuilderProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit$app_prodRelease_candidate(NetworkModule instance,
      String baseUrl, OkHttpClient.Builder okHttpBuilder, Gson gson) {
    // Throws NullPointerException if NetworkModule returns null instead of a Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$app_prodRelease_candidate(baseUrl, okHttpBuilder, gson));
  }
}
