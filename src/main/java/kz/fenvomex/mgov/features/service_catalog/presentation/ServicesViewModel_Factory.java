/*
 * Builds ServicesViewModel instances for Dagger from seven providers: the service evaluation,
 * session, user and dynamic services repositories, the Rx schedulers, an Apollo GraphQL client and
 * a Gson instance. The constructor and create() only store the providers. get() resolves all seven
 * and passes the values to newInstance, which calls the ServicesViewModel constructor. Nothing is
 * cached here, so every get() produces a fresh view model.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation;

import com.apollographql.apollo.ApolloClient;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.core.repository.user.UserRepository;
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository;
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesViewModel_Factory implements Factory<ServicesViewModel> {
  // The seven provider fields match the ServicesViewModel constructor parameters one to one.
  // Adding a dependency there means adding a field, a constructor parameter and a create()
  // parameter here, each in the same position.
  private final Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<Gson> gsonProvider;

  public ServicesViewModel_Factory(
      Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<Gson> gsonProvider) {
    this.serviceEvaluationRepositoryProvider = serviceEvaluationRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.dynamicServicesRepositoryProvider = dynamicServicesRepositoryProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServicesViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order. If any provider's
    // get() throws, construction stops before the view model exists. A null provider passed in
    // earlier surfaces here as a NullPointerException.
    return newInstance(serviceEvaluationRepositoryProvider.get(), sessionRepositoryProvider.get(), userRepositoryProvider.get(), schedulersProvider.get(), dynamicServicesRepositoryProvider.get(), apolloClientProvider.get(), gsonProvider.get());
  }

  // Returns a new factory on every call and keeps no shared instance. No provider is read until
  // get() runs.
  public static ServicesViewModel_Factory create(
      Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<Gson> gsonProvider) {
    return new ServicesViewModel_Factory(serviceEvaluationRepositoryProvider, sessionRepositoryProvider, userRepositoryProvider, schedulersProvider, dynamicServicesRepositoryProvider, apolloClientProvider, gsonProvider);
  }

  // Takes dependencies that are already resolved, so it can build a ServicesViewModel without any
  // Provider. The values pass through unchanged in the same order.
  public static ServicesViewModel newInstance(
      ServiceEvaluationRepository serviceEvaluationRepository,
      SessionRepository sessionRepository, UserRepository userRepository, RxSchedulers schedulers,
      DynamicServicesRepository dynamicServicesRepository, ApolloClient apolloClient, Gson gson) {
    return new ServicesViewModel(serviceEvaluationRepository, sessionRepository, userRepository, schedulers, dynamicServicesRepository, apolloClient, gson);
  }
}
