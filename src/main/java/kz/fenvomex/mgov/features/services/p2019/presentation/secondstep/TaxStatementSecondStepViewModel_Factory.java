/*
 * Builds TaxStatementSecondStepViewModel instances from a TaxStatementRepository, which is the
 * view model's only dependency. The constructor stores a provider for it, and get reads that
 * provider and builds the view model. The static create wraps a provider the same way, and
 * newInstance takes a repository directly.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.secondstep;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.services.p2019.domain.TaxStatementRepository;

public final class TaxStatementSecondStepViewModel_Factory implements Factory<TaxStatementSecondStepViewModel> {
  private final Provider<TaxStatementRepository> taxStatementRepositoryProvider;

  public TaxStatementSecondStepViewModel_Factory(
      Provider<TaxStatementRepository> taxStatementRepositoryProvider) {
    this.taxStatementRepositoryProvider = taxStatementRepositoryProvider;
  }

  @Override
  public TaxStatementSecondStepViewModel get() {
    // Every call returns a new view model built from a fresh provider lookup.
    return new TaxStatementSecondStepViewModel(
        taxStatementRepositoryProvider.get()
    );
  }

  public static TaxStatementSecondStepViewModel_Factory create(
      Provider<TaxStatementRepository> taxStatementRepositoryProvider) {
    return new TaxStatementSecondStepViewModel_Factory(taxStatementRepositoryProvider);
  }

  /** Proxies {@link TaxStatementSecondStepViewModel#TaxStatementSecondStepViewModel } */
  public static TaxStatementSecondStepViewModel newInstance(
      TaxStatementRepository taxStatementRepository) {
    // Skips the provider and uses the given repository as is.
    return new TaxStatementSecondStepViewModel(taxStatementRepository);
  }
}
