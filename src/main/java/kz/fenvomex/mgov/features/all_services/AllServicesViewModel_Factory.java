/*
 * Assembles AllServicesViewModel instances from eight dependencies: repositories for templates,
 * sessions, users, showcases and identity, plus schedulers, a Gson instance and an Apollo GraphQL
 * client. The factory stores one provider per dependency. get resolves all eight in a fixed order
 * and forwards them to newInstance, which calls the view model constructor. create and the public
 * constructor are two equal ways to build the factory, and newInstance serves callers that already
 * hold concrete values.
 */
package kz.fenvomex.mgov.features.all_services;

import com.apollographql.apollo.ApolloClient;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.IdpRepository;
import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.core.repository.user.UserRepository;
import kz.fenvomex.mgov.features.dynamic_stories.repository.DynamicShowCaseRepository;
import kz.fenvomex.mgov.features.service_catalog.repository.UITemplatesRepository;

public final class AllServicesViewModel_Factory implements Factory<AllServicesViewModel> {
  /**
   * Providers are held instead of their values, so no dependency is obtained until get runs.
   */
  private final Provider<UITemplatesRepository> uiTemplatesRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DynamicShowCaseRepository> showCaseRepositoryProvider;

  private final Provider<IdpRepository> idpRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public AllServicesViewModel_Factory(
      Provider<UITemplatesRepository> uiTemplatesRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DynamicShowCaseRepository> showCaseRepositoryProvider,
      Provider<IdpRepository> idpRepositoryProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Gson> gsonProvider, Provider<ApolloClient> apolloClientProvider) {
    this.uiTemplatesRepositoryProvider = uiTemplatesRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.showCaseRepositoryProvider = showCaseRepositoryProvider;
    this.idpRepositoryProvider = idpRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.gsonProvider = gsonProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public AllServicesViewModel get() {
    // Each call invokes every provider's get once, left to right in argument order, and yields a
    // new view model. A provider that throws stops construction before the view model exists.
    return newInstance(uiTemplatesRepositoryProvider.get(), sessionRepositoryProvider.get(), userRepositoryProvider.get(), showCaseRepositoryProvider.get(), idpRepositoryProvider.get(), schedulersProvider.get(), gsonProvider.get(), apolloClientProvider.get());
  }

  public static AllServicesViewModel_Factory create(
      Provider<UITemplatesRepository> uiTemplatesRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DynamicShowCaseRepository> showCaseRepositoryProvider,
      Provider<IdpRepository> idpRepositoryProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Gson> gsonProvider, Provider<ApolloClient> apolloClientProvider) {
    // Nothing is validated here. Null providers are stored as given and only fail when get
    // dereferences them.
    return new AllServicesViewModel_Factory(uiTemplatesRepositoryProvider, sessionRepositoryProvider, userRepositoryProvider, showCaseRepositoryProvider, idpRepositoryProvider, schedulersProvider, gsonProvider, apolloClientProvider);
  }

  public static AllServicesViewModel newInstance(UITemplatesRepository uiTemplatesRepository,
      SessionRepository sessionRepository, UserRepository userRepository,
      DynamicShowCaseRepository showCaseRepository, IdpRepository idpRepository,
      RxSchedulers schedulers, Gson gson, ApolloClient apolloClient) {
    // The arguments are positional, but all eight parameter types differ. Reordering them here or
    // in the view model's constructor therefore breaks compilation instead of silently mixing up
    // dependencies.
    return new AllServicesViewModel(uiTemplatesRepository, sessionRepository, userRepository, showCaseRepository, idpRepository, schedulers, gson, apolloClient);
  }
}
