/*
 * Factory that builds a SessionRepositoryImpl from five injected providers: a biometric manager,
 * three preference helpers and Gson. The constructor or the static create stores the providers.
 * Each get() reads every provider once and forwards the values to newInstance, which calls the
 * repository constructor. Nothing is cached, so every get() returns a fresh repository; the
 * providers decide whether the underlying helpers are shared.
 */
package kz.fenvomex.mgov.core.repository;

import androidx.biometric.BiometricManager;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.LocalPrefUtils;
import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  // Kept as providers rather than values, so each get() obtains its dependencies at call time, not
  // when the factory is built.
  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<LocalPrefUtils> localPrefUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<Gson> gsonProvider;

  public SessionRepositoryImpl_Factory(Provider<BiometricManager> biometricManagerProvider,
      Provider<PrefUtils> prefUtilsProvider, Provider<LocalPrefUtils> localPrefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider, Provider<Gson> gsonProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.localPrefUtilsProvider = localPrefUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // Values are passed in constructor order: BiometricManager, PrefUtils, LocalPrefUtils,
    // SecurePrefUtils, Gson.
    return newInstance(biometricManagerProvider.get(), prefUtilsProvider.get(), localPrefUtilsProvider.get(), securePrefUtilsProvider.get(), gsonProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(
      Provider<BiometricManager> biometricManagerProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<LocalPrefUtils> localPrefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider, Provider<Gson> gsonProvider) {
    return new SessionRepositoryImpl_Factory(biometricManagerProvider, prefUtilsProvider, localPrefUtilsProvider, securePrefUtilsProvider, gsonProvider);
  }

  // Direct construction path for callers that already hold all five dependencies.
  public static SessionRepositoryImpl newInstance(BiometricManager biometricManager,
      PrefUtils prefUtils, LocalPrefUtils localPrefUtils, SecurePrefUtils securePrefUtils,
      Gson gson) {
    return new SessionRepositoryImpl(biometricManager, prefUtils, localPrefUtils, securePrefUtils, gson);
  }
}
