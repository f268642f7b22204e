/*
 * Builds the Retrofit for the QR parse API from an OkHttpClient.Builder and a base URL string,
 * both drawn from providers, by delegating to QrScannerModule. Each get() pulls a fresh builder
 * and URL, then the static provide method calls the module and rejects a null result; nothing is
 * cached in this class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class QrScannerModule_ProvideParseRetrofit$app_prodRelease_candidateFactory implements Factory<Retrofit> {
  private final QrScannerModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  /**
   * The type alone does not tie this to a URL binding; whatever Provider<String> is passed in is
   * used as the base URL.
   */
  private final Provider<String> baseUrlProvider;

  public QrScannerModule_ProvideParseRetrofit$app_prodRelease_candidateFactory(
      QrScannerModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideParseRetrofit$app_prodRelease_candidate(module, okHttpBuilderProvider.get(), baseUrlProvider.get());
  }

  public static QrScannerModule_ProvideParseRetrofit$app_prodRelease_candidateFactory create(
      QrScannerModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<String> baseUrlProvider) {
    return new QrScannerModule_ProvideParseRetrofit$app_prodRelease_candidateFactory(module, okHttpBuilderProvider, baseUrlProvider);
  }

  public static Retrofit provideParseRetrofit$app_prodRelease_candidate(QrScannerModule instance,
      OkHttpClient.Builder okHttpBuilder, String baseUrl) {
    // Throws NullPointerException if the module returns null; otherwise the module's Retrofit is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideParseRetrofit$app_prodRelease_candidate(okHttpBuilder, baseUrl));
  }
}
