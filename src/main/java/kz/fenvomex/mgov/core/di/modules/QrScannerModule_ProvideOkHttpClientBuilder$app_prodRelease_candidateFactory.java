/*
 * Supplies an OkHttpClient.Builder to Dagger by pulling a NetworkCheckInterceptor, an
 * HttpLoggingInterceptor and two TrustManager arrays from their providers and passing them to
 * QrScannerModule's builder method. get() and create() share the module and the four providers
 * fixed at construction. The static provide method does the delegating and can also be called
 * directly with ready values. Nothing is cached here, so every get() asks each provider again and
 * calls the module method again.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.TrustManager;

import kz.fenvomex.mgov.core.network.NetworkCheckInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class QrScannerModule_ProvideOkHttpClientBuilder$app_prodRelease_candidateFactory implements Factory<OkHttpClient.Builder> {
  private final QrScannerModule module;

  private final Provider<NetworkCheckInterceptor> networkCheckInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<TrustManager[]> arrayProvider;

  /**
   * Both array providers have the same type, so they are told apart only by their position in the
   * constructor and in the module call.
   */
  private final Provider<TrustManager[]> trustAllProvider;

  public QrScannerModule_ProvideOkHttpClientBuilder$app_prodRelease_candidateFactory(
      QrScannerModule module,
      Provider<NetworkCheckInterceptor> networkCheckInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<TrustManager[]> arrayProvider, Provider<TrustManager[]> trustAllProvider) {
    this.module = module;
    this.networkCheckInterceptorProvider = networkCheckInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.arrayProvider = arrayProvider;
    this.trustAllProvider = trustAllProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Java evaluates arguments left to right, so the providers are queried in field order; if one
    // throws, the later ones and the module method never run.
    return provideOkHttpClientBuilder$app_prodRelease_candidate(module, networkCheckInterceptorProvider.get(), loggingInterceptorProvider.get(), arrayProvider.get(), trustAllProvider.get());
  }

  public static QrScannerModule_ProvideOkHttpClientBuilder$app_prodRelease_candidateFactory create(
      QrScannerModule module,
      Provider<NetworkCheckInterceptor> networkCheckInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<TrustManager[]> arrayProvider, Provider<TrustManager[]> trustAllProvider) {
    return new QrScannerModule_ProvideOkHttpClientBuilder$app_prodRelease_candidateFactory(module, networkCheckInterceptorProvider, loggingInterceptorProvider, arrayProvider, trustAllProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder$app_prodRelease_candidate(
      QrScannerModule instance, NetworkCheckInterceptor networkCheckInterceptor,
      HttpLoggingInterceptor loggingInterceptor, TrustManager[] array,
      TrustManager[] trustAll) {
    // checkNotNullFromProvides returns the module's builder unchanged or throws
    // NullPointerException when the module returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder$app_prodRelease_candidate(networkCheckInterceptor, loggingInterceptor, array, trustAll));
  }
}
