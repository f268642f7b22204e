/*
 * Supplies P250ServiceRepository instances by delegating to AppModule. Each get() fetches a
 * P250Api, a SecurePrefUtils and an AppResourceUtils from their providers and passes them to the
 * module's provideP250ServiceRepository$app_prodRelease_candidate method through the static
 * helper, which rejects a null result. Nothing is cached here, so every get() calls the providers
 * and the module method again.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils;
import kz.fenvomex.mgov.features.services.p250.data.P250Api;
import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository;

public final class AppModule_ProvideP250ServiceRepository$app_prodRelease_candidateFactory implements Factory<P250ServiceRepository> {
  /**
   * Module instance whose provide method builds the repository; the factory only forwards to it.
   */
  private final AppModule module;

  private final Provider<P250Api> p250ApiProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<AppResourceUtils> appResourceUtilsProvider;

  public AppModule_ProvideP250ServiceRepository$app_prodRelease_candidateFactory(AppModule module,
      Provider<P250Api> p250ApiProvider, Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    this.module = module;
    this.p250ApiProvider = p250ApiProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.appResourceUtilsProvider = appResourceUtilsProvider;
  }

  @Override
  public P250ServiceRepository get() {
    // Dependencies are resolved here, on each call, rather than when the factory is created.
    return provideP250ServiceRepository$app_prodRelease_candidate(module, p250ApiProvider.get(), securePrefUtilsProvider.get(), appResourceUtilsProvider.get());
  }

  public static AppModule_ProvideP250ServiceRepository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<P250Api> p250ApiProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    // Static equivalent of the constructor, keeping the same argument order.
    return new AppModule_ProvideP250ServiceRepository$app_prodRelease_candidateFactory(module, p250ApiProvider, securePrefUtilsProvider, appResourceUtilsProvider);
  }

  public static P250ServiceRepository provideP250ServiceRepository$app_prodRelease_candidate(
      AppModule instance, P250Api p250Api, SecurePrefUtils securePrefUtils,
      AppResourceUtils appResourceUtils) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideP250ServiceRepository$app_prodRelease_candidate(p250Api, securePrefUtils, appResourceUtils));
  }
}
