/*
 * Supplies DocumentRepository to Dagger by calling the AppModule's
 * provideDocumentRepository$app_prodRelease_candidate with a DocumentApi, Gson, PrefUtils and
 * SecurePrefUtils. Unlike the digital docs factory, Gson comes second here. The constructor,
 * create and the static method all take the arguments in the order API, Gson, PrefUtils,
 * SecurePrefUtils.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.document.data.api.DocumentApi;
import kz.fenvomex.mgov.features.document.data.repository.DocumentRepository;

public final class AppModule_ProvideDocumentRepository$app_prodRelease_candidateFactory implements Factory<DocumentRepository> {
  private final AppModule module;

  private final Provider<DocumentApi> documentApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  /**
   * Storing providers rather than values defers creating the API client and the preference helpers
   * until get is called.
   */
  public AppModule_ProvideDocumentRepository$app_prodRelease_candidateFactory(AppModule module,
      Provider<DocumentApi> documentApiProvider, Provider<Gson> gsonProvider,
      Provider<PrefUtils> prefUtilsProvider, Provider<SecurePrefUtils> securePrefUtilsProvider) {
    this.module = module;
    this.documentApiProvider = documentApiProvider;
    this.gsonProvider = gsonProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
  }

  @Override
  public DocumentRepository get() {
    // Every call resolves all four providers and invokes the module method again, and this class
    // caches nothing.
    return provideDocumentRepository$app_prodRelease_candidate(module, documentApiProvider.get(), gsonProvider.get(), prefUtilsProvider.get(), securePrefUtilsProvider.get());
  }

  public static AppModule_ProvideDocumentRepository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<DocumentApi> documentApiProvider, Provider<Gson> gsonProvider,
      Provider<PrefUtils> prefUtilsProvider, Provider<SecurePrefUtils> securePrefUtilsProvider) {
    return new AppModule_ProvideDocumentRepository$app_prodRelease_candidateFactory(module, documentApiProvider, gsonProvider, prefUtilsProvider, securePrefUtilsProvider);
  }

  /**
   * A null from the module throws NullPointerException, so DocumentRepository values injected
   * through this path are never null.
   */
  public static DocumentRepository provideDocumentRepository$app_prodRelease_candidate(
      AppModule instance, DocumentApi documentApi, Gson gson, PrefUtils prefUtils,
      SecurePrefUtils securePrefUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentRepository$app_prodRelease_candidate(documentApi, gson, prefUtils, securePrefUtils));
  }
}
