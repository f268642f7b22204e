/*
 * Supplies a second Retrofit through NetworkModule's SslDoc method. It has the same inputs as the
 * plain Retrofit factory: a base URL string, an OkHttpClient.Builder and a Gson. get() resolves
 * all three providers, calls the module and null-checks what comes back. The instance differs from
 * the plain one only through the providers passed to create and the module method it invokes.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitSslDoc$app_prodRelease_candidateFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitSslDoc$app_prodRelease_candidateFactory(NetworkModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the providers in argument order, base URL first, and runs the module
    // method again, because this factory holds no cached Retrofit.
    return provideRetrofitSslDoc$app_prodRelease_candidate(module, baseUrlProvider.get(), okHttpBuilderProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitSslDoc$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitSslDoc$app_prodRelease_candidateFactory(module, baseUrlProvider, okHttpBuilderProvider, gsonProvider);
  }

  /**
   * The parameters named baseUrlProvider, okHttpBuilderProvider and gsonProvider hold
   * already-resolved values here. get() fills them by calling each Provider.
   */
  public static Retrofit provideRetrofitSslDoc$app_prodRelease_candidate(NetworkModule instance,
      String baseUrlProvider, OkHttpClient.Builder okHttpBuilderProvider, Gson gsonProvider) {
    // NullPointerException is raised if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitSslDoc$app_prodRelease_candidate(baseUrlProvider, okHttpBuilderProvider, gsonProvider));
  }
}
