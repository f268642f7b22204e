/*
 * Hands out a UITemplatesRepository by delegating to AppModule. The constructor only stores the
 * module and five providers, and nothing is built until get(). get() pulls one value from each
 * provider in field order and passes them, with the module, to the static provide method. That
 * method calls the module's method of the same name and rejects a null result, so a caller of
 * get() receives either a repository or an exception.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.AppFileUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicServiceApi;
import kz.fenvomex.mgov.features.service_catalog.data.api.UIServiceApi;
import kz.fenvomex.mgov.features.service_catalog.repository.UITemplatesRepository;

public final class AppModule_ProvideUITemplatesRepository$app_prodRelease_candidateFactory implements Factory<UITemplatesRepository> {
  /**
   * The module whose provide method does the actual construction; the factory holds no other
   * state.
   */
  private final AppModule module;

  private final Provider<UIServiceApi> uiServiceApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DynamicServiceApi> dynamicServiceApiProvider;

  private final Provider<AppFileUtils> appFileUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  public AppModule_ProvideUITemplatesRepository$app_prodRelease_candidateFactory(AppModule module,
      Provider<UIServiceApi> uiServiceApiProvider, Provider<Gson> gsonProvider,
      Provider<DynamicServiceApi> dynamicServiceApiProvider,
      Provider<AppFileUtils> appFileUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider) {
    this.module = module;
    this.uiServiceApiProvider = uiServiceApiProvider;
    this.gsonProvider = gsonProvider;
    this.dynamicServiceApiProvider = dynamicServiceApiProvider;
    this.appFileUtilsProvider = appFileUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
  }

  /**
   * Each call asks all five providers again and calls the module again. Whether two calls return
   * the same repository therefore depends on the module method and on any scoping wrapped around
   * this factory, not on this class.
   */
  @Override
  public UITemplatesRepository get() {
    return provideUITemplatesRepository$app_prodRelease_candidate(module, uiServiceApiProvider.get(), gsonProvider.get(), dynamicServiceApiProvider.get(), appFileUtilsProvider.get(), securePrefUtilsProvider.get());
  }

  public static AppModule_ProvideUITemplatesRepository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<UIServiceApi> uiServiceApiProvider, Provider<Gson> gsonProvider,
      Provider<DynamicServiceApi> dynamicServiceApiProvider,
      Provider<AppFileUtils> appFileUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider) {
    return new AppModule_ProvideUITemplatesRepository$app_prodRelease_candidateFactory(module, uiServiceApiProvider, gsonProvider, dynamicServiceApiProvider, appFileUtilsProvider, securePrefUtilsProvider);
  }

  /**
   * Usable without a factory instance, for example when the caller already holds the five
   * dependencies; checkNotNullFromProvides throws a NullPointerException if the module returns
   * null.
   */
  public static UITemplatesRepository provideUITemplatesRepository$app_prodRelease_candidate(
      AppModule instance, UIServiceApi uiServiceApi, Gson gson,
      DynamicServiceApi dynamicServiceApi, AppFileUtils appFileUtils,
      SecurePrefUtils securePrefUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideUITemplatesRepository$app_prodRelease_candidate(uiServiceApi, gson, dynamicServiceApi, appFileUtils, securePrefUtils));
  }
}
