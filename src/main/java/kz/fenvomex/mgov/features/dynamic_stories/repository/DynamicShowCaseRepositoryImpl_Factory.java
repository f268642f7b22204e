/*
 * Dagger factory that builds DynamicShowCaseRepositoryImpl from a service API, an ApolloClient and
 * Gson. create captures the three providers; get pulls one value from each, in the order the
 * constructor takes them, and hands them to newInstance, the single place that calls the
 * repository constructor.
 */
package kz.fenvomex.mgov.features.dynamic_stories.repository;

import com.apollographql.apollo.ApolloClient;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.dynamic_stories.data.DynamicShowCaseServiceApi;

public final class DynamicShowCaseRepositoryImpl_Factory implements Factory<DynamicShowCaseRepositoryImpl> {
  private final Provider<DynamicShowCaseServiceApi> dynamicShowCaseServiceApiProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<Gson> gsonProvider;

  public DynamicShowCaseRepositoryImpl_Factory(
      Provider<DynamicShowCaseServiceApi> dynamicShowCaseServiceApiProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<Gson> gsonProvider) {
    this.dynamicShowCaseServiceApiProvider = dynamicShowCaseServiceApiProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns a fresh repository on every call; this class keeps no instance, so any sharing has to
   * come from how the factory is bound.
   */
  @Override
  public DynamicShowCaseRepositoryImpl get() {
    return newInstance(dynamicShowCaseServiceApiProvider.get(), apolloClientProvider.get(), gsonProvider.get());
  }

  public static DynamicShowCaseRepositoryImpl_Factory create(
      Provider<DynamicShowCaseServiceApi> dynamicShowCaseServiceApiProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<Gson> gsonProvider) {
    return new DynamicShowCaseRepositoryImpl_Factory(dynamicShowCaseServiceApiProvider, apolloClientProvider, gsonProvider);
  }

  /**
   * Usable on its own when the three dependencies are already at hand.
   */
  public static DynamicShowCaseRepositoryImpl newInstance(
      DynamicShowCaseServiceApi dynamicShowCaseServiceApi, ApolloClient apolloClient, Gson gson) {
    return new DynamicShowCaseRepositoryImpl(dynamicShowCaseServiceApi, apolloClient, gson);
  }
}
