/*
 * Builds an AuthRepository for Dagger by collecting eleven dependencies from their providers and
 * passing them, with the AppModule instance, to the module's
 * provideAuthRepository$app_prodRelease_candidate method. The component calls create once to hold
 * the module and the providers. Every later get resolves each provider and invokes the module
 * method again, and this class itself keeps no repository between calls. The static method can
 * also be called directly with ready values, skipping the providers.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.security.GlobalUtils;
import kz.fenvomex.mgov.core.socket.SocketUtils;
import kz.fenvomex.mgov.core.storage.LocalPrefUtils;
import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils;
import kz.fenvomex.mgov.features.auth.data.AuthApi;
import kz.fenvomex.mgov.features.auth.data.AuthRepository;

public final class AppModule_ProvideAuthRepository$app_prodRelease_candidateFactory implements Factory<AuthRepository> {
  private final AppModule module;

  /**
   * Four providers share the type AuthApi, and only their position in the constructor and in the
   * module call tells them apart. Reordering these arguments would still compile but would pass
   * the wrong API.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<AuthApi> sslAuthApiProvider;

  private final Provider<AuthApi> jsonAuthApiProvider;

  private final Provider<AuthApi> testAuthApiProvider;

  private final Provider<SocketUtils> socketUtilsProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<LocalPrefUtils> localPrefUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<AppResourceUtils> appResourceUtilsProvider;

  private final Provider<GlobalUtils> globalUtilsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public AppModule_ProvideAuthRepository$app_prodRelease_candidateFactory(AppModule module,
      Provider<AuthApi> authApiProvider, Provider<AuthApi> sslAuthApiProvider,
      Provider<AuthApi> jsonAuthApiProvider, Provider<AuthApi> testAuthApiProvider,
      Provider<SocketUtils> socketUtilsProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<LocalPrefUtils> localPrefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider, Provider<GlobalUtils> globalUtilsProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.sslAuthApiProvider = sslAuthApiProvider;
    this.jsonAuthApiProvider = jsonAuthApiProvider;
    this.testAuthApiProvider = testAuthApiProvider;
    this.socketUtilsProvider = socketUtilsProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.localPrefUtilsProvider = localPrefUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.appResourceUtilsProvider = appResourceUtilsProvider;
    this.globalUtilsProvider = globalUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthRepository get() {
    // Java evaluates the arguments left to right, so providers resolve in parameter order. If one
    // throws, the later ones are not asked and no repository is made.
    return provideAuthRepository$app_prodRelease_candidate(module, authApiProvider.get(), sslAuthApiProvider.get(), jsonAuthApiProvider.get(), testAuthApiProvider.get(), socketUtilsProvider.get(), prefUtilsProvider.get(), localPrefUtilsProvider.get(), securePrefUtilsProvider.get(), appResourceUtilsProvider.get(), globalUtilsProvider.get(), gsonProvider.get());
  }

  /**
   * Static factory method used in place of the constructor; it just forwards the same twelve
   * arguments unchanged.
   */
  public static AppModule_ProvideAuthRepository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<AuthApi> authApiProvider, Provider<AuthApi> sslAuthApiProvider,
      Provider<AuthApi> jsonAuthApiProvider, Provider<AuthApi> testAuthApiProvider,
      Provider<SocketUtils> socketUtilsProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<LocalPrefUtils> localPrefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider, Provider<GlobalUtils> globalUtilsProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideAuthRepository$app_prodRelease_candidateFactory(module, authApiProvider, sslAuthApiProvider, jsonAuthApiProvider, testAuthApiProvider, socketUtilsProvider, prefUtilsProvider, localPrefUtilsProvider, securePrefUtilsProvider, appResourceUtilsProvider, globalUtilsProvider, gsonProvider);
  }

  /**
   * The module method's result passes through checkNotNullFromProvides, which throws
   * NullPointerException on null rather than let a null repository reach injection sites.
   */
  public static AuthRepository provideAuthRepository$app_prodRelease_candidate(AppModule instance,
      AuthApi authApi, AuthApi sslAuthApi, AuthApi jsonAuthApi, AuthApi testAuthApi,
      SocketUtils socketUtils, PrefUtils prefUtils, LocalPrefUtils localPrefUtils,
      SecurePrefUtils securePrefUtils, AppResourceUtils appResourceUtils, GlobalUtils globalUtils,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository$app_prodRelease_candidate(authApi, sslAuthApi, jsonAuthApi, testAuthApi, socketUtils, prefUtils, localPrefUtils, securePrefUtils, appResourceUtils, globalUtils, gson));
  }
}
