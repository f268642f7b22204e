/*
 * Creates P250ViewModel instances by resolving a P250ServiceRepository provider at request time
 * and passing the result to the view model constructor.
 */
package kz.fenvomex.mgov.features.services.p250.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository;

public final class P250ViewModel_Factory implements Factory<P250ViewModel> {
  /**
   * Held unresolved until get is called.
   */
  private final Provider<P250ServiceRepository> p250ServiceRepositoryProvider;

  public P250ViewModel_Factory(Provider<P250ServiceRepository> p250ServiceRepositoryProvider) {
    this.p250ServiceRepositoryProvider = p250ServiceRepositoryProvider;
  }

  @Override
  public P250ViewModel get() {
    // Each call yields a fresh view model. The provider is consulted again each time, so
    // repository sharing follows that provider's scope.
    return newInstance(p250ServiceRepositoryProvider.get());
  }

  public static P250ViewModel_Factory create(
      Provider<P250ServiceRepository> p250ServiceRepositoryProvider) {
    return new P250ViewModel_Factory(p250ServiceRepositoryProvider);
  }

  /**
   * Builds the view model from an already obtained repository, bypassing the provider.
   */
  public static P250ViewModel newInstance(P250ServiceRepository p250ServiceRepository) {
    return new P250ViewModel(p250ServiceRepository);
  }
}
