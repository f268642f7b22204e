/*
 * Builds BudgetClassificationsViewModel instances from a DynamicServicesRepository, an
 * RxSchedulers and a Gson. The factory keeps one provider per dependency, and get reads a value
 * from each and passes them to the constructor. The static create wraps the providers, while
 * newInstance skips them for callers that already hold the three values. The factory keeps no
 * state besides the providers, so one factory can build any number of view models.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository;

public final class BudgetClassificationsViewModel_Factory implements Factory<BudgetClassificationsViewModel> {
  /**
   * The three provider fields are final, are set once by the constructor, and are read only by
   * get.
   */
  private final Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Gson> gsonProvider;

  public BudgetClassificationsViewModel_Factory(
      Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Gson> gsonProvider) {
    this.dynamicServicesRepositoryProvider = dynamicServicesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BudgetClassificationsViewModel get() {
    // Each call constructs a new view model and queries all three providers again, in the
    // constructor's parameter order: repository, schedulers, gson.
    return new BudgetClassificationsViewModel(
        dynamicServicesRepositoryProvider.get(), schedulersProvider.get(), gsonProvider.get());
  }

  public static BudgetClassificationsViewModel_Factory create(
      Provider<DynamicServicesRepository> dynamicServicesRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Gson> gsonProvider) {
    // Same as calling the public constructor with the same three providers.
    return new BudgetClassificationsViewModel_Factory(dynamicServicesRepositoryProvider, schedulersProvider, gsonProvider);
  }

  /** Proxies {@link BudgetClassificationsViewModel#BudgetClassificationsViewModel } */
  public static BudgetClassificationsViewModel newInstance(
      DynamicServicesRepository dynamicServicesRepository, RxSchedulers schedulers, Gson gson) {
    // Builds the same view model as get but from ready values, so no provider is consulted.
    return new BudgetClassificationsViewModel(dynamicServicesRepository, schedulers, gson);
  }
}
