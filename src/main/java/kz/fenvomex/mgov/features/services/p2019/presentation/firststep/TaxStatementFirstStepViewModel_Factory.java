/*
 * Builds TaxStatementFirstStepViewModel instances from four dependencies: a
 * TaxStatementRepository, a UserRepository, an RxSchedulers and a ServiceEvaluationRepository. One
 * provider per dependency is stored at construction, and get reads each one and calls the view
 * model's constructor. The static create mirrors the constructor, and newInstance accepts the four
 * values directly without touching any provider. The factory holds no other state, so separate
 * calls to get do not depend on one another.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.firststep;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.user.UserRepository;
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository;
import kz.fenvomex.mgov.features.services.p2019.domain.TaxStatementRepository;

public final class TaxStatementFirstStepViewModel_Factory implements Factory<TaxStatementFirstStepViewModel> {
  /**
   * Each of the four final provider fields is set once by the constructor, and get is the only
   * method that reads them.
   */
  private final Provider<TaxStatementRepository> taxStatementRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider;

  public TaxStatementFirstStepViewModel_Factory(
      Provider<TaxStatementRepository> taxStatementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider) {
    this.taxStatementRepositoryProvider = taxStatementRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.serviceEvaluationRepositoryProvider = serviceEvaluationRepositoryProvider;
  }

  @Override
  public TaxStatementFirstStepViewModel get() {
    // Every call yields a new view model. The providers are read in the order task repository,
    // user repository, schedulers, service evaluation repository, which matches the constructor's
    // parameter list.
    return new TaxStatementFirstStepViewModel(
        taxStatementRepositoryProvider.get(), userRepositoryProvider.get(), schedulersProvider.get(), serviceEvaluationRepositoryProvider.get());
  }

  public static TaxStatementFirstStepViewModel_Factory create(
      Provider<TaxStatementRepository> taxStatementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider) {
    // Equivalent to the public constructor given the same four providers.
    return new TaxStatementFirstStepViewModel_Factory(taxStatementRepositoryProvider, userRepositoryProvider, schedulersProvider, serviceEvaluationRepositoryProvider);
  }

  /** Proxies {@link TaxStatementFirstStepViewModel#TaxStatementFirstStepViewModel } */
  public static TaxStatementFirstStepViewModel newInstance(
      TaxStatementRepository taxStatementRepository, UserRepository userRepository,
      RxSchedulers schedulers, ServiceEvaluationRepository serviceEvaluationRepository) {
    // Constructs the view model from values already obtained, bypassing the providers entirely.
    return new TaxStatementFirstStepViewModel(taxStatementRepository, userRepository, schedulers, serviceEvaluationRepository);
  }
}
