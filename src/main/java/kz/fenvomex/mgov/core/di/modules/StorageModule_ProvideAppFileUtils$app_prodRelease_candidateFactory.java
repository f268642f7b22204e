/*
 * Supplies AppFileUtils from StorageModule with no other inputs. Each get() calls the module
 * method again through the static method, which applies the null check for Dagger and for direct
 * callers alike.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.fenvomex.mgov.core.storage.AppFileUtils;

public final class StorageModule_ProvideAppFileUtils$app_prodRelease_candidateFactory implements Factory<AppFileUtils> {
  private final StorageModule module;

  public StorageModule_ProvideAppFileUtils$app_prodRelease_candidateFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public AppFileUtils get() {
    return provideAppFileUtils$app_prodRelease_candidate(module);
  }

  public static StorageModule_ProvideAppFileUtils$app_prodRelease_candidateFactory create(
      StorageModule module) {
    return new StorageModule_ProvideAppFileUtils$app_prodRelease_candidateFactory(module);
  }

  public static AppFileUtils provideAppFileUtils$app_prodRelease_candidate(StorageModule instance) {
    // Throws NullPointerException if the module returns null, so no null AppFileUtils reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAppFileUtils$app_prodRelease_candidate());
  }
}
