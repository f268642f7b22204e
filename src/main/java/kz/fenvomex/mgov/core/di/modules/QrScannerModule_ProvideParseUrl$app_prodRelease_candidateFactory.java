/*
 * Supplies the parse base URL string by asking QrScannerModule for it on each get(); the module is
 * the only input and no value is stored here.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrScannerModule_ProvideParseUrl$app_prodRelease_candidateFactory implements Factory<String> {
  private final QrScannerModule module;

  public QrScannerModule_ProvideParseUrl$app_prodRelease_candidateFactory(QrScannerModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideParseUrl$app_prodRelease_candidate(module);
  }

  public static QrScannerModule_ProvideParseUrl$app_prodRelease_candidateFactory create(
      QrScannerModule module) {
    return new QrScannerModule_ProvideParseUrl$app_prodRelease_candidateFactory(module);
  }

  public static String provideParseUrl$app_prodRelease_candidate(QrScannerModule instance) {
    // A null URL from the module fails here with NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideParseUrl$app_prodRelease_candidate());
  }
}
