/*
 * Builds EstateInfoViewModel instances from a provider of P250ServiceRepository, resolving the
 * repository only when a view model is requested.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository;

public final class EstateInfoViewModel_Factory implements Factory<EstateInfoViewModel> {
  /**
   * Stored unresolved; the repository is not looked up while this factory is constructed.
   */
  private final Provider<P250ServiceRepository> p250ServiceRepositoryProvider;

  public EstateInfoViewModel_Factory(
      Provider<P250ServiceRepository> p250ServiceRepositoryProvider) {
    this.p250ServiceRepositoryProvider = p250ServiceRepositoryProvider;
  }

  @Override
  public EstateInfoViewModel get() {
    // Every call asks the provider again and constructs a new view model, so whether the
    // repository instance is shared depends on the provider's own scoping.
    return newInstance(p250ServiceRepositoryProvider.get());
  }

  public static EstateInfoViewModel_Factory create(
      Provider<P250ServiceRepository> p250ServiceRepositoryProvider) {
    return new EstateInfoViewModel_Factory(p250ServiceRepositoryProvider);
  }

  public static EstateInfoViewModel newInstance(P250ServiceRepository p250ServiceRepository) {
    return new EstateInfoViewModel(p250ServiceRepository);
  }
}
