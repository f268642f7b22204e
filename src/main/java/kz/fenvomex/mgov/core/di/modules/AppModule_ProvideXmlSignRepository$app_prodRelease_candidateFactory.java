/*
 * Hands out an XmlSignRepository that AppModule builds from a GlobalUtils and an AppResourceUtils.
 * The constructor stores the module and the two providers. get() draws one value from each,
 * GlobalUtils first, and passes both to the static provide method, which calls the module and
 * throws if it returns null.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.XmlSignRepository;
import kz.fenvomex.mgov.core.security.GlobalUtils;
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils;

public final class AppModule_ProvideXmlSignRepository$app_prodRelease_candidateFactory implements Factory<XmlSignRepository> {
  private final AppModule module;

  private final Provider<GlobalUtils> globalUtilsProvider;

  private final Provider<AppResourceUtils> appResourceUtilsProvider;

  public AppModule_ProvideXmlSignRepository$app_prodRelease_candidateFactory(AppModule module,
      Provider<GlobalUtils> globalUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    this.module = module;
    this.globalUtilsProvider = globalUtilsProvider;
    this.appResourceUtilsProvider = appResourceUtilsProvider;
  }

  /**
   * Both providers are asked on each call, and the module is called each time. Whether the
   * GlobalUtils passed in is shared with other consumers depends on that provider's scoping.
   */
  @Override
  public XmlSignRepository get() {
    return provideXmlSignRepository$app_prodRelease_candidate(module, globalUtilsProvider.get(), appResourceUtilsProvider.get());
  }

  public static AppModule_ProvideXmlSignRepository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<GlobalUtils> globalUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    return new AppModule_ProvideXmlSignRepository$app_prodRelease_candidateFactory(module, globalUtilsProvider, appResourceUtilsProvider);
  }

  /**
   * Takes ready values, so a caller can bypass the providers; the null check still applies to the
   * module's result.
   */
  public static XmlSignRepository provideXmlSignRepository$app_prodRelease_candidate(
      AppModule instance, GlobalUtils globalUtils, AppResourceUtils appResourceUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideXmlSignRepository$app_prodRelease_candidate(globalUtils, appResourceUtils));
  }
}
