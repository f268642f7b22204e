/*
 * Builds P250ServiceRepositoryImpl objects as a Dagger Factory from four providers: Context,
 * P250Api, SecurePrefUtils and AppResourceUtils. The constructor and create only store these
 * providers. get resolves all four and passes them to newInstance, which calls the repository
 * constructor. newInstance also accepts ready values, skipping the providers.
 */
package kz.fenvomex.mgov.features.services.p250.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class P250ServiceRepositoryImpl_Factory implements Factory<P250ServiceRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<P250Api> p250ApiProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<AppResourceUtils> appResourceUtilsProvider;

  public P250ServiceRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<P250Api> p250ApiProvider, Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    this.contextProvider = contextProvider;
    this.p250ApiProvider = p250ApiProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.appResourceUtilsProvider = appResourceUtilsProvider;
  }

  @Override
  public P250ServiceRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // api, prefs, resources. If one throws, the later ones are not asked and no repository is
    // built.
    return newInstance(contextProvider.get(), p250ApiProvider.get(), securePrefUtilsProvider.get(), appResourceUtilsProvider.get());
  }

  public static P250ServiceRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<P250Api> p250ApiProvider, Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    return new P250ServiceRepositoryImpl_Factory(contextProvider, p250ApiProvider, securePrefUtilsProvider, appResourceUtilsProvider);
  }

  // Each call constructs a new repository, and this class keeps no instance between calls.
  public static P250ServiceRepositoryImpl newInstance(Context context, P250Api p250Api,
      SecurePrefUtils securePrefUtils, AppResourceUtils appResourceUtils) {
    return new P250ServiceRepositoryImpl(context, p250Api, securePrefUtils, appResourceUtils);
  }
}
