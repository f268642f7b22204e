/*
 * Factory that builds an XmlSignRepositoryImpl from a GlobalUtils provider and an AppResourceUtils
 * provider. Each get() reads both providers and passes the values to newInstance, which calls the
 * constructor, so every call yields a new repository.
 */
package kz.fenvomex.mgov.core.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.security.GlobalUtils;
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class XmlSignRepositoryImpl_Factory implements Factory<XmlSignRepositoryImpl> {
  private final Provider<GlobalUtils> globalUtilsProvider;

  private final Provider<AppResourceUtils> appResourceUtilsProvider;

  public XmlSignRepositoryImpl_Factory(Provider<GlobalUtils> globalUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    this.globalUtilsProvider = globalUtilsProvider;
    this.appResourceUtilsProvider = appResourceUtilsProvider;
  }

  @Override
  public XmlSignRepositoryImpl get() {
    return newInstance(globalUtilsProvider.get(), appResourceUtilsProvider.get());
  }

  // Static equivalent of the constructor, storing the same two providers.
  public static XmlSignRepositoryImpl_Factory create(Provider<GlobalUtils> globalUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    return new XmlSignRepositoryImpl_Factory(globalUtilsProvider, appResourceUtilsProvider);
  }

  // Builds a repository directly when both dependencies are already available.
  public static XmlSignRepositoryImpl newInstance(GlobalUtils globalUtils,
      AppResourceUtils appResourceUtils) {
    return new XmlSignRepositoryImpl(globalUtils, appResourceUtils);
  }
}
