/*
 * Supplies a QrScannerApiSign to Dagger. It resolves a Retrofit from its provider, passes it to
 * the matching NetworkModule method and null-checks the result.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.scanner.data.QrScannerApiSign;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideQrScannerApiSign$app_prodRelease_candidateFactory
    implements Factory<QrScannerApiSign> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideQrScannerApiSign$app_prodRelease_candidateFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QrScannerApiSign get() {
    // The Retrofit is fetched and the module method runs again on every call, and this class
    // caches nothing, so three get() calls mean three module calls.
    return provideQrScannerApiSign$app_prodRelease_candidate(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideQrScannerApiSign$app_prodRelease_candidateFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideQrScannerApiSign$app_prodRelease_candidateFactory(module, retrofitProvider);
  }

  public static QrScannerApiSign provideQrScannerApiSign$app_prodRelease_candidate(
      NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null API never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideQrScannerApiSign$app_prodRelease_candidate(retrofit));
  }
}
