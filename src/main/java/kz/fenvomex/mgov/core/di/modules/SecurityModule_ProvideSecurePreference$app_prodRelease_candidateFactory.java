/*
 * Supplies a SharedPreferences from SecurityModule's secure-preference method. The module is the
 * only input, and each get() calls that method again rather than reusing an earlier result.
 */
package kz.fenvomex.mgov.core.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityModule_ProvideSecurePreference$app_prodRelease_candidateFactory implements Factory<SharedPreferences> {
  private final SecurityModule module;

  public SecurityModule_ProvideSecurePreference$app_prodRelease_candidateFactory(
      SecurityModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSecurePreference$app_prodRelease_candidate(module);
  }

  public static SecurityModule_ProvideSecurePreference$app_prodRelease_candidateFactory create(
      SecurityModule module) {
    return new SecurityModule_ProvideSecurePreference$app_prodRelease_candidateFactory(module);
  }

  public static SharedPreferences provideSecurePreference$app_prodRelease_candidate(
      SecurityModule instance) {
    // A null from the module becomes a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurePreference$app_prodRelease_candidate());
  }
}
