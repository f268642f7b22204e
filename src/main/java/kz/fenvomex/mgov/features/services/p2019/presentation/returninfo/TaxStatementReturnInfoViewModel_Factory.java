/*
 * Builds TaxStatementReturnInfoViewModel instances from five dependencies: a
 * DynamicServicesRepository, an RxSchedulers, a TaxStatementRepository, a Gson and a
 * SessionRepository. A provider for each is captured by the constructor, and get reads all five
 * and forwards them to the view model's constructor. The static create is a shorthand for the
 * constructor, and newInstance takes the five values directly for callers that already resolved
 * them. Apart from the providers, the factory keeps nothing, so it can serve any number of get
 * calls.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.returninfo;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository;
import kz.fenvomex.mgov.features.services.p2019.domain.TaxStatementRepository;

public final class TaxStatementReturnInfoViewModel_Factory implements Factory<TaxStatementReturnInfoViewModel> {
  /**
   * All five provider fields are final, are assigned once in the constructor, and are read only by
   * get.
   */
  private final Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TaxStatementRepository> taxStatementRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public TaxStatementReturnInfoViewModel_Factory(
      Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<TaxStatementRepository> taxStatementRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.dynamicServicesRepositoryProvider = dynamicServicesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.taxStatementRepositoryProvider = taxStatementRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TaxStatementReturnInfoViewModel get() {
    // Each call constructs a separate view model and queries every provider again. The arguments
    // go in constructor order: dynamic services repository, schedulers, tax statement repository,
    // gson, session repository.
    return new TaxStatementReturnInfoViewModel(
        dynamicServicesRepositoryProvider.get(),
        schedulersProvider.get(),
        taxStatementRepositoryProvider.get(),
        gsonProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static TaxStatementReturnInfoViewModel_Factory create(
      Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<TaxStatementRepository> taxStatementRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Produces the same factory as the public constructor with these five providers.
    return new TaxStatementReturnInfoViewModel_Factory(dynamicServicesRepositoryProvider, schedulersProvider, taxStatementRepositoryProvider, gsonProvider, sessionRepositoryProvider);
  }

  /** Proxies {@link TaxStatementReturnInfoViewModel#TaxStatementReturnInfoViewModel } */
  public static TaxStatementReturnInfoViewModel newInstance(
      DynamicServicesRepository dynamicServicesRepository, RxSchedulers schedulers,
      TaxStatementRepository taxStatementRepository, Gson gson,
      SessionRepository sessionRepository) {
    // Same construction as get, but from supplied values, so no provider is read.
    return new TaxStatementReturnInfoViewModel(dynamicServicesRepository, schedulers, taxStatementRepository, gson, sessionRepository);
  }
}
