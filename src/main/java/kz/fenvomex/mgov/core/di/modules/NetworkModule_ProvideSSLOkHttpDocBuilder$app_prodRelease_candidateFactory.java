/*
 * Supplies a second configured OkHttpClient.Builder through NetworkModule's SSLOkHttpDocBuilder
 * method. The inputs match the SSLOkHttpBuilder factory: two TrustManager arrays, a base builder
 * and an SSLSocketFactory. get() resolves all four providers, invokes the module and null-checks
 * its return. The two factories differ only in the module method called and the providers wired
 * into create.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSSLOkHttpDocBuilder$app_prodRelease_candidateFactory
    implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  /**
   * This field and trustManagersProvider have the same type, so passing them in swapped order
   * compiles cleanly. Only argument position decides which array becomes array and which becomes
   * trustManagers.
   */
  private final Provider<TrustManager[]> arrayProvider;

  private final Provider<TrustManager[]> trustManagersProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public NetworkModule_ProvideSSLOkHttpDocBuilder$app_prodRelease_candidateFactory(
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
    // Provider lookups run in argument order on every call, and the module method is invoked each
    // time, so nothing is reused between get() calls.
    return provideSSLOkHttpDocBuilder$app_prodRelease_candidate(module, arrayProvider.get(), trustManagersProvider.get(), okHttpBuilderProvider.get(), sslSocketFactoryProvider.get());
  }

  public static NetworkModule_ProvideSSLOkHttpDocBuilder$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<TrustManager[]> arrayProvider,
      Provider<TrustManager[]> trustManagersProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new NetworkModule_ProvideSSLOkHttpDocBuilder$app_prodRelease_candidateFactory(module, arrayProvider, trustManagersProvider, okHttpBuilderProvider, sslSocketFactoryProvider);
  }

  /**
   * Accepts resolved values for callers that bypass the factory. Keep the two TrustManager[]
   * arguments in order, as the types cannot tell them apart.
   */
  public static OkHttpClient.Builder provideSSLOkHttpDocBuilder$app_prodRelease_candidate(NetworkModule instance,
      TrustManager[] array, TrustManager[] trustManagers, OkHttpClient.Builder okHttpBuilder,
      SSLSocketFactory sslSocketFactory) {
    // A null from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSSLOkHttpDocBuilder$app_prodRelease_candidate(array, trustManagers, okHttpBuilder, sslSocketFactory));
  }
}
