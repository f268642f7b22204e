/*
 * Supplies a FingerprintManagerCompat from SecurityModule with no other inputs. get() routes
 * through the static method, so Dagger and direct callers pass through the same null check.
 */
package kz.fenvomex.mgov.core.di.modules;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityModule_ProvideFingerprintManagerCompat$app_prodRelease_candidateFactory implements Factory<FingerprintManagerCompat> {
  private final SecurityModule module;

  public SecurityModule_ProvideFingerprintManagerCompat$app_prodRelease_candidateFactory(
      SecurityModule module) {
    this.module = module;
  }

  @Override
  public FingerprintManagerCompat get() {
    return provideFingerprintManagerCompat$app_prodRelease_candidate(module);
  }

  public static SecurityModule_ProvideFingerprintManagerCompat$app_prodRelease_candidateFactory create(
      SecurityModule module) {
    return new SecurityModule_ProvideFingerprintManagerCompat$app_prodRelease_candidateFactory(module);
  }

  public static FingerprintManagerCompat provideFingerprintManagerCompat$app_prodRelease_candidate(
      SecurityModule instance) {
    // Throws NullPointerException if the module returns null, so injection fails instead of
    // handing out a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideFingerprintManagerCompat$app_prodRelease_candidate());
  }
}
