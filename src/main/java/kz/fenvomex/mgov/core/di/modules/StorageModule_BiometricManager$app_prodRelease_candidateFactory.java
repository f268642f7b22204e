/*
 * Supplies a BiometricManager from StorageModule with no other inputs. Each get() calls the module
 * method again, and the static method applies the null check for Dagger and for direct callers
 * alike.
 */
package kz.fenvomex.mgov.core.di.modules;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_BiometricManager$app_prodRelease_candidateFactory implements Factory<BiometricManager> {
  private final StorageModule module;

  public StorageModule_BiometricManager$app_prodRelease_candidateFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public BiometricManager get() {
    return biometricManager$app_prodRelease_candidate(module);
  }

  public static StorageModule_BiometricManager$app_prodRelease_candidateFactory create(
      StorageModule module) {
    return new StorageModule_BiometricManager$app_prodRelease_candidateFactory(module);
  }

  public static BiometricManager biometricManager$app_prodRelease_candidate(StorageModule instance) {
    // Throws NullPointerException if the module returns null, so no null manager reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.biometricManager$app_prodRelease_candidate());
  }
}
