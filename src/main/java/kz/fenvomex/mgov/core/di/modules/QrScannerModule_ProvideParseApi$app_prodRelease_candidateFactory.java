/*
 * Hands Dagger a QrScannerApi by taking a Retrofit from its provider and passing it to
 * QrScannerModule's API method. get() fetches the Retrofit again on each call and defers to the
 * static provide method, which can also be called directly with a ready Retrofit.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.scanner.data.QrScannerApi;

import retrofit2.Retrofit;

public final class QrScannerModule_ProvideParseApi$app_prodRelease_candidateFactory implements Factory<QrScannerApi> {
  private final QrScannerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public QrScannerModule_ProvideParseApi$app_prodRelease_candidateFactory(QrScannerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QrScannerApi get() {
    return provideParseApi$app_prodRelease_candidate(module, retrofitProvider.get());
  }

  public static QrScannerModule_ProvideParseApi$app_prodRelease_candidateFactory create(
      QrScannerModule module, Provider<Retrofit> retrofitProvider) {
    return new QrScannerModule_ProvideParseApi$app_prodRelease_candidateFactory(module, retrofitProvider);
  }

  public static QrScannerApi provideParseApi$app_prodRelease_candidate(QrScannerModule instance,
      Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // QrScannerApi being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideParseApi$app_prodRelease_candidate(retrofit));
  }
}
