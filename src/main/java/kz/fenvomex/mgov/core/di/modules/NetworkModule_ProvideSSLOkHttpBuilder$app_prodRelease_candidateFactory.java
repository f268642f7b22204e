/*
 * Supplies a configured OkHttpClient.Builder for Dagger. It takes two TrustManager arrays, a base
 * OkHttpClient.Builder and an SSLSocketFactory from four providers and hands them to
 * NetworkModule's SSLOkHttpBuilder method, null-checking the result. Its output type matches the
 * OkHttpClient.Builder inputs of this package's Retrofit factories, which is how such a builder
 * can flow on into a Retrofit.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSSLOkHttpBuilder$app_prodRelease_candidateFactory
    implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  /**
   * arrayProvider and trustManagersProvider share the type Provider<TrustManager[]>, so the
   * compiler cannot catch them being swapped in the constructor or create. Order alone keeps each
   * array in its parameter slot.
   */
  private final Provider<TrustManager[]> arrayProvider;

  private final Provider<TrustManager[]> trustManagersProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public NetworkModule_ProvideSSLOkHttpBuilder$app_prodRelease_candidateFactory(
      NetworkModule module, Provider<TrustManager[]> arrayProvider,
      Provider<TrustManager[]> trustManagersProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.module = module;
    this.arrayProvider = arrayProvider;
    this.trustManagersProvider = trustManagersProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The four providers are resolved left to right on every call: array, trustManagers,
    // okHttpBuilder, sslSocketFactory. The module method then runs, so each get() yields a
    // separate module call.
    return provideSSLOkHttpBuilder$app_prodRelease_candidate(module, arrayProvider.get(), trustManagersProvider.get(), okHttpBuilderProvider.get(), sslSocketFactoryProvider.get());
  }

  public static NetworkModule_ProvideSSLOkHttpBuilder$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<TrustManager[]> arrayProvider,
      Provider<TrustManager[]> trustManagersProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new NetworkModule_ProvideSSLOkHttpBuilder$app_prodRelease_candidateFactory(module, arrayProvider, trustManagersProvider, okHttpBuilderProvider, sslSocketFactoryProvider);
  }

  /**
   * Takes already-resolved values, letting callers run the module method without Provider objects.
   * The two TrustManager[] arguments must keep this order, since their types are identical.
   */
  public static OkHttpClient.Builder provideSSLOkHttpBuilder$app_prodRelease_candidate(NetworkModule instance,
      TrustManager[] array, TrustManager[] trustManagers, OkHttpClient.Builder okHttpBuilder,
      SSLSocketFactory sslSocketFactory) {
    // If the module method returns null, this throws NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideSSLOkHttpBuilder$app_prodRelease_candidate(array, trustManagers, okHttpBuilder, sslSocketFactory));
  }
}
