/*
 * Builds SecurePrefUtils over a SharedPreferences instance taken from its provider, delegating
 * construction to SecurityModule. Which preferences back it depends on the
 * Provider<SharedPreferences> passed to create(); this class does not check it.
 */
package kz.fenvomex.mgov.core.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.SecurePrefUtils;

public final class SecurityModule_ProvideSecurePrefUtils$app_prodRelease_candidateFactory implements Factory<SecurePrefUtils> {
  private final SecurityModule module;

  /**
   * Any SharedPreferences binding fits this type, so the wiring that calls create() decides which
   * store is used.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public SecurityModule_ProvideSecurePrefUtils$app_prodRelease_candidateFactory(
      SecurityModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SecurePrefUtils get() {
    // The preferences are requested on every get(), before the module method runs.
    return provideSecurePrefUtils$app_prodRelease_candidate(module, preferencesProvider.get());
  }

  public static SecurityModule_ProvideSecurePrefUtils$app_prodRelease_candidateFactory create(
      SecurityModule module, Provider<SharedPreferences> preferencesProvider) {
    return new SecurityModule_ProvideSecurePrefUtils$app_prodRelease_candidateFactory(module, preferencesProvider);
  }

  public static SecurePrefUtils provideSecurePrefUtils$app_prodRelease_candidate(
      SecurityModule instance, SharedPreferences preferences) {
    // Throws NullPointerException if the module returns null; otherwise the module's object is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurePrefUtils$app_prodRelease_candidate(preferences));
  }
}
