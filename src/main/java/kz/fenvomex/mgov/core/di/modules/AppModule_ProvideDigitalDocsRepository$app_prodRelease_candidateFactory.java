/*
 * Produces a DigitalDocsRepository for Dagger from four dependencies: the docs API, PrefUtils,
 * SecurePrefUtils and Gson. The component builds the factory once through create. Each get pulls
 * one value from every provider in that order and forwards them with the AppModule to its
 * provideDigitalDocsRepository$app_prodRelease_candidate method, whose non-null result is
 * returned.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.digidocs.data.api.DigitalDocsApi;
import kz.fenvomex.mgov.features.digidocs.data.repository.DigitalDocsRepository;

public final class AppModule_ProvideDigitalDocsRepository$app_prodRelease_candidateFactory implements Factory<DigitalDocsRepository> {
  private final AppModule module;

  private final Provider<DigitalDocsApi> digitalDocsApiProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Providers are only stored here, so building the factory does not create any dependency.
   */
  public AppModule_ProvideDigitalDocsRepository$app_prodRelease_candidateFactory(AppModule module,
      Provider<DigitalDocsApi> digitalDocsApiProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.digitalDocsApiProvider = digitalDocsApiProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DigitalDocsRepository get() {
    // No result is kept between calls, so a second get runs the module method again with freshly
    // resolved values.
    return provideDigitalDocsRepository$app_prodRelease_candidate(module, digitalDocsApiProvider.get(), prefUtilsProvider.get(), securePrefUtilsProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideDigitalDocsRepository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<DigitalDocsApi> digitalDocsApiProvider,
      Provider<PrefUtils> prefUtilsProvider, Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideDigitalDocsRepository$app_prodRelease_candidateFactory(module, digitalDocsApiProvider, prefUtilsProvider, securePrefUtilsProvider, gsonProvider);
  }

  /**
   * Usable without the factory when the dependencies are already at hand. A null from the module
   * method throws NullPointerException.
   */
  public static DigitalDocsRepository provideDigitalDocsRepository$app_prodRelease_candidate(
      AppModule instance, DigitalDocsApi digitalDocsApi, PrefUtils prefUtils,
      SecurePrefUtils securePrefUtils, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalDocsRepository$app_prodRelease_candidate(digitalDocsApi, prefUtils, securePrefUtils, gson));
  }
}
