/*
 * Supplies DigitalDocsRepositoryImpl to Dagger from five providers: an Android Context, the
 * DigitalDocsApi, PrefUtils, SecurePrefUtils and Gson. Each get() resolves every provider once and
 * constructs a fresh repository through newInstance, so reuse of one instance can only come from
 * scoping outside this class. create wraps the providers into the factory, and newInstance is the
 * plain constructor call for dependencies already in hand.
 */
package kz.fenvomex.mgov.features.digidocs.data.repository;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.digidocs.data.api.DigitalDocsApi;

public final class DigitalDocsRepositoryImpl_Factory implements Factory<DigitalDocsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DigitalDocsApi> digitalDocsApiProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<Gson> gsonProvider;

  public DigitalDocsRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DigitalDocsApi> digitalDocsApiProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.digitalDocsApiProvider = digitalDocsApiProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DigitalDocsRepositoryImpl get() {
    // Java evaluates these arguments left to right, so Context is resolved first and an exception
    // from any provider stops construction before the later ones run.
    return newInstance(contextProvider.get(), digitalDocsApiProvider.get(), prefUtilsProvider.get(), securePrefUtilsProvider.get(), gsonProvider.get());
  }

  public static DigitalDocsRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<DigitalDocsApi> digitalDocsApiProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider, Provider<Gson> gsonProvider) {
    return new DigitalDocsRepositoryImpl_Factory(contextProvider, digitalDocsApiProvider, prefUtilsProvider, securePrefUtilsProvider, gsonProvider);
  }

  /**
   * Takes resolved objects in the same order as the repository constructor and skips the providers
   * entirely.
   */
  public static DigitalDocsRepositoryImpl newInstance(Context context,
      DigitalDocsApi digitalDocsApi, PrefUtils prefUtils, SecurePrefUtils securePrefUtils,
      Gson gson) {
    return new DigitalDocsRepositoryImpl(context, digitalDocsApi, prefUtils, securePrefUtils, gson);
  }
}
